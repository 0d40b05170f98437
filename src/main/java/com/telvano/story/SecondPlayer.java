package com.telvano.story;

import com.telvano.network.ClientEffect;
import com.telvano.network.Network;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1646;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Signs of a second player sharing the home: the home bed that is
 * occupied, a screenshot taken in it, a second sleeper, a lost spawn
 * point, the player's own name in a death message, and villagers that
 * refuse to be touched.
 */
public final class SecondPlayer {
    /**
     * Caps how often the home bed refuses the player; checked against the "bed_occupied" event
     * count, so the limit holds across restarts only as far as ModState keeps that count.
     */
    private static final int BED_MAX = 3;
    private static final int SLEEP_MAX = 3;

    private SecondPlayer() {
    }

    public static void register() {
        // at night the home bed is sometimes "occupied" (at most BED_MAX times)
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Only the logical server reacts; returning the pass result leaves the normal bed
            // click to go on unchanged.
            if (world.method_8608() || !(player instanceof class_3222 serverPlayer)
                    || !(world instanceof class_3218 level)) {
                return class_1269.field_5811;
            }
            ModState state = ModState.get(serverPlayer.field_13995);
            class_2338 pos = hit.method_17777();
            class_2680 blockState = world.method_8320(pos);
            if (state.finished() || state.stage() < 3
                    || !(blockState.method_26204() instanceof class_2244) || !level.method_23886()
                    || state.eventCount("bed_occupied") >= BED_MAX) {
                return class_1269.field_5811;
            }

            // the head half of the clicked bed
            class_2338 head = blockState.method_11654(class_2244.field_9967) == class_2742.field_12560
                    ? pos : pos.method_10093(blockState.method_11654(class_2244.field_11177));
            // Only the home bed is affected, and even then only about 35% of clicks pass the roll.
            if (!head.equals(state.homeBed()) || serverPlayer.method_59922().method_43057() > 0.35F) {
                return class_1269.field_5811;
            }

            // Sent as an action-bar message, the same key the game uses for a really occupied bed.
            serverPlayer.method_7353(
                    class_2561.method_43471("block.minecraft.bed.occupied"), true);
            state.eventHappened("bed_occupied", "SLEEP");
            // The success result stops the click, so the player does not get into the bed.
            return class_1269.field_5812;
        });

        EntitySleepEvents.START_SLEEPING.register((entity, bed) -> {
            if (!(entity instanceof class_3222 serverPlayer)) {
                return;
            }
            ModState state = ModState.get(serverPlayer.field_13995);

            // once: a screenshot taken in the home bed
            if (!state.finished() && state.stage() >= 3 && bed.equals(state.homeBed())
                    && state.eventCount("bed_screenshot") < 1) {
                state.eventHappened("bed_screenshot", "META");
                Network.sendFx(serverPlayer, ClientEffect.SCREENSHOT_BED, 0);
            }

            // sometimes the home bed reports two sleepers (at most SLEEP_MAX times)
            if (!state.finished() && state.stage() >= 2 && bed.equals(state.homeBed())
                    && state.eventCount("two_sleeping") < SLEEP_MAX
                    && serverPlayer.method_59922().method_43057() <= 0.35F) {
                state.eventHappened("two_sleeping", "META");

                // "1/2 players sleeping", repeated while the player stays in bed
                for (int tick = 20; tick <= 60; tick += 20) {
                    Scheduler.run(serverPlayer.field_13995, tick, () -> {
                        // Each message checks again whether the player is still asleep, so getting
                        // up early cuts the sequence short.
                        if (serverPlayer.method_6113()) {
                            serverPlayer.method_7353(class_2561.method_43469(
                                            "sleep.players_sleeping", 1, 2),
                                    true);
                        }
                    });
                }
            }
        });

        // once: after a death the bed spawn is ignored and the player
        // comes back at the world spawn
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            ModState state = ModState.get(newPlayer.field_13995);
            // Only a respawn after death counts, so coming back from the End does not trigger it.
            // It also needs a bed spawn point to be set, otherwise the player would reach the
            // world spawn anyway.
            if (alive || state.finished() || state.stage() < 2 || state.respawnUsed()
                    || state.homeBed() == null || newPlayer.method_26280() == null) {
                return;
            }
            // Marked as used before teleporting, so it happens at most once even if the later
            // steps misbehave.
            state.setRespawnUsed();
            class_3218 level = newPlayer.field_13995.method_30002();
            class_2338 spawn = level.method_43126();
            // The 0.5 offsets centre the player on the spawn block. The yaw is kept and the pitch
            // is reset to level.
            newPlayer.method_14251(level, spawn.method_10263() + 0.5, spawn.method_10264(),
                    spawn.method_10260() + 0.5, newPlayer.method_36454(), 0.0F);
            newPlayer.method_7353(class_2561.method_43471(
                    "block.minecraft.spawn.not_valid"), false);
        });

        // collects what the player writes in chat, commands excluded
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            String text = message.method_44862();
            // Blank lines and anything starting with "/" are not collected.
            if (!text.isBlank() && !text.startsWith("/")) {
                ModState.get(sender.field_13995).addChat(text);
            }
        });

        // while the villagers are cold they shake their heads and refuse
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            if (world.method_8608() || !(player instanceof class_3222 serverPlayer)
                    || !(entity instanceof class_1646 villager)) {
                return class_1269.field_5811;
            }
            ModState state = ModState.get(serverPlayer.field_13995);
            // The villagers refuse up to and including the tick coldUntil. Once the world time
            // passes it, interaction goes back to normal.
            if (world.method_8510() > state.coldUntil()) {
                return class_1269.field_5811;
            }
            // The head shake lasts 40 ticks.
            villager.method_20507(40);
            world.method_8396(null, villager.method_24515(), class_3417.field_15008,
                    class_3419.field_15254, 1.0F, 1.0F);
            // The fail result cancels the interaction, so the trade screen never opens.
            return class_1269.field_5814;
        });
    }

    /** Once: a death message in which the player was slain by themselves; null otherwise. */
    public static class_2561 deathMsg(class_3222 player) {
        ModState state = ModState.get(player.field_13995);
        // Marked used before the text is built, so a second death always gets null.
        if (state.finished() || state.stage() < 2 || state.deathMsgUsed()) {
            return null;
        }
        state.setDeathMsgUsed();
        // The player's name fills both the victim slot and the killer slot.
        return class_2561.method_43469("death.attack.player",
                player.method_5476(), player.method_5476());
    }
}
