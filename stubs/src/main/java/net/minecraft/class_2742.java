// Stand-in for Minecraft's block/enums/BedPart (class_2742), written for this project.
package net.minecraft;

public enum class_2742 {
    FOOT, field_12560 /* HEAD */;
    @Override public String toString() { return this == FOOT ? "foot" : "head"; }
}
