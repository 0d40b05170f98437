/*
 * Replays sounds from Recorder in the overworld. findStart picks the first sampled record that
 * lies 6 to NEAR blocks from the player. run then schedules that record and each one after it
 * through Scheduler at its original time offset. It stops when the excerpt passes LENGTH ticks or
 * reaches a gap longer than MAX_GAP. play rebuilds each sound from its record type. canRun and run
 * each call findStart, so the start is searched again when the event runs, and run returns false
 * if nothing is found by then.
 */
package com.telvano.event.sound;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.story.Scheduler;
import com.telvano.world.Recorder;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Replays recorded sounds near the player at their recorded positions and
 * with their recorded timing.
 */
public class ReplayEvent extends BaseEvent {

    private static final double NEAR = 24.0;
    private static final int LENGTH = 1200;   // ticks of play excerpt
    private static final int MAX_GAP = 240;   // stop at long silences

    public ReplayEvent() {
        super("past_replay", Category.SOUND, 3, 2, 12, false);
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return ctx.player().method_37908().method_27983() == class_1937.field_25179
                && findStart(ctx) >= 0;
    }

    @Override
    public boolean run(Ctx ctx) {
        int start = findStart(ctx);
        if (start < 0) return false;
        Recorder rec = Recorder.get(ctx.server());
        class_3218 level = ctx.level();
        int t0 = rec.time(start);
        int prev = t0;
        for (int i = start; i < rec.size(); i++) {
            int time = rec.time(i);
            // Both limits use the record times. With t0 = 1000, a record at 2300 stops the loop
            // because 1300 > 1200. A record at 1500 that follows one at 1250 also stops it,
            // because 250 > 240.
            if (time - t0 > LENGTH || time - prev > MAX_GAP) break;
            prev = time;
            final int type = rec.type(i);
            final int data = rec.value(i);
            final class_2338 pos = rec.pos(i);
            // The extra 20 ticks delay the first sound by one second. Each lambda captures its own
            // final copies, so every scheduled call plays its own record.
            Scheduler.run(ctx.server(), 20 + (time - t0), () -> play(level, type, data, pos));
        }
        return true;
    }

    // Record types: 0 footstep, 1 broken block (data is the state id), 2 and 3 fixed sounds.
    private static void play(class_3218 level, int type, int data, class_2338 pos) {
        switch (type) {
            case Recorder.STEP -> {
                // A footstep uses the step sound of the block under the recorded position, read at
                // play time. It therefore follows the world as it is now.
                class_2680 under = level.method_8320(pos.method_10074());
                level.method_8396(null, pos, under.method_26231().method_10594(),
                        class_3419.field_15248, 0.35F, 1.0F);
            }
            // A break sound is taken from the state id stored with the record, so it still plays
            // after the block is gone.
            case Recorder.BREAK -> level.method_8396(null, pos,
                    class_2248.method_9531(data).method_26231().method_10595(),
                    class_3419.field_15245, 1.0F, 0.8F);
            case Recorder.DOOR_OPEN -> level.method_8396(null, pos,
                    class_3417.field_14664, class_3419.field_15245, 1.0F, 1.0F);
            case Recorder.DOOR_CLOSE -> level.method_8396(null, pos,
                    class_3417.field_14541, class_3419.field_15245, 1.0F, 1.0F);
            default -> {}
        }
    }

    /** First record, checking every fourth one, that lies between 6 and
     *  NEAR blocks from the player; -1 if there is none. */
    private static int findStart(Ctx ctx) {
        Recorder rec = Recorder.get(ctx.server());
        class_2338 here = ctx.player().method_24515();
        // Stepping by four samples only every fourth record, so a matching record that lies
        // between samples is never chosen as the start.
        for (int i = 0; i < rec.size(); i += 4) {
            // method_10262 returns the squared distance, hence the square root before comparing
            // against 6 and NEAR.
            double d = Math.sqrt(rec.pos(i).method_10262(here));
            if (d > 6 && d < NEAR) return i;
        }
        return -1;
    }
}
