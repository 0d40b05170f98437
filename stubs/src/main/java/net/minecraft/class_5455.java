// Stand-in for Minecraft's registry/DynamicRegistryManager (class_5455), written for this project.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> a0) { return null; } // get
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> a0) { return null; }
}
