// Stand-in for Minecraft's util/math/RotationPropertyHelper (class_7718), written for this project.
package net.minecraft;

public class class_7718 {
    public static int method_45481(class_2350 a0) { return 0; } // fromDirection
}
