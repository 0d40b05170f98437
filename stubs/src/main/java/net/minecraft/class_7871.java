// Stand-in for Minecraft's registry/RegistryEntryLookup (class_7871), written for this project.
package net.minecraft;

public interface class_7871<T> {
}
