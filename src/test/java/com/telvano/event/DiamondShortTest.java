/*
 * Arms the diamond_short event and breaks three ores. A lone ore and an ore broken with an
 * enchanted pick break normally. A plain vein ore vanishes and is counted under diamond_short.
 */
package com.telvano.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;

/** diamond_short_arm and DiamondStuff: the next diamond ore of a vein of 3 or more broken vanishes. */
class DiamondShortTest extends EventWorld {
	@Test
	void armedInACaveTheNextVeinOreVanishesUnlessTheToolSparesIt() {
		assertFalse(run("diamond_short_arm"));
		at(0.5, 40, 0.5, 0);
		assertTrue(run("diamond_short_arm"));
		// The ores at x 2 to 5 form a row of four adjacent blocks. The ore at x 9 stands alone and
		// does not count as a vein.
		for (int x : new int[] {2, 3, 4, 5, 9}) world.method_8652(pos(x, 40, 0), class_2246.field_10442.method_9564(), 3);
		class_1799 pick = new class_1799(class_1802.DIAMOND_PICKAXE);
		player.method_31548().field_7547.set(0, pick);
		assertTrue(player.breakBlock(pos(9, 40, 0)));
		// With this enchantment on the pick, the ore at x 2 breaks normally even though it belongs
		// to the vein.
		pick.enchantments.put(class_1893.field_9099, 1);
		assertTrue(player.breakBlock(pos(2, 40, 0)));
		pick.enchantments.clear();
		// breakBlock returns false, yet the block is air and the diamond_short count is 1: the ore
		// vanished instead of breaking.
		assertFalse(player.breakBlock(pos(3, 40, 0)));
		assertTrue(world.method_8320(pos(3, 40, 0)).method_26215());
		assertEquals(1, state().eventCount("diamond_short"));
	}
}
