// Stand-in for Minecraft's world/PersistentState (class_18), written for this project.
package net.minecraft;

/**
 * The dirty flag is private and this class never reads it back; callers can only set it, through
 * method_80 or setDirty.
 */
public class class_18 {
    private boolean dirty;

    /**
     * This method gives back the compound unchanged, whereas in Minecraft it is abstract and each
     * subclass writes its own data.
     */
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) { return nbt; } // writeNbt
    public void method_80() { dirty = true; } // markDirty
    public void setDirty(boolean d) { dirty = d; }
    // world/PersistentState$Type
    public static class class_8645<T extends class_18> {
        public final java.util.function.Supplier<T> constructor;
        public final java.util.function.BiFunction<class_2487, class_7225.class_7874, T> loader;
        public class_8645(java.util.function.Supplier<T> constructor, java.util.function.BiFunction<class_2487, class_7225.class_7874, T> loader, Object dataFixType) {
            this.constructor = constructor;
            this.loader = loader;
        }
    }
}
