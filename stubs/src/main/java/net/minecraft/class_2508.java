// Stand-in for Minecraft's block/SignBlock (class_2508), written for this project.
package net.minecraft;

public class class_2508 extends class_2248 {
    public static final class_2758 field_11559 = class_2741.ROTATION; // ROTATION (0-15, see class_7718)
    public class_2508(String id) { super(id, SUPPORT | ENTITY, 0, class_2498.WOOD, field_11559); }
}
