// Stand-in for Minecraft's util/math/Vec3i (class_2382), written for this project.
package net.minecraft;

public class class_2382 {
    public class_2382(int x, int y, int z) { }
    public int method_10260() { return 0; } // getZ
    public double method_10262(class_2382 a0) { return 0; } // getSquaredDistance
    public int method_10263() { return 0; } // getX
    public int method_10264() { return 0; } // getY
    public double method_19770(class_2374 a0) { return 0; } // getSquaredDistance
    public java.lang.String method_23854() { return null; } // toShortString
}
