// Stand-in for Minecraft's util/math/Direction (class_2350), written for this project.
package net.minecraft;

import java.util.*;

/** The six directions with their unit offsets; north is -z, east +x. */
public enum class_2350 {
    DOWN(0, -1, 0), field_11036(0, 1, 0) /* UP */, NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    public final int dx, dy, dz;
    class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    /** The direction nearest to the vector (x, y, z). */
    public static class_2350 method_10142(double x, double y, double z) { // getFacing
        class_2350 best = NORTH;
        double max = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }
    /** The yaw (degrees) looking this way: south 0, west 90, north 180, east 270. */
    public float method_10144() { return dy != 0 ? 0 : (float) ((Math.toDegrees(Math.atan2(-dx, dz)) + 360) % 360); } // asRotation
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; } // getOpposite
    /**
     * Up and down return themselves from both rotations here; Minecraft throws for them.
     */
    public class_2350 method_10170() { return dy != 0 ? this : method_10142(-dz, 0, dx); } // rotateYClockwise (north -> east)
    public class_2350 method_10160() { return dy != 0 ? this : method_10142(dz, 0, -dx); } // rotateYCounterclockwise
    @Override public String toString() { return this == field_11036 ? "up" : name().toLowerCase(Locale.ROOT); }

    // util/math/Direction$Type
    public static enum class_2353 implements Iterable<class_2350> {
        field_11062(NORTH, EAST, SOUTH, WEST) /* HORIZONTAL */, VERTICAL(field_11036, DOWN);
        private final List<class_2350> dirs;
        class_2353(class_2350... d) { dirs = List.of(d); }
        public class_2350 method_10183(class_5819 r) { return dirs.get(r.method_43048(dirs.size())); } // random
        public Iterator<class_2350> iterator() { return dirs.iterator(); }
    }
}
