// Stand-in for Minecraft's item/ItemUsageContext (class_1838), written for this project.
package net.minecraft;

public class class_1838 {
    protected final class_1937 world;
    protected final class_1657 player;
    public final class_1268 hand;
    public final class_1799 stack;
    /** The block clicked and the side of it clicked. */
    public final class_2338 clicked;
    public final class_2350 side;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_2338 clicked, class_2350 side) {
        this.world = world; this.player = player; this.hand = hand; this.stack = stack; this.clicked = clicked; this.side = side;
    }

    public class_1657 method_8036() { return player; } // getPlayer
    public class_2338 method_8037() { return clicked; } // getBlockPos
    public class_1937 method_8045() { return world; } // getWorld
}
