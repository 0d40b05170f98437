// Stand-in for Minecraft's block/enums/DoubleBlockHalf (class_2756), written for this project.
package net.minecraft;

public enum class_2756 {
    field_12607 /* LOWER */, field_12609 /* UPPER */;
    @Override public String toString() { return this == field_12607 ? "lower" : "upper"; }
}
