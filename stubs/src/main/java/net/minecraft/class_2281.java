// Stand-in for Minecraft's block/ChestBlock (class_2281), written for this project.
package net.minecraft;

public class class_2281 extends class_2383 {
    public static final class_2754<class_2745> field_10770 = class_2741.CHEST_TYPE; // CHEST_TYPE
    /**
     * Lacks the WATERLOGGED property of Minecraft's chest.
     */
    public class_2281(String id) { super(id, SOLID | ENTITY, 0, class_2498.WOOD, field_11177, field_10770); }
    /** The side the other half of a double chest is on: right of the facing for a LEFT half, left of it otherwise. */
    public static class_2350 method_9758(class_2680 s) { // getFacing
        class_2350 f = s.method_11654(field_11177);
        return s.method_11654(field_10770) == class_2745.LEFT ? f.method_10170() : f.method_10160();
    }
}
