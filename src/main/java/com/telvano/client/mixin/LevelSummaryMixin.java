/*
 * Intercepts method_249 on the summary at its start; when FakeLastPlayed supplies a value, that
 * value is returned and the original body never runs.
 */
package com.telvano.client.mixin;

import com.telvano.client.FakeLastPlayed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_34;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets FakeLastPlayed replace the last-played time a world summary reports.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_34.class)
public abstract class LevelSummaryMixin {

    @Inject(method = "method_249", at = @At("HEAD"), cancellable = true)
    private void telvano$fakeLastPlayed(CallbackInfoReturnable<Long> cir) {
        // An empty Optional leaves the callback untouched, so the original method continues and
        // reports its real value.
        FakeLastPlayed.getFor((class_34) (Object) this).ifPresent(cir::setReturnValue);
    }
}
