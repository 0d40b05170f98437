// Stand-in for Minecraft's state/property/Properties (class_2741), written for this project.
package net.minecraft;

/** The shared block state properties. */
public class class_2741 {
    /**
     * Its values run north, south, west, east; Minecraft's run north, east, south, west.
     */
    public static final class_2753 HORIZONTAL_FACING = new class_2753("facing");
    public static final class_2754<class_2756> field_12533 = new class_2754<>("half", class_2756.class); // DOUBLE_BLOCK_HALF
    public static final class_2754<class_2742> BED_PART = new class_2754<>("part", class_2742.class);
    public static final class_2754<class_2745> CHEST_TYPE = new class_2754<>("type", class_2745.class);
    public static final class_2754<class_2750> DOOR_HINGE = new class_2754<>("hinge", class_2750.class);
    public static final class_2746 OPEN = new class_2746("open");
    public static final class_2758 ROTATION = new class_2758("rotation", 0, 15);
}
