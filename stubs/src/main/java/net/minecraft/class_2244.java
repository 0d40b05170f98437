// Stand-in for Minecraft's block/BedBlock (class_2244), written for this project.
package net.minecraft;

public class class_2244 extends class_2383 {
    public static class_2754<class_2742> field_9967; // PART
}
