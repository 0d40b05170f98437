// Stand-in for Minecraft's registry/DynamicRegistryManager (class_5455), written for this project.
package net.minecraft;

/** Gives each registry by its key (one shared set of registries). */
public class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { return class_2378.byKey(key); } // get
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) { return new class_7225.class_7226<>(class_2378.<T>byKey(key)); } // getWrapperOrThrow
}
