// Stand-in for Minecraft's class_2383 (class_2383), written for this project.
package net.minecraft;

public class class_2383 extends class_2248 {
    public static class_2753 field_11177; // FACING
}
