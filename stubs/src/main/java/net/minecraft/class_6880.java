// Stand-in for Minecraft's registry/entry/RegistryEntry (class_6880), written for this project.
package net.minecraft;

public interface class_6880<T> {
    T comp_349(); // value
    default boolean method_40225(class_5321<T> key) { return false; } // matchesKey

    /** An entry with its key (may be null for an unregistered value) and its value. */
    // registry/entry/RegistryEntry$Reference
    public static class class_6883<T> implements class_6880<T> {
        public final class_5321<T> key;
        private final T value;
        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        public T comp_349() { return value; }
        public boolean method_40225(class_5321<T> k) { return key == k; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
