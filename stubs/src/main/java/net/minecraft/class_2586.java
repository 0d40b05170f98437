// Stand-in for Minecraft's block/entity/BlockEntity (class_2586), written for this project.
package net.minecraft;

public class class_2586 {
    public void method_5431() { } // markDirty
    public class_2338 method_11016() { return null; } // getPos
}
