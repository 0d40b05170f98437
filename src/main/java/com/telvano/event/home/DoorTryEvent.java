/*
 * At night, while the player is under a roof, starts the door-handle effect on the nearest closed
 * door. run scans 10 blocks out horizontally and 3 blocks up and down. It keeps the lower halves
 * of closed doors in the tag that are more than 2 blocks away, and passes the closest one to
 * DoorTry.begin. canRun blocks a new start while DoorTry reports one already active.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.DoorTry;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3481;

/** A door handle turns. */
public class DoorTryEvent extends BaseEvent {

    private static final int SEARCH = 10;

    public DoorTryEvent() {
        super("door_try", Category.HOME, 3, 1, 14, false);
    }

    @Override public boolean canRun(Ctx ctx) {
        return ctx.level().method_23886() && !DoorTry.active() && !ctx.level().method_8311(ctx.player().method_24515());
    }

    @Override public boolean run(Ctx ctx) {
        var level = ctx.level();
        class_2338 position = ctx.player().method_24515();
        class_2338 door = null;

        for (class_2338 candidate : class_2338.method_10097(position.method_10069(-SEARCH, -3, -SEARCH),
                position.method_10069(SEARCH, 3, SEARCH))) {
            class_2680 state = level.method_8320(candidate);
            if (!state.method_26164(class_3481.field_15494)) continue;
            // only the lower half of a closed door
            if (state.method_11654(class_2323.field_10946) != class_2756.field_12607
                || state.method_11654(class_2323.field_10945)) continue;
            // The distance is squared, so 4 or less means within 2 blocks, which is too close.
            if (candidate.method_10262(position) <= 4) continue;

            // The strict less-than means a tie keeps the door found earlier in the scan.
            if (door == null || candidate.method_10262(position) < door.method_10262(position)) {
                // The scan reuses one mutable position, so the kept door is copied; storing
                // candidate itself would change as the loop moves on.
                door = candidate.method_10062();
            }
        }
        if (door == null) return false;

        DoorTry.begin(ctx.server(), door);
        return true;
    }
}
