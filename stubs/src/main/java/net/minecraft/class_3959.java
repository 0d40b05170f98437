// Stand-in for Minecraft's world/RaycastContext (class_3959), written for this project.
package net.minecraft;

public class class_3959 {
    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shape, class_3959.class_242 fluid, class_1297 entity) { }
    // world/RaycastContext$FluidHandling
    public static enum class_242 {
        field_1348, ANY;
    }
    // world/RaycastContext$ShapeType
    public static enum class_3960 {
        field_23142, OUTLINE;
    }
}
