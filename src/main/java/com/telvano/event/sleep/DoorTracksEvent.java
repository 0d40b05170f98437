/*
 * Asks Home.find for door blocks near the home bed whose half property equals field_12607 and
 * whose field_10945 is false. It sets field_10945 to true on one picked at random and on a door
 * block above it, then walks out along the door's facing placing field_10194 on ground found by
 * findGround. Both canRun and run require a home bed, and run returns true once the door is
 * changed even if no track block is placed.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2323;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/** Opens a closed door near the home bed and lays a short track leading out of it. */
public class DoorTracksEvent extends BaseEvent {

    public DoorTracksEvent() {
        super("door_tracks", Category.SLEEP, 3, 1, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return ctx.state().homeBed() != null;
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 level = ctx.level();
        class_2338 bed = ctx.state().homeBed();
        // The bed is read a second time here, and a null ends run before any block changes.
        if (bed == null) {
            return false;
        }

        List<class_2338> doors = Home.find(level, bed,
                (pos, blockState) -> blockState.method_26204() instanceof class_2323
                        && blockState.method_11654(class_2323.field_10946) == class_2756.field_12607
                        && !blockState.method_11654(class_2323.field_10945), 8);
        if (doors.isEmpty()) {
            return false;
        }
        class_2338 door = doors.get(ctx.random().method_43048(doors.size()));
        class_2680 state = level.method_8320(door);
        // Facing is read from the original state and sets the direction the track follows away
        // from the door.
        class_2350 facing = state.method_11654(class_2323.field_10938);
        level.method_8652(door, state.method_11657(class_2323.field_10945, true), 3);
        // Only the matched half passes the filter, so the block above is updated separately, and
        // only if it is also a door.
        class_2680 upper = level.method_8320(door.method_10084());
        if (upper.method_26204() instanceof class_2323) {
            level.method_8652(door.method_10084(), upper.method_11657(class_2323.field_10945, true), 3);
        }

        // track leading away from the door, stepping down to whatever surface is there
        int steps = 0;
        // A position with no ground breaks the loop rather than being skipped, so the track never
        // has gaps. The track stops at 4 placed blocks.
        for (int i = 1; i <= 5 && steps < 4; i++) {
            class_2338 ahead = door.method_10079(facing, i);
            ahead = findGround(level, ahead);
            if (ahead == null) {
                break;
            }
            // Replaces the ground block itself rather than the space above it.
            level.method_8652(ahead, class_2246.field_10194.method_9564(), 3);
            steps++;
        }
        return true;
    }

    private static class_2338 findGround(class_3218 level, class_2338 near) {
        // Tries dy 0, -1 and -2 in that order, so the highest qualifying block wins; an unloaded
        // position ends the search with null.
        for (int dy = 0; dy >= -2; dy--) {
            class_2338 at = near.method_10069(0, dy, 0);
            if (!level.method_22340(at)) {
                return null;
            }
            class_2680 state = level.method_8320(at);
            // Accepts only these three block kinds, and only when the block above passes
            // method_26215.
            if ((state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566)
                    || state.method_27852(class_2246.field_10253))
                    && level.method_8320(at.method_10084()).method_26215()) {
                return at;
            }
        }
        return null;
    }
}
