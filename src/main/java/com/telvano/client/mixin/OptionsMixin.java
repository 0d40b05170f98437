package com.telvano.client.mixin;

import com.telvano.client.ClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shrinks the effective render distance by ClientData.shrinkNow while in a
 * world. It never goes below SMALLEST, and never below a smaller distance
 * you set yourself.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_315.class)
public abstract class OptionsMixin {

    /** Lower bound for the shrunken render distance; never zero. */
    private static final int SMALLEST = 4;

    /**
     * Applied at return so the player's own setting is read first and only the result is changed.
     */
    @Inject(method = "method_38521", at = @At("RETURN"), cancellable = true)
    private void telvano$closeIn(CallbackInfoReturnable<Integer> cir) {
        int now = ClientData.shrinkNow;
        if (now <= 0 || class_310.method_1551().field_1687 == null) {
            return;
        }
        int dist = cir.getReturnValueI();
        // For a setting of 12 and shrinkNow 10 this gives 4; a setting of 3 stays 3, since the
        // floor is the smaller of the two.
        cir.setReturnValue(Math.max(Math.min(dist, SMALLEST), dist - now));
    }
}
