// Stand-in for Minecraft's entity/EntityType (class_1299), written for this project.
package net.minecraft;

/**
 * Registers a few entity types that all share one spawn group, unlike Minecraft, where mobs such
 * as zombie, creeper and skeleton are in the monster group.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6046 = reg("creeper", class_1588::new, 0.6f, 1.7f);
    public static final class_1299<class_1642> field_6051 = reg("zombie", class_1642::new, 0.6f, 1.95f);
    public static final class_1299<class_1308> field_6079 = reg("spider", class_1588::new, 1.4f, 0.9f);
    public static final class_1299<class_1531> field_6131 = reg("armor_stand", class_1531::new, 0.5f, 1.975f);
    public static final class_1299<class_1428> field_6132 = reg("chicken", class_1428::new, 0.4f, 0.7f);
    public static final class_1299<class_1308> field_6137 = reg("skeleton", class_1588::new, 0.6f, 1.99f);
    public static final class_1299<class_1657> PLAYER = reg("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1542> ITEM = reg("item", class_1542::new, 0.25f, 0.25f);
    public static final class_1299<class_1646> VILLAGER = reg("villager", class_1646::new, 0.6f, 1.95f);
    public static final class_1299<class_1493> WOLF = reg("wolf", class_1493::new, 0.6f, 0.85f);
    public static final class_1299<class_1472> SHEEP = reg("sheep", class_1472::new, 0.9f, 1.3f);
    public static final class_1299<class_1429> COW = reg("cow", class_1429::new, 0.9f, 1.4f);
    public static final class_1299<class_1429> PIG = reg("pig", class_1429::new, 0.9f, 0.9f);

    private static <T extends class_1297> class_1299<T> reg(String id, class_4049<T> f, float w, float h) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id),
                class_1300.method_5903(f, class_1311.field_17715).method_17687(w, h).method_5905(id));
    }

    private final class_4049<T> factory;
    public final class_1311 group;
    public final float width, height;
    public final int trackingRange;
    public final String name;

    class_1299(class_4049<T> factory, class_1311 group, float width, float height, int range, String name) {
        this.factory = factory; this.group = group; this.width = width; this.height = height; trackingRange = range; this.name = name;
    }

    /**
     * Builds the name from the id, so armor_stand gives Armor stand, whereas Minecraft looks the
     * name up through a translation key.
     */
    String displayName() { return Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('_', ' '); }

    public T method_5883(class_1937 a0) { return factory == null ? null : factory.create(this, a0); } // create
    /**
     * Reads only the entity itself and ignores any Passengers list, unlike Minecraft, which loads
     * the passengers and mounts them.
     */
    public static class_1297 method_17842(class_2487 a0, class_1937 a1, java.util.function.Function<class_1297, class_1297> a2) { // loadEntityWithPassengers
        class_1299<?> type = a0.method_10545("id") ? class_7923.field_41177.method_10223(class_2960.method_60654(a0.method_10558("id"))) : null;
        class_1297 e = type == null ? null : type.method_5883(a1);
        if (e == null) return null;
        e.readNbt(a0);
        return a2.apply(e);
    }
    public String toString() { return "EntityType[" + name + "]"; }

    // entity/EntityType$Builder
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6f, height = 1.8f;
        private int range = 5;
        private class_1300(class_4049<T> f, class_1311 g) { factory = f; group = g; }
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> a0, class_1311 a1) { return new class_1300<>(a0, a1); } // create
        public class_1299<T> method_5905(java.lang.String a0) { return new class_1299<>(factory, group, width, height, range, a0); } // build
        public class_1299.class_1300<T> method_17687(float a0, float a1) { width = a0; height = a1; return this; } // dimensions
        public class_1299.class_1300<T> method_27299(int a0) { range = a0; return this; } // maxTrackingRange
    }
    // entity/EntityType$EntityFactory
    public static interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
