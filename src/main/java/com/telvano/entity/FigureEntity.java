/*
 * Defines an entity with two caller-set flags, hunter and onlyShadow, on top of class_1314. The
 * constructor calls method_5803 and method_5971 and configures its navigation only when it is a
 * class_1409. method_5959 adds three entries to field_6201 at priorities 0 to 2. Only hunter is
 * stored in NBT, so onlyShadow is false on an entity read back from saved data.
 */
package com.telvano.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1409;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_4255;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class FigureEntity extends class_1314 {
    private boolean hunter;
    private boolean onlyShadow;

    public FigureEntity(class_1299<? extends FigureEntity> type, class_1937 world) {
        super(type, world);
        this.method_5803(true);
        this.method_5971();
        if (this.method_5942() instanceof class_1409 nav) {
            nav.method_6363(true);
        }
    }

    /**
     * Starts from class_1314.method_26828 with four attribute overrides; ModEntities registers
     * this builder as the defaults for FIGURE.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.26D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23717, 64.0D);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(2, new class_4255(this, false));
    }

    public boolean isHunter() {
        return hunter;
    }

    public void setHunter(boolean hunter) {
        this.hunter = hunter;
    }

    public boolean isShadow() {
        return onlyShadow;
    }

    public void setShadow(boolean onlyShadow) {
        this.onlyShadow = onlyShadow;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected void method_6087(class_1297 entity) {
    }

    // Stays rendered up to 256 blocks away (squared distance)
    @Override
    public boolean method_5640(double d) {
        return d < 256.0 * 256.0;
    }

    @Override
    public boolean method_5974(double d) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Keep this key in step with the read in method_5749, which restores the same flag.
        nbt.method_10556("Hunter", hunter);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        hunter = nbt.method_10577("Hunter");
    }
}
