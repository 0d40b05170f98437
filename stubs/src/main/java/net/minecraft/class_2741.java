// Stand-in for Minecraft's state/property/Properties (class_2741), written for this project.
package net.minecraft;

public class class_2741 {
    public static class_2754<class_2756> field_12533; // DOUBLE_BLOCK_HALF
}
