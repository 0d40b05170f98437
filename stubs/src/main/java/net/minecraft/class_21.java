// Stand-in for Minecraft's item/map/MapDecorationTypes (class_21), written for this project.
package net.minecraft;

public class class_21 {
    public static final class_6880<class_9428> field_110 = new class_6880.class_6883<>(null, new class_9428("red_x")); // a treasure mark
    public static final class_6880<class_9428> field_91 = new class_6880.class_6883<>(null, new class_9428("target_point")); // a pointer
}
