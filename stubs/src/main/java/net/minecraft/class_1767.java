// Stand-in for Minecraft's util/DyeColor (class_1767), written for this project.
package net.minecraft;

public enum class_1767 {
    ;
    public int method_7789() { return 0; } // getId
    public static class_1767 method_7791(int a0) { return null; } // byId
}
