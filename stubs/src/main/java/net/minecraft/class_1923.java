// Stand-in for Minecraft's util/math/ChunkPos (class_1923), written for this project.
package net.minecraft;

/** A 16 by 16 column of blocks; packs into a long as x low, z high. */
public class class_1923 {
    public final int field_9181, field_9180; // x, z
    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(long packed) { this((int) packed, (int) (packed >>> 32)); }
    public long method_8324() { return field_9181 & 0xFFFFFFFFL | (long) field_9180 << 32; } // toLong
    public int method_8326() { return field_9181 << 4; } // getStartX
    public int method_8327() { return method_8326() + 15; } // getEndX
    public int method_8328() { return field_9180 << 4; } // getStartZ
    public int method_8329() { return method_8328() + 15; } // getEndZ
    public int method_33940() { return method_8326() + 8; } // getCenterX
    public int method_33942() { return method_8328() + 8; } // getCenterZ
    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
