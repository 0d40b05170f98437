// Stand-in for Minecraft's util/math/RotationPropertyHelper (class_7718), written for this project.
package net.minecraft;

/** Sign rotations: 16 steps of 22.5 degrees of yaw, 0 = south, 4 = west, 8 = north, 12 = east. */
public class class_7718 {
    public static int method_45481(class_2350 d) { return Math.round(d.method_10144() / 22.5F) & 15; } // fromDirection
}
