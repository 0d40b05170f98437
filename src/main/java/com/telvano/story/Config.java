/*
 * Holds tick-count constants and random durations for pacing, selected by level id. Switch
 * defaults cover every id not listed, so ids above the cases and negative ids share the last
 * branch.
 */
package com.telvano.story;

import net.minecraft.class_5819;

/** Timing and pacing constants, in ticks. */
public final class Config {
    /**
     * 20 ticks a second times 60, so 1200 ticks.
     */
    public static final int MINUTE = 20 * 60;

    public static final long NIGHT_SLEPT = 180 * 20;
    public static final long FIRST_EVENT = 10 * MINUTE;
    public static final long STAGE0_MAX = 30 * MINUTE;
    public static final long SAME_GAP = 15 * MINUTE;
    /** The check happens every second. */
    public static final int CHECK_TIME = 20;
    public static final long BONUS = 8 * MINUTE;

    public static final long RETRY = 3 * MINUTE;
    public static final int CHICKEN_WARMUP = 15 * 20;
    public static final int CHICKEN_MOVE = 10 * 20;
    public static final int EXTRA_SPAWN = 12 * 20;
    public static final int MOB_CAP = 14;
    public static final long SHRINK_INTERVAL = 6 * MINUTE;
    public static final int MAX_SHRINK = 16;

    public static final int INSOMNIA_START = 25 * MINUTE;
    public static final int INSOMNIA_FULL = 50 * MINUTE;

    /**
     * Levels 1 to 3 have fixed lengths; any other id, including 0, gets Long.MAX_VALUE.
     */
    public static long stageLength(int levelId) {
        return switch (levelId) {
            case 1 -> 30 * MINUTE;
            case 2 -> 45 * MINUTE;
            case 3 -> 40 * MINUTE;
            default -> Long.MAX_VALUE;
        };
    }

    public static long firstDelay(class_5819 random) {
        return minutes(random, 2, 4);
    }

    public static long timeBetween(int levelId, class_5819 random) {
        return switch (levelId) {
            // Levels 0 and 1 share 7 to 12 minutes; level 2 gets 5 to 9, and every other id gets 4
            // to 7.
            case 0 -> minutes(random, 7, 12);
            case 1 -> minutes(random, 7, 12);
            case 2 -> minutes(random, 5, 9);
            default -> minutes(random, 4, 7);
        };
    }

    /** About 150 percent of the given minimum, rounded up. */
    public static int maxCount(int min) {
        // For example maxCount(24) = ceil(36.0) = 36 and maxCount(15) = ceil(22.5) = 23.
        return (int) Math.ceil(min * 1.5);
    }

    public static int chickenMin(int levelId) {
        // Paired with chickenMax below as 24 and 32, 20 and 28, 16 and 24, each maximum being 8
        // above its minimum.
        return switch (levelId) {
            case 0, 1 -> 24;
            case 2 -> 20;
            default -> 16;
        };
    }

    public static int chickenMax(int levelId) {
        return switch (levelId) {
            case 0, 1 -> 32;
            case 2 -> 28;
            default -> 24;
        };
    }

    public static int quirkTime(class_5819 random) {
        // If method_43048(210) yields 0 to 209, this gives 150 to 359 seconds, so 3000 to 7180
        // ticks.
        return (150 + random.method_43048(210)) * 20;
    }

    public static int caveSoundTime(class_5819 random) {
        // Likewise 30 to 89 seconds, so 600 to 1780 ticks.
        return (30 + random.method_43048(60)) * 20;
    }

    public static int respawnApproach(class_5819 random) {
        // Likewise 90 to 179 seconds, so 1800 to 3580 ticks.
        return (90 + random.method_43048(90)) * 20;
    }

    public static int respawnHit(class_5819 random) {
        // Likewise 120 to 239 seconds, so 2400 to 4780 ticks.
        return (120 + random.method_43048(120)) * 20;
    }

    public static double slowFactor(int levelId) {
        return switch (levelId) {
            // Levels 0 and 1 get a factor of 0.0, while ids above 2 get 0.375.
            case 0, 1 -> 0.0;
            case 2 -> 0.23;
            default -> 0.375;
        };
    }

    public static int extraMobCount(int levelId) {
        return switch (levelId) {
            case 0, 1 -> 0;
            case 2 -> 1;
            default -> 2;
        };
    }

    private static long minutes(class_5819 random, int min, int max) {
        // The bound max - min + 1 makes both ends reachable with a 0-based result; minutes(random,
        // 7, 12) uses bound 6 and gives 8400 to 14400 ticks. The long cast makes the product long
        // arithmetic.
        return (min + random.method_43048(max - min + 1)) * (long) MINUTE;
    }

    private Config() {
    }
}
