// Stand-in for Minecraft's world/Heightmap (class_2902), written for this project.
package net.minecraft;

public class class_2902 {
    // world/Heightmap$Type
    public static enum class_2903 {
        field_13194 /* WORLD_SURFACE_WG */, field_13197 /* MOTION_BLOCKING */, field_13203 /* MOTION_BLOCKING_NO_LEAVES */;
    }
}
