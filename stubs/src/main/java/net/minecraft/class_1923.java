// Stand-in for Minecraft's util/math/ChunkPos (class_1923), written for this project.
package net.minecraft;

public class class_1923 {
    public class_1923(long packed) { }
    public int field_9180; // z
    public int field_9181; // x
    public long method_8324() { return 0; } // toLong
    public int method_8326() { return 0; } // getStartX
    public int method_8327() { return 0; } // getEndX
    public int method_8328() { return 0; } // getStartZ
    public int method_8329() { return 0; } // getEndZ
    public int method_33940() { return 0; } // getCenterX
    public int method_33942() { return 0; } // getCenterZ
}
