// Stand-in for Minecraft's enchantment/Enchantments (class_1893), written for this project.
package net.minecraft;

public class class_1893 {
    public static final class_5321<Object> field_9099 = null;
    public static final class_5321<Object> field_9130 = null;
}
