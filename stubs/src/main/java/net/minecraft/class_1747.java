// Stand-in for Minecraft's item/BlockItem (class_1747), written for this project.
package net.minecraft;

public class class_1747 extends class_1792 {
    /** The block placed on a wall (a torch's wall torch), or null. */
    private final String wallId;

    public class_1747(String id) { this(id, null); }
    public class_1747(String id, String wallId) { super(id); this.wallId = wallId == null ? null : "minecraft:" + wallId; }

    /** The placed block, found by id among the registered blocks (null if none). */
    private static class_2248 block(String id) {
        class_2246.field_10124.getClass(); // makes sure the blocks are registered
        class_2248 b = class_7923.field_41175.method_10223(class_2960.method_60654(id));
        return b == null || b.method_9564().method_26215() ? null : b;
    }

    public boolean method_7708(class_1750 a0, class_2680 a1) { return a0.method_8045().method_8652(a0.method_8037(), a1, 11); } // place

    /** Places the block where the context says (a second half for beds and doors), then takes one from the stack. */
    public class_1269 method_7712(class_1750 a0) { // place
        class_1937 world = a0.method_8045();
        class_2338 pos = a0.method_8037();
        class_2350 side = a0.side, facing = a0.facing();
        boolean wall = wallId != null && side != class_2350.field_11036 && side != class_2350.field_11036.method_10153();
        class_2248 b = block(wall ? wallId : id);
        if (b == null || !world.method_8320(pos).method_45474()) return class_1269.field_5814;
        class_2680 state = b.method_9564();
        class_2338 other = null;
        class_2680 otherState = null;
        if (wall) state = state.method_11657(class_2555.field_11731, side);
        else if (b instanceof class_2244) {
            state = state.method_11657(class_2383.field_11177, facing).method_11657(class_2244.field_9967, class_2742.FOOT);
            other = pos.method_10093(facing);
            otherState = state.method_11657(class_2244.field_9967, class_2742.field_12560);
        } else if (b instanceof class_2323) {
            state = state.method_11657(class_2323.field_10938, facing).method_11657(class_2323.field_10946, class_2756.field_12607);
            other = pos.method_10084();
            otherState = state.method_11657(class_2323.field_10946, class_2756.field_12609);
        }
        if (!state.method_26184(world, pos) || other != null && !world.method_8320(other).method_45474()) return class_1269.field_5814;
        if (!this.method_7708(a0, state)) return class_1269.field_5814;
        if (other != null) world.method_8652(other, otherState, 11);
        // No place sound or block onPlaced call here, unlike Minecraft.
        if (a0.player == null || !a0.player.method_7337()) a0.stack.method_7934(1);
        return class_1269.field_5812;
    }
}
