package com.telvano.home;

import com.telvano.InGame;
import com.telvano.event.EventWorld;
import com.telvano.world.BlockEvents;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;

/** A walled, roofed 7 by 7 house around the spawn, its bed slept in (the home bed, the house saved). */
abstract class House extends InGame {
	static final class_2338 BED = pos(2, 64, 2), DOOR = pos(0, 64, -3), TORCH = pos(0, 65, 2), CHEST = pos(-2, 64, 2),
			SIGN = pos(-1, 64, -2), OVEN = pos(1, 64, 2), FARM = pos(1, 64, -1);

	@BeforeEach
	void build() {
		// Walls stand where |x| or |z| is 3 and the roof is at y 67; the door gap at (0, -3) stays
		// open below y 66, and (-3, 65, 0) gets field_10033.
		for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) for (int y = 64; y < 68; y++)
			if ((y == 67 || x * x == 9 || z * z == 9) && !(x == 0 && z == -3 && y < 66))
				put(pos(x, y, z), y == 65 && x == -3 && z == 0 ? class_2246.field_10033 : class_2246.field_10445);
		// The bed placed on y 63 has its foot at (2, 64, 1) and its head at BED.
		player.placeBlock(pos(2, 63, 1), class_2350.field_11036, new class_1799(class_1802.RED_BED));
		player.placeBlock(pos(0, 63, -3), class_2350.field_11036, new class_1799(class_1802.OAK_DOOR));
		// The torch is set against the inner face of the south wall, so it stands at TORCH, one
		// block in.
		player.placeBlock(pos(0, 65, 3), class_2350.NORTH, new class_1799(class_1802.TORCH));
		put(CHEST, class_2246.field_10034);
		put(SIGN, class_2246.field_10121);
		put(OVEN, class_2246.FURNACE);
		put(pos(-2, 64, -1), class_2246.field_9980);
		put(FARM, class_2246.field_10362);
		world.method_29199(13000);
		player.trySleep(BED);
		game.tick(140); // slept through the night, woken; the first wake at home opens the door
		// The first wake at home opens the door, so it is closed here and every test starts with
		// it shut.
		if (at(DOOR).method_11654(class_2323.field_10945)) player.useBlock(DOOR);
		state().setNextEvent(-1);
	}

	void put(class_2338 p, class_2248 block) {
		// The block is also recorded as placed by the player, as a real placement would be, so the
		// placement records match.
		world.method_8652(p, block.method_9564(), 3);
		BlockEvents.onPlaced(player, p, block.method_9564());
	}

	void go(double x, double y, double z) {
		player.method_14251(world, x, y, z, 0, 0);
		// One tick lets the move take effect before the next check.
		game.tick(1);
	}

	void far() {
		// 100 blocks east counts as away from home for the home events.
		go(100.5, 64, 0.5);
	}

	boolean run(String id) {
		return EventWorld.run(game, id);
	}

	class_2680 at(class_2338 p) {
		return world.method_8320(p);
	}
}
