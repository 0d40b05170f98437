/*
 * Scans the box around the home bed for positions that pass method_26215, sit on a block passing
 * the upward method_26206 check, and that PlayerUtil.seesBlock says the player cannot see. It
 * places field_10336 at one of them picked at random. run returns false when there is no home bed
 * or no such spot.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

/** Places a torch near the home bed at a spot the player can't see. */
public class NewTorchEvent extends BaseEvent {

    public NewTorchEvent() {
        super("new_torch", Category.SLEEP, 1, 2, 8, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return ctx.state().homeBed() != null;
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 level = ctx.level();
        class_2338 bed = ctx.state().homeBed();
        if (bed == null) {
            return false;
        }
        List<class_2338> spots = new ArrayList<>();
        // Offsets run from -8 to 8 horizontally and from -3 to 3 vertically around the bed.
        for (class_2338 pos : class_2338.method_10097(
                bed.method_10069(-8, -3, -8), bed.method_10069(8, 3, 8))) {
            // Unloaded positions are skipped before any block at them is read.
            if (!level.method_22340(pos)) {
                continue;
            }
            if (!level.method_8320(pos).method_26215()) {
                continue;
            }
            class_2338 below = pos.method_10074();
            if (level.method_8320(below).method_26206(level, below, class_2350.field_11036)
                    && !PlayerUtil.seesBlock(ctx.player(), pos)) {
                spots.add(pos.method_10062());
            }
        }
        if (spots.isEmpty()) {
            return false;
        }
        // The index is below spots.size(), which the check above keeps nonzero.
        level.method_8652(spots.get(ctx.random().method_43048(spots.size())),
                class_2246.field_10336.method_9564(), 3);
        return true;
    }
}
