// Stand-in for Minecraft's nbt/NbtElement (class_2520), written for this project.
package net.minecraft;

public interface class_2520 {
}
