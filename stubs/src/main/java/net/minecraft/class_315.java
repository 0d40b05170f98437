// Stand-in for Minecraft's client/option/GameOptions (class_315), written for this project.
package net.minecraft;

public class class_315 {
    public class_5498 method_31044() { return null; } // getPerspective
    public int method_38521() { return 0; } // getClampedViewDistance
}
