// Stand-in for Minecraft's world/ServerWorldAccess (class_5425), written for this project.
package net.minecraft;

public interface class_5425 {
}
