// Stand-in for Minecraft's state/property/EnumProperty (class_2754), written for this project.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
}
