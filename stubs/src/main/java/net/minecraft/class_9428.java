// Stand-in for Minecraft's item/map/MapDecorationType (class_9428), written for this project.
package net.minecraft;

public class class_9428 {
}
