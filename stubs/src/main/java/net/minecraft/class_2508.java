// Stand-in for Minecraft's block/SignBlock (class_2508), written for this project.
package net.minecraft;

public class class_2508 extends class_2248 {
    public static class_2758 field_11559; // ROTATION
}
