// Stand-in for Minecraft's util/math/Vec3d (class_243), written for this project.
package net.minecraft;

public class class_243 implements class_2374 {
    public class_243(double x, double y, double z) { }
    public double field_1350; // z
    public double field_1351; // y
    public double field_1352; // x
    public static class_243 field_1353; // ZERO
    public class_243 method_1019(class_243 a0) { return null; } // add
    public class_243 method_1020(class_243 a0) { return null; } // subtract
    public class_243 method_1021(double a0) { return null; } // multiply
    public double method_1022(class_243 a0) { return 0; } // distanceTo
    public class_243 method_1024(float a0) { return null; } // rotateY
    public double method_1025(class_243 a0) { return 0; } // squaredDistanceTo
    public double method_1026(class_243 a0) { return 0; } // dotProduct
    public double method_1027() { return 0; } // lengthSquared
    public class_243 method_1029() { return null; } // normalize
    public static class_243 method_1030(float a0, float a1) { return null; } // fromPolar
    public class_243 method_1031(double a0, double a1, double a2) { return null; } // add
    public double method_1033() { return 0; } // length
    public class_243 method_18805(double a0, double a1, double a2) { return null; } // multiply
    public static class_243 method_24953(class_2382 a0) { return null; } // ofCenter
    public static class_243 method_24955(class_2382 a0) { return null; } // ofBottomCenter
    public double method_37267() { return 0; } // horizontalLength
}
