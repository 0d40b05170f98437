// Stand-in for Minecraft's nbt/NbtString (class_2519), written for this project.
package net.minecraft;

public class class_2519 implements class_2520 {
    public static class_2519 method_23256(java.lang.String a0) { return null; } // of
}
