// Stand-in for Minecraft's util/math/BlockPos (class_2338), written for this project.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public static int method_10061(long a0) { return 0; } // unpackLongX
    public class_2338 method_10062() { return null; } // toImmutable
    public long method_10063() { return 0; } // asLong
    public static int method_10071(long a0) { return 0; } // unpackLongY
    public static int method_10083(long a0) { return 0; } // unpackLongZ
    public class_2338 method_10084() { return null; } // up
    public static class_2338 method_10092(long a0) { return null; } // fromLong
    public static java.lang.Iterable<class_2338> method_10097(class_2338 a0, class_2338 a1) { return null; } // iterate
    public static class_2338 method_49637(double a0, double a1, double a2) { return null; } // ofFloored
    public static class_2338 method_49638(class_2374 a0) { return null; } // ofFloored
    public class_2338 method_10059(class_2382 a0) { return null; } // subtract
    public class_2338 method_10069(int a0, int a1, int a2) { return null; } // add
    public class_2338 method_10074() { return null; } // down
    public class_2338 method_10079(class_2350 a0, int a1) { return null; } // offset
    public class_2338 method_10081(class_2382 a0) { return null; } // add
    public class_2338 method_10087(int a0) { return null; } // down
    public class_2338 method_10093(class_2350 a0) { return null; } // offset
}
