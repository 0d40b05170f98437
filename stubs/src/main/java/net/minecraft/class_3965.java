// Stand-in for Minecraft's util/hit/BlockHitResult (class_3965), written for this project.
package net.minecraft;

/** Where a ray hit a block (or missed): the point, the face hit and the block. */
public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean missed) {
        super(pos, missed ? class_240.field_1333 : class_240.BLOCK);
        this.side = side;
        this.blockPos = blockPos;
    }
    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) { return new class_3965(pos, side, blockPos, true); } // createMissed
    public class_2338 method_17777() { return blockPos; } // getBlockPos
    @Override public String toString() { return type + " " + blockPos.method_23854() + " " + side + " at " + pos; }
}
