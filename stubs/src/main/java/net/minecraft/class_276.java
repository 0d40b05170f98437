// Stand-in for Minecraft's client/gl/Framebuffer (class_276), written for this project.
package net.minecraft;

public class class_276 {
}
