package com.telvano.night;

import com.telvano.player.PlayerUtil;
import com.telvano.story.Config;
import com.telvano.story.ModState;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * From stage 1, while the player is in a cave, a sound now and then plays somewhere
 * close on a ring around them.
 */
public final class CaveSounds {

    /** Server tick at which the next sound plays; 0 while the player is outside a cave. */
    private static long nextSoundAt = 0;

    private CaveSounds() {}

    public static void tick(MinecraftServer server, ModState s) {
        if (s.finished() || s.stage() < 1) return;
        // Only the first player in the list is used; this assumes at least one player is online.
        class_3222 p = server.method_3760().method_14571().getFirst();
        long now = server.method_3780();

        if (!PlayerUtil.inCave(p)) {
            // Leaving the cave resets the timer, so the next entry gets the grace period again.
            nextSoundAt = 0;
            return;
        }
        class_5819 r = p.method_59922();
        // first entry into the cave gets a short grace period, not an instant sound
        if (nextSoundAt == 0) {
            // The first wait uses the same random delay as between sounds.
            nextSoundAt = now + Config.caveSoundTime(r);
            return;
        }
        if (now < nextSoundAt) return;
        // The next time is set before playing, so each sound schedules the one after it.
        nextSoundAt = now + Config.caveSoundTime(r);

        // a point on a ring around the player, 10 to 22 blocks out
        double angle = r.method_43058() * Math.PI * 2.0;
        // The radius is 10 plus up to 12, giving 10 to 22 blocks; the height is offset by -3 to
        // +3.
        double radius = 10.0 + r.method_43058() * 12.0;
        class_2338 at = class_2338.method_49637(
                p.method_23317() + Math.cos(angle) * radius,
                p.method_23318() + r.method_43048(7) - 3,
                p.method_23321() + Math.sin(angle) * radius);

        class_3218 level = p.method_51469();
        switch (r.method_43048(4)) {
            case 0 -> play(level, at, class_3417.field_15211,
                    0.7f, 0.6f);
            case 1 -> play(level, at, class_3417.field_15026,
                    0.6f, 0.5f);
            case 2 -> play(level, at, class_3417.field_15102,
                    0.35f, 1.3f);
            default -> play(level, at, class_3417.field_14564.comp_349(),
                    0.9f, 0.8f + r.method_43057() * 0.3f);
        }
    }

    private static void play(class_3218 level, class_2338 at, class_3414 sound,
                             float volume, float pitch) {
        // A null source player means everyone nearby hears it, including the player it was aimed
        // at.
        level.method_8396(null, at, sound, class_3419.field_15256, volume, pitch);
    }

    public static void reset() {
        nextSoundAt = 0;
    }
}
