// Stand-in for Minecraft's client/gui/screen/Screen (class_437), written for this project.
package net.minecraft;

public class class_437 {
}
