// Stand-in for Minecraft's world/WorldAccess (class_1936), written for this project.
package net.minecraft;

public interface class_1936 {
}
