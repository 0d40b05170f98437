// Stand-in for Minecraft's registry/RegistryWrapper (class_7225), written for this project.
package net.minecraft;

public class class_7225 {
    // registry/RegistryWrapper$Impl: lookups into one registry
    public static class class_7226<T> implements class_7871<T> {
        public final class_2378<T> registry;
        public class_7226(class_2378<T> registry) { this.registry = registry; }
        /**
         * Missing keys don't throw here, unlike Minecraft.
         */
        public class_6880.class_6883<T> method_46747(class_5321<T> key) { return registry.method_40290(key); }
    }
    // registry/RegistryWrapper$WrapperLookup
    public static interface class_7874 {
        <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> a0); // getWrapperOrThrow
    }
}
