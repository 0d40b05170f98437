/*
 * Wraps the inner call that places a block state during item placement. It runs that call
 * unchanged, and passes each successful server-side placement by a player to BlockEvents.onPlaced
 * with the context's position and the placed state.
 */
package com.telvano.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telvano.world.BlockEvents;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Reports blocks placed by players on the server to BlockEvents. */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {

    @WrapOperation(method = "method_7712",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1747;method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z"))
    private boolean telvano$trackPlacement(class_1747 item, class_1750 context,
                                                    class_2680 state, Operation<Boolean> original) {
        // The original call runs first, so its result is returned as-is and tracking happens only
        // after it succeeded.
        boolean placed = original.call(item, context, state);
        // method_8608 is the client-side check, so client calls are ignored, as are placements
        // whose placer is not a server player or is absent.
        if (placed && !context.method_8045().method_8608()
                && context.method_8036() instanceof class_3222 player) {
            BlockEvents.onPlaced(player, context.method_8037(), state);
        }
        return placed;
    }
}
