// Stand-in for Minecraft's util/math/BlockBox (class_3341), written for this project.
package net.minecraft;

public class class_3341 {
    public int method_35415() { return 0; } // getMinX
    public int method_35416() { return 0; } // getMinY
    public int method_35417() { return 0; } // getMinZ
    public int method_35418() { return 0; } // getMaxX
    public int method_35419() { return 0; } // getMaxY
    public int method_35420() { return 0; } // getMaxZ
}
