package com.telvano.story;

import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Short sound cues played only to the given player.
 */
public final class Stingers {
    private Stingers() {
    }

    /** Two notes, the second one slightly later and lower. */
    public static void seen(class_3222 player) {
        // The second note is 18 ticks later, slightly quieter and at a lower pitch.
        player.method_17356(class_3417.field_38068, class_3419.field_15256, 1.0F, 0.6F);
        Scheduler.run(player.field_13995, 18, () ->
                player.method_17356(class_3417.field_38068, class_3419.field_15256, 0.9F, 0.55F));
    }

    public static void approach(class_3222 player) {
        player.method_17356(class_3417.field_23792.comp_349(), class_3419.field_15256, 1.0F, 0.5F);
    }

    public static void contact(class_3222 player) {
        player.method_17356(class_3417.field_14802, class_3419.field_15256, 1.0F, 0.5F);
    }
}
