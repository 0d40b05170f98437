/*
 * Wraps the call that builds the death-message text inside the player's death handling, asking
 * SecondPlayer for a replacement first.
 */
package com.telvano.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telvano.story.SecondPlayer;

import net.minecraft.class_1283;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Lets SecondPlayer replace the death message; the original one is used
 * when it returns null.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerMixin {

    @WrapOperation(method = "method_6078",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1283;method_5548()Lnet/minecraft/class_2561;"))
    private class_2561 telvano$replaceDeathMessage(class_1283 source,
                                                            Operation<class_2561> original) {
        // SecondPlayer is asked each time this call is reached. When it supplies a message, the
        // original call is skipped, so the damage source never builds its own text.
        class_2561 custom = SecondPlayer.deathMsg((class_3222) (Object) this);
        return custom != null ? custom : original.call(source);
    }
}
