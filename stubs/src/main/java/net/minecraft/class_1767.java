// Stand-in for Minecraft's util/DyeColor (class_1767), written for this project.
package net.minecraft;

/** The 16 dye colours, ids 0 to 15. */
public enum class_1767 {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;
    public int method_7789() { return ordinal(); } // getId
    public static class_1767 method_7791(int id) { return id >= 0 && id < 16 ? values()[id] : WHITE; } // byId
}
