package com.telvano.client.render;

import com.telvano.entity.FigureEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_922;

@Environment(EnvType.CLIENT)
public class FigureRenderer extends class_922<FigureEntity, class_591<FigureEntity>> {

    /**
     * The 0.5 is the shadow radius.
     */
    public FigureRenderer(class_5617.class_5618 context) {
        // the wide-armed player model
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public void method_4054(FigureEntity entity, float entityYaw, float partialTick,
                            class_4587 poseStack, class_4597 buffer, int packedLight) {
        // shadows are never drawn; only the figure itself is
        if (entity.isShadow()) {
            return;
        }
        super.method_4054(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    protected boolean method_4055(FigureEntity entity) {
        // the figure never shows a name tag
        return false;
    }

    /**
     * Every figure uses the same skin as the local player, so all figures look alike while a
     * player exists.
     */
    @Override
    public class_2960 method_3931(FigureEntity entity) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            // wear this player's skin
            return mc.field_1724.method_52814().comp_1626();
        }
        // without a player: the default skin derived from the figure's UUID
        return class_1068.method_4648(entity.method_5667()).comp_1626();
    }
}
