package com.telvano.night;

import com.telvano.player.PlayerUtil;
import com.telvano.story.Config;
import com.telvano.story.ModState;

import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1588;
import net.minecraft.class_1928;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Night-time effects from stage 1 on. Everything here runs off {@link ModState}:
 *
 * <ul>
 *   <li>Nights run slower, by the stage's slow factor.</li>
 *   <li>From stage 3, each nightfall winds the day count back to a multiple of
 *       eight while the daylight cycle is on.</li>
 *   <li>Extra hostile mobs spawn around a player on the surface.</li>
 *   <li>From stage 2 the time-since-rest stat keeps climbing while awake;
 *       {@link #insomnia} reads it back.</li>
 * </ul>
 */
public final class NightStuff {

    /** Mobs the extra night spawns are picked from; doubled entries come twice as often. */
    private static final List<class_1299<? extends class_1308>> NIGHT_MOBS = List.of(
            class_1299.field_6051, class_1299.field_6051,
            class_1299.field_6137, class_1299.field_6137,
            class_1299.field_6079,
            class_1299.field_6046);

    /** Fractional ticks of day-time debt: sub-tick slowdowns accumulate and
     *  are subtracted when whole. */
    private static double debt = 0;

    private NightStuff() {}

    /**
     * The previous tick's night flag, so nightStart fires only on the switch from day to night.
     */
    private static boolean nightBefore = false;

    public static void tick(MinecraftServer server, ModState s) {
        if (s.stage() < 1 || s.finished()) return;
        class_3222 p = server.method_3760().method_14571().getFirst();
        class_3218 overworld = server.method_30002();
        boolean night = overworld.method_23886();

        // This fires once per nightfall. After reset() it can fire again if night is already
        // underway.
        if (night && !nightBefore) nightStart(overworld, s);
        nightBefore = night;

        if (night) {
            slowNight(overworld, s);
            if (server.method_3780() % Config.EXTRA_SPAWN == 0 && PlayerUtil.onSurface(p))
                extraMobs(overworld, p, s.stage());
        }
        speedPhantoms(server, p, s);
    }

    /** Called when night begins. From stage 3, with the daylight cycle on, the day
     *  count is wound back to the last multiple of eight. */
    private static void nightStart(class_3218 overworld, ModState s) {
        // once the copy is found, every night after it is counted
        if (s.foundCopy()) s.addNightAfter();
        if (s.stage() >= 3
                && overworld.method_8450().method_8355(class_1928.field_19396))
            repeatNight(overworld);
    }

    private static void repeatNight(class_3218 overworld) {
        long time = overworld.method_8532();
        long day = time / 24000;
        long clock = time % 24000;
        // round the day down to a multiple of eight, keeping the time of day
        long snapped = day - Math.floorMod(day, 8);
        // Keeping the clock value means the night continues where it was, only on an earlier day.
        if (snapped != day) overworld.method_29199(snapped * 24000 + clock);
    }

    /** Night runs slow: the stage's factor accumulates as debt, and each whole tick
     *  of it sets the clock back by one. */
    private static void slowNight(class_3218 overworld, ModState s) {
        double factor = Config.slowFactor(s.stage());
        // Slowing is skipped when the daylight cycle is off, since the clock is frozen then
        // anyway.
        if (factor <= 0 || !overworld.method_8450().method_8355(class_1928.field_19396))
            return;
        debt += factor;
        // With a factor of 0.25, the clock is set back one tick every fourth tick, so night runs
        // at 3/4 speed.
        if (debt >= 1.0) {
            debt -= 1.0;
            overworld.method_29199(overworld.method_8532() - 1);
        }
    }

    /** From stage 2, adds to the time-since-rest stat every other tick while awake. */
    private static void speedPhantoms(MinecraftServer server, class_3222 p, ModState s) {
        if (s.stage() < 2 || p.method_6113()) return;
        // Adding one on every other tick on top of the normal count makes the stat rise about 1.5
        // times as fast.
        if (server.method_3780() % 2 == 0)
            p.method_7342(class_3468.field_15419.method_14956(class_3468.field_15429), 1);
    }

    /** 0 up to INSOMNIA_START ticks since rest, rising to 1 at INSOMNIA_FULL; always 0 before stage 2. */
    public static float insomnia(class_3222 p, ModState s) {
        if (s.stage() < 2) return 0f;
        int timeSinceRest = p.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15429));
        // For example, 45000 ticks since rest gives 0.5.
        return class_3532.method_15363((timeSinceRest - Config.INSOMNIA_START)
                / (float) (Config.INSOMNIA_FULL - Config.INSOMNIA_START), 0f, 1f);
    }

    /** Spawns the stage's extra mob count in dark, open spots 26 to 44 blocks
     *  around the player — never on peaceful, and not while 14 hostiles are
     *  already within 48 blocks. */
    private static void extraMobs(class_3218 level, class_3222 p, int stage) {
        // Peaceful would despawn hostile mobs right away, so none are spawned.
        if (level.method_8407() == class_1267.field_5801) return;
        int budget = Config.extraMobCount(stage);
        if (budget <= 0) return;
        // no more than MOB_CAP hostiles within 48 blocks
        if (level.method_18467(class_1588.class,
                p.method_5829().method_1014(48)).size() >= Config.MOB_CAP) return;
        class_5819 r = level.method_8409();
        for (int i = 0; i < budget; i++) {
            // try up to 12 random nearby columns, spawn at the first that fits
            for (int attempt = 0; attempt < 12; attempt++) {
                double ang = r.method_43058() * Math.PI * 2.0;
                // The distance is 26 plus up to 18, giving 26 to 44 blocks, which is past the
                // usual no-spawn distance around the player.
                double dist = 26 + r.method_43058() * 18;
                int x = class_3532.method_15357(p.method_23317() + Math.cos(ang) * dist);
                int z = class_3532.method_15357(p.method_23321() + Math.sin(ang) * dist);
                class_2338 ground = new class_2338(x,
                        level.method_8624(class_2902.class_2903.field_13203, x, z), z);
                if (!level.method_22340(ground) || !level.method_8311(ground)) continue;
                // The spot needs zero block light, two air blocks for the mob's body, and solid
                // ground beneath.
                if (level.method_8314(class_1944.field_9282, ground) > 0
                        || !level.method_8320(ground).method_26215()
                        || !level.method_8320(ground.method_10084()).method_26215()
                        || !level.method_8320(ground.method_10074()).method_26216(level, ground.method_10074()))
                    continue;
                if (!level.method_8316(ground.method_10074()).method_15769()) continue;
                class_1308 mob = NIGHT_MOBS.get(r.method_43048(NIGHT_MOBS.size())).method_5883(level);
                // If the entity cannot be created, all remaining spawns this round are abandoned.
                if (mob == null) return;
                mob.method_5808(ground.method_10263() + 0.5, ground.method_10264(), ground.method_10260() + 0.5,
                        r.method_43057() * 360f, 0f);
                // A mob that would collide is discarded, and another column is tried.
                if (!level.method_17892(mob)) { mob.method_31472(); continue; }
                mob.method_5943(level, level.method_8404(ground),
                        class_3730.field_16459, null);
                level.method_8649(mob);
                // One spawn uses up one unit of the budget; failing all 12 tries uses it up too.
                break;
            }
        }
    }

    public static void reset() {
        debt = 0;
        nightBefore = false;
    }
}
