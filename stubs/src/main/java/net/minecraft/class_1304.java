// Stand-in for Minecraft's entity/EquipmentSlot (class_1304), written for this project.
package net.minecraft;

public enum class_1304 {
    field_6173, OFFHAND, FEET, LEGS, CHEST, field_6169;
}
