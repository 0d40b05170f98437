// Stand-in for Minecraft's world/PersistentState (class_18), written for this project.
package net.minecraft;

public class class_18 {
    public class_2487 method_75(class_2487 a0, class_7225.class_7874 a1) { return null; } // writeNbt
    public void method_80() { } // markDirty
    // world/PersistentState$Type
    public static class class_8645<T extends class_18> {
        public class_8645(java.util.function.Supplier<T> constructor, java.util.function.BiFunction<class_2487, class_7225.class_7874, T> loader, Object dataFixType) { }
    }
}
