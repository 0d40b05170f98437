/*
 * Looks at the 5 by 5 square of positions at the player's block height and keeps those that are
 * far enough away, loaded, empty at feet and head, and standing on a floor. It then moves the
 * player to one picked at random, turned by the angle from the start to the target. If no position
 * qualifies, it returns false and leaves the player where they are.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/** Moves the player a couple of blocks from where they lay, facing away from that spot. */
public class SpawnShiftEvent extends BaseEvent {

    public SpawnShiftEvent() {
        super("spawn_shift", Category.SLEEP, 2, 3, 10, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 level = ctx.level();
        class_2338 at = ctx.player().method_24515();
        List<class_2338> open = new ArrayList<>();
        for (class_2338 pos : class_2338.method_10097(at.method_10069(-2, 0, -2), at.method_10069(2, 0, 2))) {
            // Positions whose method_10262 value relative to the start is under 2 are dropped, and
            // this always includes the start itself, at 0.
            if (pos.method_10262(at) < 2) {
                continue;
            }
            if (!level.method_22340(pos)) {
                continue;
            }
            if (!level.method_8320(pos).method_26215()
                    || !level.method_8320(pos.method_10084()).method_26215()
                    || !level.method_8320(pos.method_10074()).method_26216(level, pos.method_10074())) {
                continue;
            }
            open.add(pos.method_10062());
        }
        if (open.isEmpty()) {
            return false;
        }
        class_2338 target = open.get(ctx.random().method_43048(open.size()));
        // dx and dz are the offset from the start to the target; a target 2 blocks east gives dx =
        // 2 and dz = 0.
        double dx = class_243.method_24953(target).method_1020(class_243.method_24953(at)).field_1352;
        double dz = class_243.method_24953(target).method_1020(class_243.method_24953(at)).field_1350;
        // The angle of (dz, dx) in degrees minus 90; with dx = 2 and dz = 0 the angle is 0, so yaw
        // is -90.
        float yaw = (float) Math.toDegrees(class_3532.method_15349(dz, dx)) - 90;
        // Places the player at the target block's centre with pitch 0.
        ctx.player().method_14251(level, target.method_10263() + 0.5, target.method_10264(),
                target.method_10260() + 0.5, yaw, 0);
        return true;
    }
}
