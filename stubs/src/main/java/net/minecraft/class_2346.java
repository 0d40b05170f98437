// Stand-in for Minecraft's block/FallingBlock (class_2346), written for this project.
package net.minecraft;

/** A block that falls (sand, gravel); it falls in no way here. */
public class class_2346 extends class_2248 {
    public class_2346(String id, class_2498 sounds) { super(id, SOLID | FULL | OPAQUE, 0, sounds); }
}
