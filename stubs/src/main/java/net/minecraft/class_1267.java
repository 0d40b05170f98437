// Stand-in for Minecraft's world/Difficulty (class_1267), written for this project.
package net.minecraft;

public enum class_1267 {
    field_5801 /* PEACEFUL: the mod skips mob spawning on it */, EASY, NORMAL, HARD;
}
