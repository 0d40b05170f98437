// Stand-in for Minecraft's util/math/Vec3i (class_2382), written for this project.
package net.minecraft;

/** An immutable integer vector. */
public class class_2382 {
    protected final int x, y, z;
    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10263() { return x; } // getX
    public int method_10264() { return y; } // getY
    public int method_10260() { return z; } // getZ
    public double method_10262(class_2382 o) { return sq(o.x, o.y, o.z); } // getSquaredDistance
    public double method_19770(class_2374 p) { return sq(p.method_10216(), p.method_10214(), p.method_10215()); } // getSquaredDistance
    private double sq(double a, double b, double c) { a -= x; b -= y; c -= z; return a * a + b * b + c * c; }
    public String method_23854() { return x + ", " + y + ", " + z; } // toShortString
    @Override public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * This stub prints the coordinates as [x, y, z], while Minecraft's Vec3i names each field in
     * its string.
     */
    @Override public String toString() { return "[" + method_23854() + "]"; }
}
