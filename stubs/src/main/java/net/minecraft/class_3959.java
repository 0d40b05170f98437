// Stand-in for Minecraft's world/RaycastContext (class_3959), written for this project.
package net.minecraft;

/** A ray from start to end, cast for an entity (the world steps along it). */
public class class_3959 {
    private final class_243 start, end;
    public final class_1297 entity;
    public final class_3959.class_3960 shape;
    /**
     * The fluid argument is not kept, unlike the game's context.
     */
    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shape, class_3959.class_242 fluid, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.entity = entity;
        this.shape = shape;
    }
    public class_243 method_17750() { return start; } // getStart
    public class_243 method_17747() { return end; } // getEnd
    // world/RaycastContext$FluidHandling
    public static enum class_242 {
        field_1348 /* NONE */, ANY;
    }
    // world/RaycastContext$ShapeType
    public static enum class_3960 {
        field_23142 /* VISUAL: clear glass lets the ray through */, OUTLINE, field_17558 /* COLLIDER */;
    }
}
