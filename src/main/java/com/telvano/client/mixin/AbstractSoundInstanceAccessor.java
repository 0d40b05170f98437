/*
 * Exposes setters for three coordinate fields of the sound instance class, which
 * SoundStuff.displace uses to move a nearby block sound before the engine plays it.
 */
package com.telvano.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1102;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_1102.class)
public interface AbstractSoundInstanceAccessor {

    @Accessor("field_5439")
    void telvano$setX(double x);

    @Accessor("field_5450")
    void telvano$setY(double y);

    @Accessor("field_5449")
    void telvano$setZ(double z);
}
