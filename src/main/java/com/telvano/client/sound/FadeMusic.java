/*
 * A self-ticking sound: age rises by one per tick, volume stays at 1.0 until age passes playTicks,
 * then falls linearly to zero over fadeTicks, when the instance stops itself.
 */
package com.telvano.client.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/** Plays its sound for playTicks, then fades out over fadeTicks and stops. */
@Environment(EnvType.CLIENT)
public class FadeMusic extends class_1101 {

    private final int playTicks;
    private final int fadeTicks;
    private int age;

    public FadeMusic(class_3414 sound, class_5819 random, int playTicks, int fadeTicks) {
        super(sound, class_3419.field_15253, random);
        this.playTicks = playTicks;
        this.fadeTicks = fadeTicks;
        this.field_5446 = false;
        this.field_5451 = 0;
        this.field_5442 = 1.0f;
        this.field_18936 = true;
        this.field_5440 = class_1113.class_1114.field_5478;
    }

    @Override
    public void method_16896() {
        age++;
        if (age <= playTicks) {
            return;
        }
        // With playTicks 100 and fadeTicks 40, age 120 gives 1 - 20/40 = 0.5; age 140 gives 0 and
        // stops. A fadeTicks of 0 yields an infinite quotient, stopping it on the first tick past
        // playTicks.
        float faded = 1.0f - (age - playTicks) / (float) fadeTicks;
        if (faded <= 0.0f) {
            this.field_5442 = 0.0f;
            this.method_24876();
        } else {
            this.field_5442 = faded;
        }
    }
}
