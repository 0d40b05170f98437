// Stand-in for Minecraft's entity/SpawnReason (class_3730), written for this project.
package net.minecraft;

public enum class_3730 {
    field_16459;
}
