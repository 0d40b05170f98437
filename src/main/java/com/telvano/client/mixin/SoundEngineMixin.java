package com.telvano.client.mixin;

import com.telvano.client.sound.SoundStuff;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1140;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The single chokepoint every played sound passes: quiet sounds are dropped
 * here, and the rest may be displaced by SoundStuff.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1140.class)
public abstract class SoundEngineMixin {

    /**
     * Quiet sounds are cancelled before displacement, so a muted sound never ends the
     * wrong-direction phase.
     */
    @Inject(method = "method_4854", at = @At("HEAD"), cancellable = true)
    private void telvano$interceptSound(class_1113 instance, CallbackInfo ci) {
        if (SoundStuff.isQuiet(instance)) {
            ci.cancel();
            return;
        }
        SoundStuff.displace(instance);
    }
}
