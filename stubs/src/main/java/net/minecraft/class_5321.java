// Stand-in for Minecraft's registry/RegistryKey (class_5321), written for this project.
package net.minecraft;

import java.util.*;

/** The key of a value in a registry: the registry's id and the value's id. Interned, so == compares. */
public final class class_5321<T> {
    private static final Map<String, class_5321<?>> ALL = new HashMap<>();
    private final class_2960 registry, value;
    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }
    @SuppressWarnings("unchecked")
    private static synchronized <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) ALL.computeIfAbsent(registry + " " + value, k -> new class_5321<>(registry, value));
    }
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return intern(registry.value, value); } // of
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return intern(class_2960.method_60656("root"), registry); } // ofRegistry
    public class_2960 method_29177() { return value; } // getValue
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
