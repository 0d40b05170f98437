// Stand-in for Minecraft's enchantment/EnchantmentHelper (class_1890), written for this project.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_6880 a0, class_1799 a1) { return 0; } // getLevel
}
