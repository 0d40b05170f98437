// Stand-in for Minecraft's entity/EntityType (class_1299), written for this project.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6046 = null;
    public static final class_1299<class_1642> field_6051 = null;
    public static final class_1299<class_1308> field_6079 = null;
    public static final class_1299<class_1531> field_6131 = null;
    public static final class_1299<class_1428> field_6132 = null;
    public static final class_1299<class_1308> field_6137 = null;
    public T method_5883(class_1937 a0) { return null; } // create
    public static class_1297 method_17842(class_2487 a0, class_1937 a1, java.util.function.Function<class_1297, class_1297> a2) { return null; } // loadEntityWithPassengers
    // entity/EntityType$Builder
    public static class class_1300<T extends class_1297> {
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> a0, class_1311 a1) { return null; } // create
        public class_1299<T> method_5905(java.lang.String a0) { return null; } // build
        public class_1299.class_1300<T> method_17687(float a0, float a1) { return null; } // dimensions
        public class_1299.class_1300<T> method_27299(int a0) { return null; } // maxTrackingRange
    }
    // entity/EntityType$EntityFactory
    public static interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
