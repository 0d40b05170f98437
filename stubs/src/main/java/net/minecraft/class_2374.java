// Stand-in for Minecraft's util/math/Position (class_2374), written for this project.
package net.minecraft;

public interface class_2374 {
}
