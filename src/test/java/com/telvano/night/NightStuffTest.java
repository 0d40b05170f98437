package com.telvano.night;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.HomeWorld;
import com.telvano.client.ClientData;
import com.telvano.story.Config;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_3445;
import net.minecraft.class_3468;

import org.junit.jupiter.api.Test;

class NightStuffTest extends HomeWorld {
	static final class_3445<?> REST = class_3468.field_15419.method_14956(class_3468.field_15429);

	int rest() { return player.method_14248().method_15025(REST); }

	int hostiles() { return world.method_8390(class_1588.class, null, m -> true).size(); }

	/** Ticks to the next multiple of 240 (the extra-mob clock) and one more round. */
	void mobRound() { game.tick(240 - game.server.method_3780() % 240 + 240); }

	@Test
	void slowNightsWindBackExtraMobsAndInsomnia() {
		at(0.5, 64, 40.5, 0, 0);
		stage(2);
		world.method_29199(14000);
		int rest = rest();
		game.tick(1000);
		// From stage 2, night time advances only 1000 × (1 - slowFactor(2)) in 1000 ticks, within
		// 2.
		assertEquals(1000 * (1 - Config.slowFactor(2)), world.method_8532() - 14000, 2, "slower");
		assertEquals(1500, rest() - rest, 2, "rest stat 1.5 times as fast");
		player.method_14248().set(REST, 45000);
		game.tick(40);
		// A rest stat of 45000 gives 0.5, halfway between 29000 (0) and 61000 (1).
		assertEquals(0.5f, ClientData.insomnia, 0.01f, "synced insomnia");
		player.method_14248().set(REST, 29000);
		assertEquals(0f, NightStuff.insomnia(player, state()));
		player.method_14248().set(REST, 61000);
		assertEquals(1f, NightStuff.insomnia(player, state()));
		stage(3);
		int before = hostiles();
		mobRound();
		// Two mobs a round over the two rounds mobRound crosses.
		assertEquals(before + 2 * 2, hostiles(), "two a round from stage 3");
		// Ten ticks before the night of day 13; 20 ticks later it is day 8.
		world.method_29199(13 * 24000 + 12990);
		game.tick(20);
		assertEquals(8, world.method_8532() / 24000, "wound back to day 8");
		assertTrue(world.method_23886());
	}

	@Test
	void noSlowNightAtStageOneNoMobsOnPeacefulOrPastFourteen() {
		stage(1);
		world.method_29199(14000);
		game.tick(1000);
		// At stage 1, 1000 ticks move the time exactly 1000.
		assertEquals(15000, world.method_8532());
		stage(2);
		world.difficulty = class_1267.field_5801;
		mobRound();
		assertEquals(0, hostiles(), "peaceful");
		world.difficulty = class_1267.NORMAL;
		for (int i = 0; i < 14; i++) {
			var z = class_1299.field_6051.method_5883(world);
			z.method_5808(10.5 + i, 64, 20.5, 0, 0);
			z.method_5971();
			world.method_8649(z);
		}
		mobRound();
		// With 14 hostiles already near, the round adds none.
		assertEquals(14, hostiles(), "14 near already");
	}
}
