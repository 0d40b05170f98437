/*
 * Fakes an unseen miner near a player in a cave. run picks a random spot a short way off and
 * checks that a short tunnel there would be fully enclosed by rock. It then clears the tunnel with
 * occasional torches and schedules digging sounds at its far end. Up to 16 random placements are
 * tried before giving up, and a tunnel is carved only after sealed accepts it, so the world is
 * left unchanged on failure.
 */
package com.telvano.event.mine;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.player.PlayerUtil;
import com.telvano.story.Scheduler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2555;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

/** Carves a hidden tunnel with torches near the player and plays digging sounds from its end. */
public class DiggingEvent extends BaseEvent {
    private static final int ROUNDS = 8; // Rounds of digging sounds.

    public DiggingEvent() {
        super("digging", Category.MINE, 2, 2, 10, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return PlayerUtil.inCave(ctx.player());
    }

    @Override
    public boolean run(Ctx ctx) {
        class_3218 level = ctx.level();
        class_3222 player = ctx.player();
        // Find a direction with ten+ blocks of clean, sealed rock to 'mine' into.
        for (int attempt = 0; attempt < 16; attempt++) {
            // dir is a random horizontal direction, and side is a quarter turn left or right of
            // it. The tunnel starts 9 to 14 blocks along dir, up to one block above or below the
            // player's feet, and runs along side.
            class_2350 dir = class_2350.class_2353.field_11062.method_10183(ctx.random());
            class_2350 side = ctx.random().method_43056() ? dir.method_10170() : dir.method_10160();
            class_2338 wall = player.method_24515().method_10079(dir, 9 + ctx.random().method_43048(6))
                .method_10069(0, ctx.random().method_43048(3) - 1, 0);
            List<class_2338> tunnel = new ArrayList<>();
            // The bound draws a new random number on every pass, so the length ends up between 10
            // and 13 cells.
            for (int i = 0; i < 10 + ctx.random().method_43048(4); i++) {
                tunnel.add(wall.method_10079(side, i));
            }
            if (!sealed(level, tunnel)) continue;
            carve(level, tunnel, side);
            digSound(level, player, tunnel.getLast(), ctx);
            return true;
        }
        return false;
    }

    /**
     * Each cell and the block above it must be loaded and rock. Any of their six neighbours that
     * is air or holds fluid must itself be a tunnel cell or sit directly above one, so the carved
     * tunnel cannot open into an existing cave or water.
     */
    private static boolean sealed(class_3218 level, List<class_2338> tunnel) {
        for (class_2338 pos : tunnel) {
            for (class_2338 part : new class_2338[]{pos, pos.method_10084()}) {
                if (!level.method_22340(part) || !isRock(level.method_8320(part))) return false;
                for (class_2350 dir : class_2350.values()) {
                    class_2680 neighbor = level.method_8320(part.method_10093(dir));
                    if ((neighbor.method_26215() || !neighbor.method_26227().method_15769())
                        && !tunnel.contains(part.method_10093(dir))
                        && !tunnel.contains(part.method_10093(dir).method_10074())) return false;
                }
            }
        }
        return true;
    }

    private static boolean isRock(class_2680 state) {
        return state.method_26164(class_3481.field_25806) || state.method_26164(class_3481.field_29193)
            || state.method_26164(class_3481.field_28988) || state.method_26164(class_3481.field_29195)
            || state.method_27852(class_2246.field_10566);
    }

    private static void carve(class_3218 level, List<class_2338> tunnel, class_2350 side) {
        for (int i = 0; i < tunnel.size(); i++) {
            class_2338 pos = tunnel.get(i);
            level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            level.method_8652(pos.method_10084(), class_2246.field_10124.method_9564(), 2);
            // Cells 2, 7 and 12 get a torch in their upper block, facing opposite to the clockwise
            // turn of side, and only if the torch can stay there.
            if (i % 5 == 2) { // A wall torch every five blocks.
                class_2350 wallSide = side.method_10170();
                class_2680 torch = class_2246.field_10099.method_9564()
                    .method_11657(class_2555.field_11731, wallSide.method_10153());
                if (torch.method_26184(level, pos.method_10084())) level.method_8652(pos.method_10084(), torch, 2);
            }
        }
    }

    /** Schedules stone digging sounds at the tunnel end, played only while the player is more than five blocks away. */
    private static void digSound(class_3218 level, class_3222 player, class_2338 at, Ctx ctx) {
        // Each round plays four quieter sounds 4 ticks apart, then a louder one, then waits 14 to
        // 25 ticks. The first round fires at ticks 20, 24, 28 and 32, with the louder sound at 36.
        class_2680 stone = class_2246.field_10340.method_9564();
        int delay = 20;
        for (int swing = 0; swing < ROUNDS; swing++) {
            for (int crack = 0; crack < 4; crack++) {
                Scheduler.run(ctx.server(), delay, () -> {
                    // The player's position is read when each sound fires; 25 is five blocks
                    // squared.
                    if (player.method_24515().method_10262(at) > 25) {
                        level.method_8396(null, at, stone.method_26231().method_10596(),
                            class_3419.field_15245, 0.7f, 0.5f);
                    }
                });
                delay += 4;
            }
            Scheduler.run(ctx.server(), delay, () -> {
                if (player.method_24515().method_10262(at) > 25) {
                    level.method_8396(null, at, stone.method_26231().method_10595(),
                        class_3419.field_15245, 1f, 0.8f);
                }
            });
            delay += 14 + ctx.random().method_43048(12);
        }
    }
}
