// Stand-in for Minecraft's world/gen/structure/Structure (class_3195), written for this project.
package net.minecraft;

public class class_3195 {
}
