/*
 * Spawns mobs on the flat surface with EventWorld.spawn, runs each mob event, then ticks the game
 * and checks the mobs' positions, look vectors, names, flags and removal. Events that keep an
 * episode going across ticks, such as WallStare and VillageHide, are checked through active() at
 * the end. Other tests change the stage, swap in a second world or move the stored time forward to
 * reach further cases.
 */
package com.telvano.event.mob;

import static net.minecraft.class_1299.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telvano.event.EventWorld;
import com.telvano.mob.MimicZombie;
import com.telvano.mob.VillageHide;
import com.telvano.mob.WallStare;
import com.telvano.network.ClientEffect;
import com.telvano.network.EffectPacket;
import com.telvano.player.PlayerUtil;
import com.telvano.story.Stages;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4208;

import org.junit.jupiter.api.Test;

/** The mob events on the flat surface around the player (at 0.5, 64, 0.5, facing +z). */
class MobEventsTest extends EventWorld {
	@Test
	void staringAnimalsNeedThreeAndFaceThePlayerUntilSixSecondsAfterBeingSeen() {
		// Two animals are not enough for the event. A third, a cow straight behind the player at z
		// -4.5, lets it run.
		spawn(COW, -2.5, -4.5);
		spawn(PIG, 3.5, -4.5);
		assertFalse(run("staring_animals"));
		class_1429 cow = spawn(COW, 0.5, -4.5);
		assertTrue(run("staring_animals"));
		game.tick(5);
		// Five ticks later method_5987 is true on the cow, and its look vector's z is about 1,
		// pointing toward the player at +z.
		assertTrue(cow.method_5987());
		assertEquals(1, cow.method_5828(1).field_1350, 0.01);
		// After the player looks at the cow, it keeps facing the player through 100 ticks and
		// stops by 130.
		look(cow, true);
		game.tick(100);
		assertTrue(cow.method_5987());
		game.tick(30);
		assertFalse(cow.method_5987());
	}

	@Test
	void lightSpawnPutsAMonsterOnALitFloorBehindThePlayerOutOfView() {
		world.method_29199(18000);
		// At time 18000 with nothing placed, the event refuses. Three blocks placed at x -6, 0 and
		// 6, z -8, behind the player, let it run.
		assertFalse(run("light_spawn"));
		for (int x = -6; x <= 6; x += 6) world.method_8652(pos(x, 64, -8), class_2246.field_10336.method_9564(), 3);
		assertTrue(run("light_spawn"));
		// Finds the spawned mob among three entity types. It must be 5 to 11 blocks away on the -z
		// side, on a block with light 8 or more, and outside the player's view.
		class_1308 mob = world.method_8390(class_1308.class, null, m -> List.of(field_6051, field_6137, field_6079).contains(m.method_5864())).getFirst();
		double d = Math.hypot(mob.method_23317() - 0.5, mob.method_23321() - 0.5);
		assertTrue(d > 5 && d < 11 && mob.method_23321() < 0, "at " + mob.method_19538());
		assertTrue(world.method_22339(mob.method_24515()) >= 8);
		assertFalse(PlayerUtil.lookingAt(player, mob.method_33571()));
	}

	@Test
	void dogStareSitsTheOwnWolfFacingAWallUntilItStands() {
		class_1493 dog = spawn(WOLF, 1.5, 3.5);
		dog.method_6174(player.method_5667());
		// The player's own wolf alone is refused. The stone column at x 2, z 2 to 4 gives it a
		// wall.
		assertFalse(run("dog_stare"));
		fill(2, 64, 2, 2, 65, 4, STONE);
		assertTrue(run("dog_stare"));
		game.tick(1);
		assertTrue(dog.method_24345());
		// The sitting dog faces +x toward the wall until the player uses it. One tick after that
		// use, WallStare's episode has ended.
		assertEquals(1, dog.method_5828(1).field_1352, 0.01);
		assertEquals(class_1269.field_5812, player.useEntity(dog));
		game.tick(1);
		assertFalse(WallStare.active());
	}

	@Test
	void villagersHideWalkHomeOrAwayAndDoorsAroundShutAfterTwelveSeconds() {
		class_1646 homed = spawn(VILLAGER, 2.5, 0.5), other = spawn(VILLAGER, -1.5, 0.5);
		// One villager gets the position 12, 64, 12 stored under field_18438. With two villagers
		// the event refuses, and a third lets it run.
		homed.method_18868().method_18878(class_4140.field_18438, new class_4208(world.method_27983(), pos(12, 64, 12)));
		assertFalse(run("villagers_hide"));
		spawn(VILLAGER, 0.5, 3.5);
		// A door is placed and opened at 5, 64, -5 before the run.
		player.placeBlock(pos(5, 63, -5), class_2350.field_11036, new class_1799(class_1802.OAK_DOOR));
		player.useBlock(pos(5, 64, -5));
		assertTrue(run("villagers_hide"));
		game.tick(200);
		// After 200 ticks the homed villager is within squared distance 4 of its stored position,
		// and the other is more than 8 blocks from the player.
		assertTrue(homed.method_24515().method_10262(pos(12, 64, 12)) < 4);
		assertTrue(other.method_5739(player) > 8);
		// The door is still open at 200 ticks and shut on both halves at 240.
		assertTrue(world.method_8320(pos(5, 65, -5)).method_11654(class_2323.field_10945));
		game.tick(40);
		assertFalse(world.method_8320(pos(5, 64, -5)).method_11654(class_2323.field_10945));
		assertFalse(world.method_8320(pos(5, 65, -5)).method_11654(class_2323.field_10945));
		// A further 1000 ticks end the VillageHide episode.
		game.tick(1000);
		assertFalse(VillageHide.active());
	}

