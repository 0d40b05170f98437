/*
 * Invoker mixin exposing two inner methods of the map saved-data class. Other code can add a
 * decoration by id at x and z, with a rotation and an optional name, and can remove one by its id.
 */
package com.telvano.mixin;

import net.minecraft.class_1936;
import net.minecraft.class_22;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_9428;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_22.class)
public interface MapItemSavedDataInvoker {
    @Invoker("method_107")
    void telvano$addDecoration(class_6880<class_9428> type, @Nullable class_1936 level,
                                        String id, double x, double z, double rotation, @Nullable class_2561 name);

    @Invoker("method_32368")
    void telvano$removeDecoration(String id);
}
