// Stand-in for Minecraft's block/FallingBlock (class_2346), written for this project.
package net.minecraft;

public class class_2346 extends class_2248 {
}
