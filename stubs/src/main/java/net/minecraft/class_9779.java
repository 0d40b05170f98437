// Stand-in for Minecraft's client/render/RenderTickCounter (class_9779), written for this project.
package net.minecraft;

public class class_9779 {
}
