/*
 * Accessor mixin that gives other code read access to two selector fields of a mob: its goal
 * selector and its target selector.
 */
package com.telvano.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobAccessor {
    @Accessor("field_6201")
    class_1355 telvano$getGoalSelector();

    @Accessor("field_6185")
    class_1355 telvano$getTargetSelector();
}
