// Stand-in for Minecraft's client/gl/Framebuffer (class_276), written for this project.
package net.minecraft;

import java.awt.image.BufferedImage;

public class class_276 {
    public final BufferedImage image;
    public class_276(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); }
}
