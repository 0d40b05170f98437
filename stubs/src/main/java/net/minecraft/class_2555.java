// Stand-in for Minecraft's block/WallTorchBlock (class_2555), written for this project.
package net.minecraft;

public class class_2555 extends class_2248 {
    public static class_2753 field_11731; // FACING
}
