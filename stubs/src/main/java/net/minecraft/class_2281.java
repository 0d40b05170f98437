// Stand-in for Minecraft's block/ChestBlock (class_2281), written for this project.
package net.minecraft;

public class class_2281 extends class_2383 {
    public static class_2754<class_2745> field_10770; // CHEST_TYPE
    public static class_2350 method_9758(class_2680 a0) { return null; } // getFacing
}
