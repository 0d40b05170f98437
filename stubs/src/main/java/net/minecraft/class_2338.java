// Stand-in for Minecraft's util/math/BlockPos (class_2338), written for this project.
package net.minecraft;

import java.util.*;

/** An immutable block position; packs into a long as x 26 bits, z 26 bits, y 12 bits. */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public static long asLong(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    public static int method_10061(long l) { return (int) (l >> 38); } // unpackLongX
    public static int method_10071(long l) { return (int) (l << 52 >> 52); } // unpackLongY
    public static int method_10083(long l) { return (int) (l << 26 >> 38); } // unpackLongZ
    public static class_2338 method_10092(long l) { return new class_2338(method_10061(l), method_10071(l), method_10083(l)); } // fromLong
    public long method_10063() { return asLong(x, y, z); } // asLong
    public class_2338 method_10062() { return this; } // toImmutable
    /** Every position of the box between the two corners, x fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) { // iterate
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int dx = Math.abs(a.x - b.x) + 1, dy = Math.abs(a.y - b.y) + 1;
        long n = (long) dx * dy * (Math.abs(a.z - b.z) + 1);
        return () -> new Iterator<>() {
            long i;
            public boolean hasNext() { return i < n; }
            public class_2338 next() {
                if (i >= n) throw new NoSuchElementException();
                long k = i++;
                // Yields a new position each step, unlike Minecraft, which reuses one mutable
                // position that callers must make immutable to keep.
                return new class_2338(x0 + (int) (k % dx), y0 + (int) (k / dx % dy), z0 + (int) (k / dx / dy));
            }
        };
    }
    public static class_2338 method_49637(double x, double y, double z) { return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z)); } // ofFloored
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); } // ofFloored
    public class_2338 method_10069(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(x + dx, y + dy, z + dz); } // add
    public class_2338 method_10081(class_2382 v) { return method_10069(v.x, v.y, v.z); } // add
    public class_2338 method_10059(class_2382 v) { return method_10069(-v.x, -v.y, -v.z); } // subtract
    public class_2338 method_10084() { return method_10069(0, 1, 0); } // up
    public class_2338 method_10074() { return method_10069(0, -1, 0); } // down
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); } // down
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); } // offset
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.dx * n, d.dy * n, d.dz * n); } // offset
}
