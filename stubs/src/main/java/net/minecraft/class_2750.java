// Stand-in for Minecraft's block/enums/DoorHinge (class_2750), written for this project.
package net.minecraft;

public enum class_2750 {
    field_12588, field_12586;
}
