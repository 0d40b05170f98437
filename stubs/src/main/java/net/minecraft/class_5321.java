// Stand-in for Minecraft's registry/RegistryKey (class_5321), written for this project.
package net.minecraft;

public class class_5321<T> {
}
