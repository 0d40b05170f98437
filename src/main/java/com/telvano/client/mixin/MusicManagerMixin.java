/*
 * Runs at the start of the music manager's method_18669; inside a world with
 * ClientData.musicAllowed false, it calls method_4859 on the manager and cancels the rest of that
 * method.
 */
package com.telvano.client.mixin;

import com.telvano.client.ClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1142;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While in a world, real music is stopped and kept from starting unless
 * ClientData allows it.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1142.class)
public abstract class MusicManagerMixin {

    @Inject(method = "method_18669", at = @At("HEAD"), cancellable = true)
    private void telvano$silenceMusic(CallbackInfo ci) {
        // When field_1687 is null the hook does nothing, so outside a world the original method
        // runs unchanged.
        if (class_310.method_1551().field_1687 != null && !ClientData.musicAllowed) {
            ((class_1142) (Object) this).method_4859();
            // Cancelling skips the remaining body on every call while the condition holds.
            ci.cancel();
        }
    }
}
