// Stand-in for Minecraft's enchantment/EnchantmentHelper (class_1890), written for this project.
package net.minecraft;

public class class_1890 {
    /** The stack's level of the enchantment this registry entry stands for (0 if none). */
    public static int method_8225(class_6880 a0, class_1799 a1) { // getLevel
        for (var e : a1.enchantments.entrySet()) if (a0.method_40225(e.getKey())) return e.getValue();
        return 0;
    }
}
