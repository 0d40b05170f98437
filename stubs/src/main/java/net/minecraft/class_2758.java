// Stand-in for Minecraft's state/property/IntProperty (class_2758), written for this project.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
}
