// Stand-in for Minecraft's util/shape/VoxelShape (class_265), written for this project.
package net.minecraft;

/** A block's shape: either nothing or the full cube. */
public final class class_265 {
    public static final class_265 EMPTY = new class_265(), FULL = new class_265();
    private class_265() { }
    public boolean method_1110() { return this == EMPTY; } // isEmpty
}
