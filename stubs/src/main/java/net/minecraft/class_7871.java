// Stand-in for Minecraft's registry/RegistryEntryLookup (class_7871), written for this project.
package net.minecraft;

public interface class_7871<T> {
    /** The entry for the key; its value is null when nothing is registered there. */
    class_6880.class_6883<T> method_46747(class_5321<T> key); // getOrThrow
}
