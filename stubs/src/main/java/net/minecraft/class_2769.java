// Stand-in for Minecraft's state/property/Property (class_2769), written for this project.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
}
