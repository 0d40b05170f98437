/*
 * Chooses and runs at most one timed event per check once the state's next-event time has passed.
 * tick gates on the state and on method_3780, then builds a Ctx for the first entry of
 * server.method_3760().method_14571(). It calls pick, which filters EventList.getTimed() and makes
 * a weighted random choice. A successful run records the event and schedules the next one; a
 * failed run blocks that event for Config.RETRY ticks through RETRY_AFTER, a static map shared
 * across calls that reset clears.
 */
package com.telvano.director;

import com.telvano.Perf;
import com.telvano.player.PlayerUtil;
import com.telvano.player.Players;
import com.telvano.story.Config;
import com.telvano.story.ModState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Director {
    /**
     * Keyed by event id; holds the totalTicks value before which a failed event is skipped.
     * Entries persist until reset.
     */
    private static final Map<String, Long> RETRY_AFTER = new HashMap<>();

    public static void reset() {
        RETRY_AFTER.clear();
    }

    public static void tick(MinecraftServer server, ModState state) {
        // A negative nextEvent disables scheduling; otherwise nothing happens until totalTicks
        // reaches it.
        if (state.finished() || state.nextEvent() < 0 || state.totalTicks() < state.nextEvent()) return;
        // Runs at most once per CHECK_TIME server ticks even when an event is due.
        if (server.method_3780() % Config.CHECK_TIME != 0) return;

        class_3222 player = server.method_3760().method_14571().getFirst();
        Ctx c = new Ctx(server, player, Players.get(player), state);

        BaseEvent e = pick(c);
        if (e == null) return;

        Perf.time("event " + e.id(), () -> {
            if (e.run(c)) {
                state.eventHappened(e.id(), e.category().name());
                state.setNextEvent(state.totalTicks() + Config.timeBetween(state.stage(), c.random()));
            } else {
                // RETRY ticks before this event may be picked again.
                RETRY_AFTER.put(e.id(), state.totalTicks() + Config.RETRY);
            }
        });
    }

    private static BaseEvent pick(Ctx c) {
        ModState state = c.state();
        // Computed lazily, at most once per pick, and only if some event affects the player.
        Boolean trouble = null;
        List<BaseEvent> eligible = new ArrayList<>();

        for (BaseEvent e : EventList.getTimed()) {
            if (e.minStage() > state.stage()) continue;
            if (state.eventCount(e.id()) >= Config.maxCount(e.maxCount())) continue;
            // Each event has a cooldown of SAME_GAP ticks since its last run.
            if (state.totalTicks() - state.lastEventTime(e.id()) < Config.SAME_GAP) continue;
            if (state.totalTicks() < RETRY_AFTER.getOrDefault(e.id(), 0L)) continue;
            if (e.affectsPlayer()) {
                if (trouble == null) trouble = PlayerUtil.inTrouble(c.player());
                if (trouble) continue;
            }
            if (e.canRun(c)) eligible.add(e);
        }

        // Avoid repeating the previous category when something else is available
        List<BaseEvent> notLast = eligible.stream()
                .filter(e -> !e.category().name().equals(state.lastCategory())).toList();
        // If every eligible event shares the last category, the full list is used rather than
        // picking nothing.
        List<BaseEvent> pool = notLast.isEmpty() ? eligible : notLast;
        if (pool.isEmpty()) return null;

        // Weighted random choice
        int total = pool.stream().mapToInt(BaseEvent::weight).sum();
        // Example: weights 3 and 1 give total 4; rolls 0 to 2 leave roll at zero or above after
        // the first subtraction except when below 3, so 0 to 2 pick the first and roll 3 goes 3,
        // 0, -1 and picks the second.
        int roll = c.random().method_43048(total);
        for (BaseEvent e : pool) {
            roll -= e.weight();
            if (roll < 0) return e;
        }
        return pool.getLast();
    }

    private Director() {
    }
}
