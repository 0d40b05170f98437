package com.telvano.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * A brief fade to black: full black for the first half, then fading back.
 * It always fades back to nothing on its own.
 */
@Environment(EnvType.CLIENT)
public final class Blackout {

    private static int ticks;
    private static int total;

    private Blackout() {
    }

    public static void start(int duration) {
        ticks = duration;
        total = duration;
    }

    public static boolean active() {
        return ticks > 0;
    }

    public static void reset() {
        ticks = 0;
        total = 0;
    }

    /** Counts down once a client tick, so the length does not depend on the frame rate. */
    public static void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }

    public static void render(class_332 g) {
        if (ticks <= 0) {
            return;
        }
        // Progress runs from just above 0 toward 1 as ticks count down; for total 20, after the
        // tenth tick ticks is 10, so progress is 0.5 and the screen is still fully black.
        float progress = 1.0f - ticks / (float) Math.max(1, total);
        // Past halfway the opacity falls linearly, nearly reaching 0 on the last tick; Math.max
        // guards a zero total.
        float opacity = progress < 0.5f ? 1.0f : 1.0f - (progress - 0.5f) * 2.0f;
        opacity = class_3532.method_15363(opacity, 0.0f, 1.0f);
        int alpha = class_3532.method_15375(opacity * 255.0f) << 24;
        g.method_25294(0, 0, g.method_51421(), g.method_51443(), alpha);
    }
}
