/*
 * Every INTERVAL ticks, while the stage is from 1 up to below Stages.MAX_STAGE and the story is
 * not finished, tick tests five conditions on the first listed player and hands each to check,
 * which skips story time only if the condition holds and addMilestone returns true for its id.
 */
package com.telvano.story;

import com.telvano.player.Players;

import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Milestones of the first player, checked quietly and never announced.
 *
 * <p>The first time each one is reached, story time is skipped ahead.
 */
public final class Milestones {
    private static final int INTERVAL = 100;

    private Milestones() {
    }

    public static void tick(MinecraftServer server, ModState state) {
        if (state.stage() < 1 || state.finished() || state.stage() >= Stages.MAX_STAGE) return;
        if (server.method_3780() % INTERVAL != 0) return;

        // Needs at least one player online, as getFirst throws on an empty list.
        class_3222 player = server.method_3760().method_14571().getFirst();
        check(state, "iron", has(player, class_1802.field_8620));
        check(state, "diamond", has(player, class_1802.field_8477));
        check(state, "nether", player.method_37908().method_27983() == class_1937.field_25180);
        // 20 * 60 * 8 = 9600 ticks, eight minutes at twenty ticks per second.
        check(state, "long_mine", Players.get(player).caveTicks() >= 20 * 60 * 8);
        // Counts class_1646 entities inside the player's box grown by 32 blocks on every side;
        // three or more pass.
        check(state, "village",
                player.method_37908().method_18467(class_1646.class, player.method_5829().method_1014(32.0)).size() >= 3);
    }

    private static void check(ModState state, String id, boolean condition) {
        if (condition && state.addMilestone(id)) {
            // Skips eight minutes of story time.
            state.skipTime(Config.BONUS);
        }
    }

    private static boolean has(class_3222 player, class_1792 item) {
        return player.method_31548().method_7379(item.method_7854());
    }
}
