// Stand-in for Minecraft's registry/entry/RegistryEntry (class_6880), written for this project.
package net.minecraft;

public interface class_6880<T> {
    T comp_349(); // value
    // registry/entry/RegistryEntry$Reference
    public static class class_6883<T> implements class_6880<T> {
        public T comp_349() { return null; }
    }
}
