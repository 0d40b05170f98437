// Stand-in for Minecraft's util/math/Direction (class_2350), written for this project.
package net.minecraft;

public enum class_2350 {
    DOWN, field_11036, NORTH, SOUTH, WEST, EAST;
    public static class_2350 method_10142(double a0, double a1, double a2) { return null; } // getFacing
    public float method_10144() { return 0; } // asRotation
    public class_2350 method_10153() { return null; } // getOpposite
    public class_2350 method_10160() { return null; } // rotateYCounterclockwise
    public class_2350 method_10170() { return null; } // rotateYClockwise
    // util/math/Direction$Type
    public static enum class_2353 implements Iterable<class_2350> {
        field_11062, VERTICAL;
        public class_2350 method_10183(class_5819 a0) { return null; } // random
        public java.util.Iterator<class_2350> iterator() { return null; }
    }
}
