package com.telvano.story;

import com.telvano.world.HouseSave;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Stage progression: stage 0 ends after a fixed time or with the first
 * night slept, later stages end after {@link Config#stageLength(int)},
 * up to {@link #MAX_STAGE}.
 */
public final class Stages {
    public static final int MAX_STAGE = 4;

    private Stages() {
    }

    /** Counts the ticks and moves on to the next stage when this one is over. */
    public static void tick(MinecraftServer server, ModState state) {
        if (state.finished()) {
            return;
        }
        // The tick is counted before the stage checks, so stageTicks already includes the current
        // tick.
        state.addTick();

        if (state.stage() == 0) {
            // In stage 0 the first event is set FIRST_EVENT ticks (ten in-game minutes) ahead, and
            // only when none is pending.
            if (state.nextEvent() < 0) {
                state.setNextEvent(state.totalTicks() + Config.FIRST_EVENT);
            }
            // stage 0 has run out without a night slept: the first placed
            // bed becomes the home bed
            if (state.stageTicks() >= Config.STAGE0_MAX) {
                if (state.homeBed() == null && state.firstBed() != null) {
                    state.setHomeBed(state.firstBed());
                }
                setStage(server, state, 1);
            }
            return;
        }
        // MAX_STAGE is never left by the timer; the stage just stays there.
        if (state.stage() < MAX_STAGE && state.stageTicks() >= Config.stageLength(state.stage())) {
            setStage(server, state, state.stage() + 1);
        }
    }

    public static void setStage(MinecraftServer server, ModState state, int newStage) {
        int old = state.stage();
        state.setStage(newStage);

        if (newStage >= 1) {
            long first = state.totalTicks() + Config.firstDelay(server.method_30002().method_8409());
            // leaving stage 0 may bring the next event closer, never push it back
            if (state.nextEvent() < 0 || (old == 0 && state.nextEvent() > first)) {
                state.setNextEvent(first);
            }
        }

        // Runs on every change to stage 2 or higher, so freeze and startShrink must tolerate being
        // called again.
        if (newStage >= 2) {
            state.freeze();
            state.startShrink();
        }
    }

    /** A player slept through a night in an overworld bed. */
    public static void onNightSlept(class_3222 player, class_2338 bed) {
        // Beds outside the overworld are ignored entirely.
        if (player.method_37908().method_27983() != class_1937.field_25179) {
            return;
        }
        MinecraftServer server = player.field_13995;
        ModState state = ModState.get(server);
        state.addBedSleep(bed);

        // Skips three in-game minutes.
        state.skipTime(Config.NIGHT_SLEPT);
        if (bed.equals(state.homeBed())) {
            // sleeping in the home bed saves the house around it
            HouseSave.get(server).take(server.method_30002(), bed);
        }

        OnWake.arm(player, bed);

        // Stage 0 moves to 1 only at the end of this method, so a first sleep never counts as a
        // stage-2 sleep.
        if (state.stage() >= 2) {
            state.freeze();
            state.countSleep(bed.equals(state.homeBed()));
            Ending.sleptAfterFound(player, state);
        }

        // the inventory is remembered on the first sleep only
        if (state.firstInv().isEmpty()) {
            rememberFirstInventory(player, state);
        }

        if (state.stage() == 0) {
            setStage(server, state, 1);
        }
    }

    /** Saves the non-empty stacks of the first 27 main inventory slots. */
    private static void rememberFirstInventory(class_3222 player, ModState state) {
        class_2499 items = new class_2499();
        class_1661 inventory = player.method_31548();
        // Slots 0 to 26, the main inventory without the hotbar row only if the list is ordered
        // that way; each entry keeps its slot number so items can be put back in place.
        for (int slot = 0; slot < inventory.field_7547.size() && slot < 27; slot++) {
            class_1799 stack = inventory.field_7547.get(slot);
            if (stack.method_7960()) {
                continue;
            }
            class_2487 entry = new class_2487();
            entry.method_10569("slot", slot);
            entry.method_10566("item", stack.method_57358(player.method_56673()));
            items.add(entry);
        }
        state.setFirstInv(items);
    }
}
