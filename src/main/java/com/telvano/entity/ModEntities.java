/*
 * Registers the FIGURE entity type, sized 0.6 by 1.8 under the id "figure", when the class loads;
 * register() then attaches FigureEntity's default attributes to it.
 */
package com.telvano.entity;

import com.telvano.TelvaNo;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModEntities {
    /**
     * As a static field, this registry call happens on first access to ModEntities, which calling
     * register() guarantees.
     */
    public static final class_1299<FigureEntity> FIGURE = class_2378.method_10230(
            class_7923.field_41177, TelvaNo.id("figure"),
            class_1299.class_1300.method_5903(FigureEntity::new, class_1311.field_17715)
                    .method_17687(0.6F, 1.8F).method_27299(10).method_5905("figure"));

    public static void register() {
        FabricDefaultAttributeRegistry.register(FIGURE, FigureEntity.createAttributes());
    }

    private ModEntities() {
    }
}
