// Stand-in for Minecraft's world/Difficulty (class_1267), written for this project.
package net.minecraft;

public enum class_1267 {
    PEACEFUL, EASY, field_5801 /* NORMAL */, HARD;
}
