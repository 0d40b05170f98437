// Stand-in for Minecraft's util/math/MathHelper (class_3532), written for this project.
package net.minecraft;

public class class_3532 {
    public static double method_15349(double y, double x) { return Math.atan2(y, x); } // atan2
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); } // clamp
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp
    public static int method_15357(double v) { return (int) Math.floor(v); } // floor
    public static int method_15375(float v) { return (int) Math.floor(v); } // floor
}
