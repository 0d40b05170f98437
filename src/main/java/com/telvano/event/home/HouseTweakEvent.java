/*
 * Makes one change inside the home while the player is far away: it moves the bed sideways, flips
 * a door's hinge, or moves a wall torch through its wall. run tries these in random order and
 * stops at the first that succeeds. The bed and torch moves keep PlacedBlocks in step by
 * forgetting the old positions and recording the new ones. A moved bed also updates the stored
 * home bed and the player's respawn point, so later events find it in its new place.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;
import com.telvano.world.PlacedBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2244;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2555;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/** Something in the house is different. */
public class HouseTweakEvent extends BaseEvent {

    public HouseTweakEvent() {
        super("house_tweak", Category.HOME, 2, 3, 10, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        return Home.farFromHome(ctx.player(), ctx.state());
    }

    @Override public boolean run(Ctx ctx) {
        class_2338 bed = ctx.state().homeBed();
        if (bed == null) return false;

        // try the three tweaks in random order
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2));
        // Uses the same swap-by-set shuffle: each pass puts order[i] at a random j in 0..i and the
        // old order[j] at i, giving one of the six orders.
        for (int i = order.size() - 1; i > 0; i--) {
            order.set(i, order.set(ctx.random().method_43048(i + 1), order.get(i)));
        }

        for (int tweak : order) {
            // Any value other than 0 or 1 goes to moveTorch, so tweak 2 is the torch move.
            boolean done = switch (tweak) {
                case 0 -> moveBed(ctx, bed);
                case 1 -> flipDoor(ctx, bed);
                default -> moveTorch(ctx, bed);
            };
            if (done) return true;
        }
        return false;
    }

    // shifts the bed one block to either side
    private static boolean moveBed(Ctx ctx, class_2338 head) {
        var level = ctx.level();
        class_2680 headState = level.method_8320(head);
        // Proceeds only when the stored position holds the head half; a foot or a missing bed
        // returns false.
        if (!(headState.method_26204() instanceof class_2244)
            || headState.method_11654(class_2244.field_9967) != class_2742.field_12560) return false;

        class_2350 facing = headState.method_11654(class_2244.field_11177);
        // The foot is one block behind the head, against its facing.
        class_2338 foot = head.method_10093(facing.method_10153());
        class_2680 footState = level.method_8320(foot);
        if (!(footState.method_26204() instanceof class_2244)) return false;

        // Tries the side clockwise from the facing first, then the counterclockwise side; both new
        // halves need a free spot with a solid top below.
        for (class_2350 side : new class_2350[]{facing.method_10170(), facing.method_10160()}) {
            class_2338 newHead = head.method_10093(side);
            class_2338 newFoot = foot.method_10093(side);
            if (!canStand(level, newHead) || !canStand(level, newFoot)) continue;

            // Both halves are removed before their saved states are placed at the new spots, so
            // the moved bed keeps its facing, part and colour.
            level.method_8650(head, false);
            level.method_8650(foot, false);
            level.method_8652(newHead, headState, 3);
            level.method_8652(newFoot, footState, 3);

            PlacedBlocks placed = PlacedBlocks.get(ctx.server());
            placed.forget(head);
            placed.forget(foot);
            placed.placedAt(newHead);
            placed.placedAt(newFoot);

            ctx.state().setHomeBed(newHead);
            // Sets the player's respawn point to the new head in this dimension, forced and
            // without a message, so it follows the bed.
            ctx.player().method_26284(level.method_27983(), newHead, 0.0F, true, false);
            return true;
        }
        return false;
    }

    private static boolean flipDoor(Ctx ctx, class_2338 bed) {
        var level = ctx.level();
        // Only lower halves are collected, so each door is counted once.
        List<class_2338> doors = Home.find(level, bed, (pos, state) ->
            state.method_26204() instanceof class_2323 && state.method_11654(class_2323.field_10946) == class_2756.field_12607, 8);
        if (doors.isEmpty()) return false;

        class_2338 door = doors.get(ctx.random().method_43048(doors.size()));
        class_2680 state = level.method_8320(door);
        // swap the hinge side
        class_2750 hinge = state.method_11654(class_2323.field_10941) == class_2750.field_12588
            ? class_2750.field_12586 : class_2750.field_12588;
        // Also forces the door closed, whatever its previous open state.
        level.method_8652(door, state.method_11657(class_2323.field_10941, hinge).method_11657(class_2323.field_10945, false),
            3);

        class_2680 upper = level.method_8320(door.method_10084());
        // The upper half gets the same hinge only if it is still a door, which keeps the two
        // halves matching.
        if (upper.method_26204() instanceof class_2323) {
            level.method_8652(door.method_10084(), upper.method_11657(class_2323.field_10941, hinge).method_11657(class_2323.field_10945, false),
                3);
        }
        return true;
    }

    private static boolean moveTorch(Ctx ctx, class_2338 bed) {
        var level = ctx.level();
        for (class_2338 torch : Home.find(level, bed, (pos, state) ->
                state.method_26204() instanceof class_2555, 12)) {
            class_2680 state = level.method_8320(torch);
            class_2350 facing = state.method_11654(class_2555.field_11731);
            // two blocks back through the wall it hangs on, facing the other way
            class_2338 wall = torch.method_10093(facing.method_10153()).method_10093(facing.method_10153());
            class_2680 moved = state.method_11657(class_2555.field_11731, facing.method_10153());

            // The spot behind the wall must be loaded and empty.
            if (!level.method_22340(wall) || !level.method_8320(wall).method_26215()) continue;
            // the torch needs something to hang on there
            if (!moved.method_26184(level, wall)) continue;

            // The old torch is removed before the new one is placed, and the move is then recorded
            // in PlacedBlocks.
            level.method_8650(torch, false);
            level.method_8652(wall, moved, 3);

            PlacedBlocks placed = PlacedBlocks.get(ctx.server());
            placed.forget(torch);
            placed.placedAt(wall);
            return true;
        }
        return false;
    }

    /**
     * A spot can take a bed half when it is loaded, empty, and above a block whose top face is
     * fully solid.
     */
    private static boolean canStand(class_3218 level, class_2338 pos) {
        return level.method_22340(pos) && level.method_8320(pos).method_26215()
            && level.method_8320(pos.method_10074()).method_26206(level, pos.method_10074(), class_2350.field_11036);
    }
}
