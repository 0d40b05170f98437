/*
 * Tries up to 16 random spots on a ring around the player to spawn a zombie, and passes a
 * successful spawn to MimicZombie.adopt. canRun requires the player to be on the surface, a
 * method_23886 level check, a difficulty other than field_5801, and no mimic already active. run
 * then samples a spot, filters it and spawns the zombie, all within one call.
 */
package com.telvano.event.mob;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.mob.MimicZombie;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/** Spawns a zombie 20 to 30 blocks from the player and hands it to MimicZombie. */
public class MimicZombieEvent extends BaseEvent {

    public MimicZombieEvent() {
        super("mimic_zombie", Category.MOB, 3, 2, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return PlayerUtil.onSurface(ctx.player())
                && ctx.level().method_23886()
                && ctx.level().method_8407() != class_1267.field_5801
                && !MimicZombie.active();
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 level = ctx.level();
        // The test reads tries before decrementing it, so the loop body runs at most 16 times.
        int tries = 16;
        while (tries-- > 0) {
            double a = ctx.random().method_43058() * Math.PI * 2;
            // The angle covers a full turn and the distance is 20 plus up to 10. For example, a =
            // 0 and d = 25 put the spot 25 blocks along +x from the player.
            double d = 20 + ctx.random().method_43058() * 10;
            int x = (int) (ctx.player().method_23317() + Math.cos(a) * d);
            int z = (int) (ctx.player().method_23321() + Math.sin(a) * d);
            // Y comes from the level's method_8624 lookup at (x, z), not from the player's height,
            // so the next check is needed to keep the spot near the player vertically.
            class_2338 pos = new class_2338(x, level.method_8624(
                    class_2902.class_2903.field_13203, x, z), z);
            if (!level.method_22340(pos)) {
                continue;
            }
            // Rejects spots more than 6 blocks above or below the player; a player at y 64 accepts
            // y 58 through 70.
            if (Math.abs(pos.method_10264() - ctx.player().method_23318()) > 6) {
                continue;
            }
            if (!level.method_8320(pos).method_26215()
                    || !level.method_8320(pos.method_10084()).method_26215()
                    || !level.method_8320(pos.method_10074()).method_26216(level, pos.method_10074())) {
                continue;
            }
            // A null from the entity type ends the whole event instead of trying another spot.
            class_1642 zombie = class_1299.field_6051.method_5883(level);
            if (zombie == null) {
                return false;
            }
            // Centres the zombie on the block and gives it the player's yaw plus 180 degrees.
            zombie.method_5808(pos.method_10263() + 0.5, pos.method_10264(),
                    pos.method_10260() + 0.5, ctx.player().method_36454() + 180, 0);
            // adopt runs only after the zombie has been added to the level; a rejected zombie is
            // discarded with method_31472 and the loop moves on to another spot.
            if (level.method_17892(zombie)) {
                zombie.method_5943(level, level.method_8404(pos), class_3730.field_16459, null);
                level.method_8649(zombie);
                MimicZombie.adopt(zombie, ctx.player());
                return true;
            }
            zombie.method_31472();
        }
        return false;
    }
}
