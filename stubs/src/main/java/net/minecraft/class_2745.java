// Stand-in for Minecraft's block/enums/ChestType (class_2745), written for this project.
package net.minecraft;

public enum class_2745 {
    field_12569 /* SINGLE */, LEFT, RIGHT;
    @Override public String toString() { return this == field_12569 ? "single" : name().toLowerCase(); }
}
