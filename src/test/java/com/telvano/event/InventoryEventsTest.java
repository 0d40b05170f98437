/*
 * Fills the first player's inventory slots, armour slots and food state, runs each inventory event
 * through EventWorld.run, and checks how counts, damage and food values changed.
 */
package com.telvano.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

/** item_vanish, item_drop, armor_wear and hunger_drop run as the director runs them. */
class InventoryEventsTest extends EventWorld {
	/**
	 * Shortcut to the player's inventory. The tests treat slot 0 as the held hotbar slot and slot
	 * 9 as the first slot outside the hotbar.
	 */
	class_1661 inv() {
		return player.method_31548();
	}

	@Test
	void itemVanishTakesOneToThreeFromAnOrdinaryStackOutsideTheHotbar() {
		inv().field_7547.set(0, new class_1799(class_1802.field_27022, 10));
		// With field_8477 in slot 9, item_vanish refuses. Once slot 9 holds 8 of the same item as
		// slot 0, the event runs.
		inv().field_7547.set(9, new class_1799(class_1802.field_8477, 10));
		assertFalse(run("item_vanish"));
		inv().field_7547.set(9, new class_1799(class_1802.field_27022, 8));
		assertTrue(run("item_vanish"));
		// Taking one to three from 8 leaves 5 to 7. The hotbar stack in slot 0 keeps its 10.
		int left = inv().field_7547.get(9).method_7947();
		assertTrue(left >= 5 && left <= 7, "left " + left);
		assertEquals(10, inv().field_7547.get(0).method_7947());
	}

	@Test
	void itemDropThrowsOneOfTheHeldStackAndSwings() {
		assertFalse(run("item_drop"));
		inv().field_7547.set(0, new class_1799(class_1802.field_20412, 5));
		assertTrue(run("item_drop"));
		// The held stack of 5 drops to 4, and the one dropped item entity holds a single item.
		assertEquals(4, inv().method_7391().method_7947());
		assertEquals(1, world.method_8390(class_1542.class, null, e -> true).getFirst().getStack().method_7947());
		assertTrue(player.handSwingTicks > 0);
	}

	@Test
	void armorWearTakesFiveToTenPercentButLeavesATenth() {
		class_1799 helmet = new class_1799(class_1802.IRON_HELMET);
		inv().field_7548.set(3, helmet);
		assertTrue(run("armor_wear"));
		// Damage of 8 to 16 is 5 to 10 percent of the helmet's durability. After 140 more, wear
		// stops where a tenth remains, giving 148 or 149, and a third run refuses.
		assertTrue(helmet.method_7919() >= 8 && helmet.method_7919() <= 16, "damage " + helmet.method_7919());
		helmet.method_7974(140);
		assertTrue(run("armor_wear"));
		assertTrue(helmet.method_7919() >= 148 && helmet.method_7919() <= 149, "damage " + helmet.method_7919());
		assertFalse(run("armor_wear"));
	}

	@Test
	void hungerDropAfterIdleTakesTwoOrThreeAndTheSaturation() {
		assertFalse(run("hunger_drop"));
		// hunger_drop refuses at first and runs after 601 idle ticks.
		game.tick(601);
		assertTrue(run("hunger_drop"));
		int food = player.method_7344().method_7586();
		// Two or three are taken from the full 20, leaving 17 or 18, and saturation is cleared to
		// 0.
		assertTrue(food == 17 || food == 18, "food " + food);
		assertEquals(0f, player.method_7344().saturation);
		// After this call with 9, hunger_drop refuses again.
		player.method_7344().method_7580(9);
		assertFalse(run("hunger_drop"));
	}
}
