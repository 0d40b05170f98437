// Stand-in for Minecraft's client/option/GameOptions (class_315), written for this project.
package net.minecraft;

public class class_315 {
    public class_5498 perspective = class_5498.FIRST_PERSON;
    public int viewDistance = 12;
    public class_5498 method_31044() { return perspective; } // getPerspective
    /**
     * Returns the raw value; Minecraft clamps it to the server's view distance.
     */
    public int method_38521() { return viewDistance; } // getClampedViewDistance
}
