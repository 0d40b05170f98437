// Stand-in for Minecraft's item/map/MapDecorationType (class_9428), written for this project.
package net.minecraft;

public record class_9428(String name) {
}
