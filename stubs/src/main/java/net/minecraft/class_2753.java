// Stand-in for Minecraft's state/property/DirectionProperty (class_2753), written for this project.
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {
}
