// Stand-in for Minecraft's world/WorldView (class_4538), written for this project.
package net.minecraft;

public interface class_4538 extends class_1922 {
}
