/*
 * Makes the clock and compass needles jump to random positions for a set number of ticks. register
 * wraps each item's existing model predicate once. start sets the shared countdown, and tick
 * lowers it once per client tick. While the countdown is above zero, the wrapped predicates return
 * Math.random(); otherwise they defer to the original predicate.
 */
package com.telvano.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-side needle spin for the clock and the compass.
 */
@Environment(EnvType.CLIENT)
public final class CompassSpin {
	private static int spinTime;

	public static void register() {
		wrap(class_1802.field_8557, class_2960.method_60656("time"));
		wrap(class_1802.field_8251, class_2960.method_60656("angle"));
	}

	public static void start(int spinTicks) {
		spinTime = spinTicks;
	}

	public static void tick() {
		if (spinTime > 0) {
			spinTime--;
		}
	}

	/** Replaces the item's model predicate with one that returns random values while spinning. */
	private static void wrap(class_1792 item, class_2960 property) {
		// The existing predicate is fetched first so the wrapper can defer to it. If there is
		// none, the item keeps its model unchanged.
		class_1800 original = class_5272.method_27878(new class_1799(item), property);
		if (original == null) {
			return;
		}
		FabricModelPredicateProviderRegistry.register(item, property, (stack, world, holder, seed) -> {
			if (spinTime > 0) {
				return (float) Math.random();
			}
			return original.call(stack, world, holder, seed);
		});
	}

	private CompassSpin() {
	}
}
