// Stand-in for Minecraft's util/math/MathHelper (class_3532), written for this project.
package net.minecraft;

public class class_3532 {
    public static double method_15349(double a0, double a1) { return 0; } // atan2
    public static double method_15350(double a0, double a1, double a2) { return 0; } // clamp
    public static int method_15357(double a0) { return 0; } // floor
    public static float method_15363(float a0, float a1, float a2) { return 0; } // clamp
    public static int method_15375(float a0) { return 0; } // floor
}
