// Stand-in for Minecraft's entity/SpawnGroup (class_1311), written for this project.
package net.minecraft;

public enum class_1311 {
    field_17715;
}
