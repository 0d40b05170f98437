/*
 * Builds marked villages in chunks the player has not reached, then moves the player near them and
 * checks which markers the mod altered. changes() turns each altered marker into a kind: a broken
 * window, the water spot now holding the farmland block, a bed gone from both of its blocks, or a
 * bell no longer in place.
 */
package com.telvano.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.telvano.HomeWorld;

import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3449;

import org.junit.jupiter.api.Test;

class VillageStuffTest extends HomeWorld {
	/** A village in the (not yet loaded) chunk: two windows, water by farmland, a bed, five bells. */
	class_2338 village(int cx, int cz) {
		class_2338 o = pos(cx * 16, 64, cz * 16);
		set(o.method_10069(2, 1, 2), class_2246.field_10033);
		set(o.method_10069(3, 1, 2), class_2246.field_10033);
		set(o.method_10069(6, -1, 6), class_2246.field_10362);
		set(o.method_10069(7, -1, 6), class_2246.field_10382);
		for (int i = 0; i < 5; i++) set(o.method_10069(12, 0, 10 + i), class_2246.field_16332);
		put(o.method_10069(9, 0, 9), class_1802.RED_BED);
		// The structure start spans the chunk's whole 16 by 16 columns from y 60 to 70, so every
		// marker lies inside it.
		world.method_8497(cx, cz).structureStarts.put(class_3195.VILLAGE_PLAINS, new class_3449(new class_3341(o.method_10263(), 60, o.method_10260(), o.method_10263() + 15, 70, o.method_10260() + 15)));
		return o;
	}

	void set(class_2338 p, class_2248 b) { world.method_8652(p, b.method_9564(), 3); }

	boolean is(class_2338 p, class_2248 b) { return world.method_8320(p).method_27852(b); }

	Set<String> changes(class_2338 o) {
		Set<String> k = new HashSet<>();
		if (!is(o.method_10069(2, 1, 2), class_2246.field_10033) || !is(o.method_10069(3, 1, 2), class_2246.field_10033)) k.add("windows");
		if (is(o.method_10069(7, -1, 6), class_2246.field_10362)) k.add("water");
		if (world.method_8320(o.method_10069(9, 0, 9)).method_26215() && world.method_8320(o.method_10069(9, 0, 10)).method_26215()) k.add("bed");
		for (int i = 0; i < 5; i++) if (!is(o.method_10069(12, 0, 10 + i), class_2246.field_16332)) k.add("fixture");
		return k;
	}

	@Test
	void fromStageTwoUpToThreeVillagesChanged() throws Exception {
		Set<String> kinds = new HashSet<>();
		// Up to four worlds are tried, stopping once all four kinds have been seen. In every world
		// the first three villages must change and the fourth must stay untouched, which is the
		// cap of three.
		for (int w = 0; w < 4 && kinds.size() < 4; w++) {
			if (w > 0) reopen("w" + w);
			game.tick(260);
			stage(2);
			List<class_2338> vs = List.of(village(130, -2), village(130, 0), village(130, 2), village(130, 4));
			// Villages at chunk x 130 start at block 2080, so standing at x 2000.5 puts them about
			// 80 blocks ahead.
			at(2000.5, 64, 0.5, 0, 0);
			game.tick(5);
			for (int i = 0; i < 4; i++) {
				Set<String> k = changes(vs.get(i));
				assertEquals(i < 3, !k.isEmpty(), "village " + i);
				kinds.addAll(k);
			}
		}
		assertEquals(4, kinds.size(), kinds.toString());
	}

	@Test
	void untouchedBeforeStageTwoAndNearHome() {
		game.tick(260);
		stage(1);
		class_2338 a = village(130, 0);
		at(2000.5, 64, 0.5, 0, 0);
		game.tick(3);
		assertEquals(Set.of(), changes(a));
		// The second village is at stage 2 but lies 40 blocks in z from the home bed set next, and
		// that closeness is what must keep it unchanged.
		stage(2);
		class_2338 b = village(193, 0);
		state().setHomeBed(b.method_10069(0, 0, 40));
		at(3000.5, 64, 0.5, 0, 0);
		game.tick(3);
		assertEquals(Set.of(), changes(b));
	}
}
