/*
 * Hooks the renderer's method_3192 so FakeScreenshots.afterWorld runs once per call, immediately
 * after the method_3188 invocation inside it returns.
 */
package com.telvano.client.mixin;

import com.telvano.client.FakeScreenshots;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets FakeScreenshots grab the frame right after the world is rendered,
 * before the HUD is drawn over it.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Shift.AFTER places the callback just past that invocation; without it the hook would fire
     * before method_3188 runs, ahead of the world rendering.
     */
    @Inject(method = "method_3192", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_757;method_3188(Lnet/minecraft/class_9779;)V",
            shift = At.Shift.AFTER))
    private void telvano$afterWorld(class_9779 deltaTracker, boolean tick,
                                             CallbackInfo ci) {
        // The client is looked up on each call, so the mixin keeps no state of its own.
        FakeScreenshots.afterWorld(class_310.method_1551());
    }
}
