// Stand-in for Minecraft's entity/EntityData (class_1315), written for this project.
package net.minecraft;

public interface class_1315 {
}
