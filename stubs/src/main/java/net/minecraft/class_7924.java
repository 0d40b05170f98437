// Stand-in for Minecraft's registry/RegistryKeys (class_7924), written for this project.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block"); // BLOCK
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = key("entity_type");
    /**
     * Typed over Object here; Minecraft's enchantment registry holds Enchantment values.
     */
    public static final class_5321<class_2378<Object>> field_41265 = key("enchantment"); // ENCHANTMENT
    public static final class_5321<class_2378<class_3195>> field_41246 = key("worldgen/structure"); // STRUCTURE
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension"); // DIMENSION
    private static <T> class_5321<class_2378<T>> key(String id) { return class_5321.method_29180(class_2960.method_60656(id)); }
}
