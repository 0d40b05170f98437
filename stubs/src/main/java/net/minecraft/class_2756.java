// Stand-in for Minecraft's block/enums/DoubleBlockHalf (class_2756), written for this project.
package net.minecraft;

public enum class_2756 {
    field_12609, field_12607;
}