	@Test
	void mimicZombieAtNightCopiesTheStepsUntilSeenAndLookedAwayFrom() {
		// mimic_zombie refuses until the time is set to 18000.
		assertFalse(run("mimic_zombie"));
		world.method_29199(18000);
		assertTrue(run("mimic_zombie"));
		// The zombie carries MimicZombie.TAG and spawns 19 to 31 blocks away.
		class_1642 zombie = world.method_8390(class_1642.class, null, z -> z.method_5752().contains(MimicZombie.TAG)).getFirst();
		double d = zombie.method_5739(player), x = zombie.method_23317();
		assertTrue(d > 19 && d < 31, "at " + d);
		look(zombie, false);
		// While the player looks away, ten steps of 0.2 along +x move the zombie the same 2 blocks
		// after one extra tick.
		for (int i = 0; i < 10; i++) {
			at(player.method_23317() + 0.2, 64, player.method_23321(), player.method_36454());
			game.tick(1);
		}
		game.tick(1);
		assertEquals(x + 2, zombie.method_23317(), 0.05);
		// Seen for one tick, the zombie stays. Once the player looks away, it is removed.
		look(zombie, true);
		game.tick(1);
		assertTrue(zombie.method_5805());
		look(zombie, false);
		game.tick(1);
		assertTrue(zombie.method_31481());
	}

	@Test
	void ownNameNamesTheMobInViewUntilSeenAndLookedAwayFrom() {
		// The cow stands 6 blocks toward +z. Facing 180 the event refuses; facing 0 it runs and
		// names the cow after the player.
		class_1429 cow = spawn(COW, 0.5, 6.5);
		at(0.5, 64, 0.5, 180);
		assertFalse(run("own_name"));
		at(0.5, 64, 0.5, 0);
		assertTrue(run("own_name"));
		assertEquals("Steve", cow.method_5477().getString());
		game.tick(2);
		// method_16914 on the cow is true two ticks after the run and false one tick after the
		// player turns away.
		assertTrue(cow.method_16914());
		at(0.5, 64, 0.5, 180);
		game.tick(1);
		assertFalse(cow.method_16914());
		// The same in the nether: the mob is found there, and its name goes.
		world = new class_3218(game.server, class_1937.field_25180, 1);
		at(0.5, 64, 0.5, 0);
		class_1429 other = spawn(COW, 0.5, 6.5);
		assertTrue(run("own_name"));
		game.tick(2);
		at(0.5, 64, 0.5, 180);
		game.tick(1);
		assertFalse(other.method_16914());
	}

	@Test
	void moblessAfterACaveTripRemovesUnseenMobsAndPutsVillagersNamedAndPetsBack() {
		Stages.setStage(game.server, state(), 3);
		// nextEvent is set to Long.MAX_VALUE again after the stage change, as in EventWorld's
		// setup.
		state().setNextEvent(Long.MAX_VALUE);
		assertFalse(run("mobless"));
		// A 3600-tick stay in a one-block cave, followed by a tick back on the surface, lets
		// mobless run.
		cave(1);
		game.tick(3600);
		at(0.5, 64, 0.5, 0);
		game.tick(1);
		// A zombie behind the player and a cow in view. The kept mobs are a villager, a cow named
		// through method_5665 and the player's own wolf.
		class_1297 zombie = spawn(field_6051, 0.5, -8.5), seen = spawn(COW, 0.5, 8.5);
		List<class_1297> kept = List.of(spawn(VILLAGER, 4.5, -8.5), spawn(COW, -4.5, -8.5), spawn(WOLF, 8.5, -8.5));
		kept.get(1).method_5665(class_2561.method_43470("Bessie"));
		((class_1493) kept.get(2)).method_6174(player.method_5667());
		assertTrue(run("mobless"));
		// The event sends SILENCE for 4800 to 6599 ticks.
		assertTrue(ClientPlayNetworking.RECEIVED.getLast() instanceof EffectPacket fx && fx.effect() == ClientEffect.SILENCE
				&& fx.ticks() >= 4800 && fx.ticks() < 6600);
		game.tick(20);
		// After 20 ticks the unseen zombie and all three kept mobs are removed, while the cow in
		// view stays.
		assertTrue(zombie.method_31481() && seen.method_5805());
		for (class_1297 e : kept) assertTrue(e.method_31481());
		game.tick(6600);
		// After 6600 more ticks the kept mobs are back under the same UUIDs, but the zombie is
		// not.
		for (class_1297 e : kept) assertNotNull(world.method_14190(e.method_5667()));
		assertNull(world.method_14190(zombie.method_5667()));
	}

	@Test
	void coldVillagersShakeTheirHeadsAndRefuseTradesForOneDay() {
		class_1646 villager = spawn(VILLAGER, 0.5, 2.5);
		assertTrue(run("cold_villagers"));
		// Using the villager gives field_5814, sets its head rolling for 40 and opens no trade.
		assertEquals(class_1269.field_5814, player.useEntity(villager));
		assertEquals(40, villager.headRollingTimeLeft);
		assertNull(player.tradingWith);
		// Moving the stored time on by 24001 ticks, past one day, lets the trade open.
		world.store.time += 24001;
		player.useEntity(villager);
		assertSame(villager, player.tradingWith);
	}
}
