// Stand-in for Minecraft's block/DoorBlock (class_2323), written for this project.
package net.minecraft;

/** A door: a lower and an upper half, each with the same facing, hinge and open values. */
public class class_2323 extends class_2248 {
    public static final class_2753 field_10938 = class_2741.HORIZONTAL_FACING; // FACING
    public static final class_2754<class_2756> field_10946 = class_2741.field_12533; // HALF
    public static final class_2754<class_2750> field_10941 = class_2741.DOOR_HINGE; // HINGE
    public static final class_2746 field_10945 = class_2741.OPEN; // OPEN
    /**
     * Has no POWERED property, unlike Minecraft's door.
     */
    public class_2323(String id, class_2498 sounds) { super(id, SOLID, 0, sounds, field_10938, field_10946, field_10941, field_10945); }
    /** The lower half needs a full face below it, the upper half its lower half. */
    @Override boolean canPlaceAt(class_2680 s, class_4538 w, class_2338 p) {
        class_2338 d = p.method_10074();
        class_2680 below = w.method_8320(d);
        return s.method_11654(field_10946) == class_2756.field_12607 ? below.method_26206(w, d, class_2350.field_11036) : below.method_27852(this);
    }
    /** Whether the point v in the door's block at p is free: an open door is a panel 3/16 thick along its hinge side. */
    boolean lets(class_2680 s, class_2338 p, class_243 v) {
        if (!s.method_11654(field_10945)) return false;
        class_2350 f = s.method_11654(field_10938), side = s.method_11654(field_10941) == class_2750.field_12588 ? f.method_10160() : f.method_10170();
        double x = v.field_1352 - p.method_10263(), z = v.field_1350 - p.method_10260();
        double depth = side.dx != 0 ? (side.dx > 0 ? 1 - x : x) : (side.dz > 0 ? 1 - z : z); // from the hinge side
        return depth > 3 / 16.0;
    }
    /** Opens or closes both halves in the world, with the door's sound. */
    public void method_10033(class_1297 entity, class_1937 world, class_2680 state, class_2338 pos, boolean open) { // setOpen
        if (!state.method_27852(this) || state.method_11654(field_10945) == open) return;
        world.method_8652(pos, state.method_11657(field_10945, open), 10);
        class_2338 o = state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
        class_2680 other = world.method_8320(o);
        if (other.method_27852(this)) world.method_8652(o, other.method_11657(field_10945, open), 10);
        String kind = sounds == class_2498.METAL ? "block.iron_door." : "block.wooden_door.";
        // Plays the sound but emits no game event, unlike Minecraft's setOpen.
        world.method_8396(null, pos, class_3414.of(kind + (open ? "open" : "close")), class_3419.field_15245, 1, 1);
    }
}
