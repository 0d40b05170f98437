// Stand-in for Minecraft's enchantment/Enchantments (class_1893), written for this project.
package net.minecraft;

public class class_1893 {
    public static final class_5321<Object> field_9099 = key("minecraft:silk_touch");
    public static final class_5321<Object> field_9130 = key("minecraft:fortune");

    /** The enchantment key with this id. */
    public static class_5321<Object> key(String id) { return class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(id)); }
}
