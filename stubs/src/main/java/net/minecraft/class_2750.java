// Stand-in for Minecraft's block/enums/DoorHinge (class_2750), written for this project.
package net.minecraft;

public enum class_2750 {
    field_12588 /* LEFT */, field_12586 /* RIGHT */;
    @Override public String toString() { return this == field_12588 ? "left" : "right"; }
}
