/*
 * Logs the player's steps, block breaks and door uses as a capped event list held in three
 * parallel arrays: a recording-clock tick, a packed position, and an int holding type and value.
 * Events come from the door listener installed by register, from tick for steps, and from onBreak,
 * and each passes isOn before add appends it. The arrays start at 256 entries and double up to
 * CAPACITY. method_75 writes only the used part and load pads it back.
 */
package com.telvano.world;

import com.telvano.story.ModState;

import java.util.Arrays;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class Recorder extends class_18 {
    private static final String NAME = "telvano_past";
    private static final class_18.class_8645<Recorder> FACTORY = new class_18.class_8645<>(Recorder::new, Recorder::load, null);

    private static final int CAPACITY = 6000;
    private static final double STEP_DIST = 1.4;

    public static final int STEP = 0;
    public static final int BREAK = 1; // value = block state id
    public static final int DOOR_OPEN = 2;
    public static final int DOOR_CLOSE = 3;

    private int size;
    private int[] times = new int[256];
    private long[] positions = new long[256];
    private int[] data = new int[256];

    /** Ticks counted while recording is on. */
    private int clock;

    public static Recorder get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(FACTORY, NAME);
    }

    // --- Collection (server tick) ---------------------------------------

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                // The door's current value of class_2323.field_10945 picks the event: true records
                // DOOR_CLOSE, false records DOOR_OPEN, both with value 0.
                class_2680 state = world.method_8320(hit.method_17777());
                // An iron door does not open by hand, so its use changes nothing to record.
                if (state.method_26204() instanceof class_2323 && !state.method_27852(class_2246.field_9973)
                        && isOn(serverPlayer)) {
                    get(serverPlayer.field_13995).add(
                            state.method_11654(class_2323.field_10945) ? DOOR_CLOSE : DOOR_OPEN,
                            hit.method_17777(), 0);
                }
            }
            // Returned for every use, recorded or not, so recording never changes how the use is
            // handled.
            return class_1269.field_5811;
        });
    }

    /**
     * Static and not saved, so it is shared by all calls and starts again from its initial value
     * after a restart.
     */
    private static class_243 lastStep = class_243.field_1353;

    /** Records only up to stage 1, in the overworld, until the capacity is full. */
    public static boolean isOn(class_3222 player) {
        // Reads the saved size, so once 6000 events exist every source stops before reaching add.
        return ModState.get(player.field_13995).stage() <= 1
                && player.method_37908().method_27983() == class_1937.field_25179
                && get(player.field_13995).size < CAPACITY;
    }

    public static void tick(MinecraftServer server) {
        class_3222 player = server.method_3760().method_14571().getFirst();
        if (!isOn(player)) {
            return;
        }
        Recorder recorder = get(server);
        // Advances only while recording is on, so stored times skip any stretch spent past stage 1
        // or outside the overworld.
        recorder.clock++;
        // Steps are sampled every 4 ticks, on the ground, and only every 1.4 blocks
        if (recorder.clock % 4 != 0 || !player.method_24828() || player.method_19538().method_1020(lastStep).method_37267() < STEP_DIST) {
            return;
        }
        lastStep = player.method_19538();
        recorder.add(STEP, player.method_24515(), 0);
    }

    public static void onBreak(class_3222 player, class_2338 pos, class_2680 state) {
        if (isOn(player)) {
            get(player.field_13995).add(BREAK, pos, class_2248.method_9507(state));
        }
    }

    private void add(int type, class_2338 pos, int value) {
        if (size >= times.length) {
            // Growth runs 256, 512, 1024, 2048, 4096, then 6000 instead of 8192. Once full,
            // newSize stays 6000 and the check below drops the event.
            int newSize = Math.min(CAPACITY, times.length * 2);
            times = Arrays.copyOf(times, newSize);
            positions = Arrays.copyOf(positions, newSize);
            data = Arrays.copyOf(data, newSize);
        }
        if (size >= times.length) {
            return; // Hard cap reached
        }
        times[size] = clock;
        positions[size] = pos.method_10063();
        // Type sits in the top 8 bits and value in the low 24, so values above 0xFFFFFF lose their
        // high bits. BREAK with value 0x1234 packs to 0x01001234, and type() unpacks it with an
        // unsigned shift.
        data[size] = (type << 24) | (value & 0xFFFFFF);
        size++;
        method_80();
    }

    // --- Read access ----------------------------------------------------

    public int size() {
        return size;
    }

    /**
     * The accessors check no bounds against size, so callers must keep i below size().
     */
    public int time(int i) {
        return times[i];
    }

    public class_2338 pos(int i) {
        return class_2338.method_10092(positions[i]);
    }

    public int type(int i) {
        return data[i] >>> 24;
    }

    public int value(int i) {
        return data[i] & 0xFFFFFF;
    }

    // --- SavedData ------------------------------------------------------

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10569("clock", clock);
        tag.method_10539("times", Arrays.copyOf(times, size));
        tag.method_10564("positions", Arrays.copyOf(positions, size));
        tag.method_10539("data", Arrays.copyOf(data, size));
        return tag;
    }

    private static Recorder load(class_2487 tag, class_7225.class_7874 provider) {
        Recorder recorder = new Recorder();
        recorder.clock = tag.method_10550("clock");
        int[] times = tag.method_10561("times");
        long[] positions = tag.method_10565("positions");
        int[] data = tag.method_10561("data");
        // Uses the shortest of the three arrays, so mismatched lengths drop the unmatched tail.
        recorder.size = Math.min(times.length, Math.min(positions.length, data.length));
        // At least 256 so add can still grow: from an empty array, times.length * 2 would stay 0
        // and every event would be dropped.
        int cap = Math.max(256, recorder.size);
        recorder.times = Arrays.copyOf(times, cap);
        recorder.positions = Arrays.copyOf(positions, cap);
        recorder.data = Arrays.copyOf(data, cap);
        return recorder;
    }
}
