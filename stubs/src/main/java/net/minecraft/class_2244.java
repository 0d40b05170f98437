// Stand-in for Minecraft's block/BedBlock (class_2244), written for this project.
package net.minecraft;

/** A bed: two blocks, the head one block from the foot in the FACING direction. */
public class class_2244 extends class_2383 {
    public static final class_2754<class_2742> field_9967 = class_2741.BED_PART; // PART
    public class_2244(String id) { super(id, SOLID, 0, class_2498.WOOD, field_11177, field_9967); }
}
