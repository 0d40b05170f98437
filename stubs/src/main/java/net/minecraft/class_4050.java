// Stand-in for Minecraft's entity/EntityPose (class_4050), written for this project.
package net.minecraft;

public enum class_4050 {
    field_18076, field_18081;
}
