package com.telvano.client.sound;

import com.telvano.client.mixin.AbstractSoundInstanceAccessor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_746;

/**
 * Timed sound tricks on the client:
 *
 * - WRONG DIRECTION: the next nearby block sound is mirrored to the other
 *   side of the player.
 * - QUIET: sounds of a fixed set of categories are dropped for a while.
 * - STEP ECHO: while active, walking queues quieter footstep sounds that play
 *   a few ticks later behind the player.
 */
@Environment(EnvType.CLIENT)
public final class SoundStuff {

    /** Walked blocks between echoed steps. */
    private static final double STEP_DIST = 2.0;
    /** Ticks between a step and its echo. */
    private static final int STEP_WAIT = 7;

    /** The categories muted while quiet is active. */
    private static final Set<class_3419> QUIET = Set.of(
            class_3419.field_15256,
            class_3419.field_15252,
            class_3419.field_15251,
            class_3419.field_15254
    );

    private static int echoTicks;
    private static int wrongTicks;
    private static int quietTicks;

    /** Walk distance since the last echoed step. */
    private static double walked;

    /**
     * playAt is a world time in ticks; pitch is fixed when the step is queued.
     */
    private record Step(long playAt, class_243 pos, class_3414 sound, float pitch) {
    }

    private static class_243 lastPos = class_243.field_1353;
    /**
     * Steps are queued in time order, so playSteps only needs to look at the head.
     */
    private static final Deque<Step> PENDING = new ArrayDeque<>();

    private SoundStuff() {
    }

    public static void echoSteps(int duration) {
        echoTicks = duration;
        walked = 0.0;
    }

    public static void setWrongDir(int duration) {
        wrongTicks = duration;
    }

    public static void startQuiet(int duration) {
        quietTicks = duration;
    }

    public static void reset() {
        echoTicks = 0;
        wrongTicks = 0;
        quietTicks = 0;
        PENDING.clear();
    }

    public static void tick(class_310 mc) {
        class_746 player = mc.field_1724;
        // Leaving a world clears every phase and the queue, so nothing carries into the next
        // world.
        if (player == null || mc.field_1687 == null) {
            reset();
            return;
        }
        if (wrongTicks > 0) {
            wrongTicks--;
        }
        if (quietTicks > 0) {
            quietTicks--;
        }
        // Due steps play before new ones are queued, so a new step always waits the full
        // STEP_WAIT.
        playSteps(mc);
        stepTick(mc, player);
    }

    private static void stepTick(class_310 mc, class_746 player) {
        class_243 pos = player.method_19538();
        if (echoTicks <= 0) {
            // lastPos keeps tracking while the echo is off, so its first
            // measured step is not a jump from an old position
            lastPos = pos;
            return;
        }
        echoTicks--;
        // Only horizontal movement counts, so falling or jumping adds nothing to the walked
        // distance.
        double horizontalSpeed = pos.method_1020(lastPos).method_18805(1.0, 0.0, 1.0).method_1033();
        lastPos = pos;

        // only grounded movement makes echoed footsteps
        if (!player.method_24828()) {
            return;
        }
        // Movement under 0.02 per tick counts as standing still.
        if (horizontalSpeed > 0.02) {
            walked += horizontalSpeed;
            if (walked >= STEP_DIST) {
                // Subtracting rather than zeroing keeps the leftover, so a steady walk echoes
                // every 2 blocks.
                walked -= STEP_DIST;
                addStep(mc, player);
            }
        } else if (walked > 0.3) {
            // stopping after a partial stride echoes one last step
            walked = 0.0;
            addStep(mc, player);
        }
    }

    /**
     * Queues a delayed step sound of the block under the player, placed
     * behind them.
     */
    private static void addStep(class_310 mc, class_746 player) {
        class_2338 under = player.method_24515().method_10074();
        // The sound comes from the block below the player's feet.
        class_3414 step = mc.field_1687.method_8320(under).method_26231().method_10594();
        // behind the player along their movement, or their look direction
        // when standing still; on the player if neither is horizontal
        class_243 facing = player.method_18798().method_18805(1.0, 0.0, 1.0);
        if (facing.method_1033() < 0.01) {
            facing = player.method_5720().method_18805(1.0, 0.0, 1.0);
        }
        class_243 where = facing.method_1033() < 0.01
                ? player.method_19538()
                : player.method_19538().method_1020(facing.method_1029().method_1021(2.5));
        PENDING.addLast(new Step(
                mc.field_1687.method_8510() + STEP_WAIT, where, step,
                0.88f + player.method_59922().method_43057() * 0.08f));
    }

    private static void playSteps(class_310 mc) {
        long now = mc.field_1687.method_8510();
        // Runs until no step is due, so several due in the same tick all play.
        while (!PENDING.isEmpty() && PENDING.peekFirst().playAt() <= now) {
            Step step = PENDING.removeFirst();
            // quieter than real footsteps
            mc.field_1687.method_8486(step.pos().field_1352, step.pos().field_1351, step.pos().field_1350,
                    step.sound(), class_3419.field_15248, 0.32f, step.pitch(), false);
        }
    }

    /** Sounds of the muted categories stay silent while quiet is active. */
    public static boolean isQuiet(class_1113 instance) {
        return quietTicks > 0 && QUIET.contains(instance.method_4774());
    }

    /**
     * Mirrors the next block sound within 8 blocks to the other side of the
     * player, then ends the wrong-direction phase.
     */
    public static void displace(class_1113 instance) {
        // Only block sounds of the category checked here that extend class_1102 can be moved,
        // since the accessor targets that class.
        if (wrongTicks <= 0 || instance.method_4774() != class_3419.field_15245
                || !(instance instanceof class_1102 abstractInstance)) {
            return;
        }
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null) {
            return;
        }
        class_243 soundPos = new class_243(instance.method_4784(), instance.method_4779(), instance.method_4778());
        // Sounds more than 8 blocks away are left in place and the phase keeps waiting.
        if (soundPos.method_1022(player.method_19538()) > 8.0) {
            return;
        }
        // mirror the sound through the player's position
        class_243 away = player.method_19538().method_1019(player.method_19538().method_1020(soundPos));
        AbstractSoundInstanceAccessor accessor = (AbstractSoundInstanceAccessor) abstractInstance;
        accessor.telvano$setX(away.field_1352);
        accessor.telvano$setY(away.field_1351);
        accessor.telvano$setZ(away.field_1350);
        // Only the first sound that qualifies is mirrored.
        wrongTicks = 0;
    }
}
