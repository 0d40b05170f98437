/*
 * Drives the chicken in the built home world: when it appears, where it stands, how it leaves and
 * which quirks it performs. chicken() finds the first chicken carrying TheChicken.TAG, and await
 * ticks until one exists, so each test places the player, sets a stage and then waits in bounded
 * loops rather than for fixed times.
 */
package com.telvano.chicken;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import com.telvano.HomeWorld;
import com.telvano.mob.NoMobs;
import com.telvano.player.PlayerUtil;
import com.telvano.story.Config;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;

class TheChickenTest extends HomeWorld {
	class_1428 chicken() {
		var l = chickens(TheChicken.TAG);
		// Gives null rather than throwing when none is tagged, which the absence checks rely on.
		return l.isEmpty() ? null : l.getFirst();
	}

	/** Ticks until the chicken is there (at most n ticks). */
	class_1428 await(int n) {
		// Checks before each tick, so a chicken already present costs no ticks; after n ticks the
		// result may still be null.
		for (int i = 0; i < n && chicken() == null; i++) game.tick();
		return chicken();
	}

	@Test
	void followsBehindFacingThePlayerVanishesWhenHitOrApproachedAndComesBack() {
		stage(1);
		at(0.5, 64, 60.5, 0, 0);
		game.tick(300);
		assertNull(chicken(), "only after 300 ticks on the surface");
		class_1428 c = await(40);
		double d = c.method_5739(player);
		// The follow distance may fall up to one block outside Config's stage-1 bounds.
		assertTrue(d >= Config.chickenMin(1) - 1 && d <= Config.chickenMax(1) + 1, "distance " + d);
		// A smaller z means behind the player, whose yaw 0 faces +z.
		assertTrue(c.method_23321() < player.method_23321(), "behind");
		assertFalse(PlayerUtil.lookingAt(player, c.method_33571()));
		game.tick(1);
		var look = c.method_5720();
		var to = player.method_19538().method_1020(c.method_19538()).method_1029();
		assertTrue(look.method_1026(to) > 0.95, "faces the player");
		// walking away: it keeps up
		for (int i = 0; i < 150; i++) { at(0.5, 64, 60.5 + i * 0.2, 0, 0); game.tick(); }
		d = c.method_5739(player);
		assertTrue(c.method_5739(player) < Config.chickenMax(1) + 3, "kept up: " + c.method_5739(player));
		// hit: no damage, gone
		float hp = c.method_6032();
		assertFalse(c.damage(new class_1282("player", player), 4));
		assertEquals(hp, c.method_6032());
		game.tick(1);
		assertNull(chicken());
		// Together with await(2600), the chicken must return between 2301 and 4901 ticks after the
		// hit.
		game.tick(2300);
		assertNull(chicken(), "not back before the hit delay");
		c = await(2600);
		assertNotNull(c, "back later");
		// walking at it makes it vanish
		for (int i = 0; i < 80 && c.method_5805(); i++) {
			var dir = c.method_19538().method_1020(player.method_19538()).method_1029();
			at(player.method_23317() + dir.field_1352 * 0.2, 64, player.method_23321() + dir.field_1350 * 0.2, 180, 0);
			game.tick();
		}
		assertFalse(c.method_5805(), "vanished when walked at");
	}

	@Test
	void quirksMirrorTreeAndRoof() {
		// log rows beside the player, where no follow spot (behind) nor view (ahead) reaches
		for (int x = 22; x <= 34; x++)
			for (int z = 32; z <= 40; z++)
				if ((x + z) % 2 == 0) for (int sx : new int[] {-1, 1}) world.method_8652(pos(sx * x, 64, z), class_2246.OAK_LOG.method_9564(), 3);
		stage(1);
		at(0.5, 64, 36.5, 7, 0); // 36 from the bed, outside the home box, looking away
		class_1428 c = await(400);
		Set<String> seen = new HashSet<>();
		// Up to 30 quirks, stopping once all three kinds were seen; the test does not choose which
		// one fires.
		for (int round = 0; round < 30 && seen.size() < 3; round++) {
			TheChicken.doQuirkNow();
			game.tick(1);
			// A yaw equal to the player's 7 counts as the mirror quirk.
			if (c.method_5805() && c.method_36454() == 7) seen.add("mirror");
			game.tick(60);
			c = chicken();
			// y 68 is above the roof, whose top layer is at 67.
			if (c.method_23318() >= 68) seen.add("roof");
			// Standing beside the log rows (|x| at least 20, z within 6 of 36) counts as the tree
			// quirk.
			if (Math.abs(c.method_23317()) >= 20 && Math.abs(c.method_23321() - 36) <= 6) seen.add("tree");
		}
		assertEquals(Set.of("mirror", "roof", "tree"), seen);
	}

	@Test
	void notBeforeStageOneNorWhileNoMobsHoldsItAndAStrayIsRemoved() {
		class_1428 stray = class_1299.field_6132.method_5883(world);
		stray.method_5780(TheChicken.TAG);
		world.method_8649(stray);
		at(0.5, 64, 60.5, 0, 0);
		game.tick(400);
		assertFalse(stray.method_5805(), "stray tagged chicken removed");
		assertNull(chicken(), "stage 0");
		stage(1);
		assertNotNull(await(400));
		NoMobs.begin(500);
		// 499 ticks keep the check inside the 500 given to NoMobs.begin.
		game.tick(499);
		assertNull(chicken(), "paused while NoMobs runs");
		assertNotNull(await(400), "back once it is over");
	}
}
