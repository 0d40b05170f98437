package com.telvano.mixin;

import com.telvano.story.Stages;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When the night is skipped, reports every sleeping player and their bed
 * position to Stages before they are woken up.
 */
@Mixin(class_3218.class)
public abstract class ServerLevelMixin {

    /**
     * Runs at the start, before the original method wakes players, so each sleeper is still asleep
     * and still has a bed position.
     */
    @Inject(method = "method_23660", at = @At("HEAD"))
    private void telvano$onNightSkipped(CallbackInfo ci) {
        for (class_3222 player : ((class_3218) (Object) this).method_18456()) {
            if (player.method_6113()) {
                // Players with no stored bed position are skipped.
                player.method_18398().ifPresent(pos ->
                        Stages.onNightSlept(player, pos));
            }
        }
    }
}
