// Stand-in for Minecraft's util/math/BlockBox (class_3341), written for this project.
package net.minecraft;

/** A box of blocks, corners inclusive. */
public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;
    public class_3341(int x1, int y1, int z1, int x2, int y2, int z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public int method_35415() { return minX; } // getMinX
    public int method_35416() { return minY; } // getMinY
    public int method_35417() { return minZ; } // getMinZ
    public int method_35418() { return maxX; } // getMaxX
    public int method_35419() { return maxY; } // getMaxY
    public int method_35420() { return maxZ; } // getMaxZ
}
