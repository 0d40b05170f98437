// Stand-in for Minecraft's registry/tag/TagKey (class_6862), written for this project.
package net.minecraft;

public class class_6862<T> {
}
