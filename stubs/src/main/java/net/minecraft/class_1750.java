// Stand-in for Minecraft's item/ItemPlacementContext (class_1750), written for this project.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_2338 clicked, class_2350 side) {
        super(world, player, hand, stack, clicked, side);
        pos = world.method_8320(clicked).method_45474() ? clicked : clicked.method_10093(side);
    }
    private final class_2338 pos;

    public class_1657 method_8036() { return player; } // getPlayer
    /** Where the block goes: the clicked block if replaceable, else the one beside the clicked side. */
    public class_2338 method_8037() { return pos; } // getBlockPos
    public class_1937 method_8045() { return world; } // getWorld

    /** The placer's horizontal facing, from its yaw (south if no placer). */
    public class_2350 facing() {
        // Minecraft uses north when there is no player.
        double yaw = Math.toRadians(player == null ? 0 : player.method_36454());
        return class_2350.method_10142(-Math.sin(yaw), 0, Math.cos(yaw));
    }
}
