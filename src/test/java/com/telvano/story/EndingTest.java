package com.telvano.story;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.telvano.HomeWorld;
import com.telvano.chicken.TheChicken;
import com.telvano.client.ClientData;
import com.telvano.entity.FigureEntity;
import com.telvano.network.ClientEffect;
import com.telvano.network.EffectPacket;
import com.telvano.player.PlayerUtil;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2625;

import org.junit.jupiter.api.Test;

class EndingTest extends HomeWorld {
	/** First sleep at home with bread in the inventory, a pet taken and a diamond stolen; then stage 4. */
	void story() {
		player.method_31548().method_5447(0, new class_1799(class_1802.BREAD, 5));
		world.method_29199(13000);
		assertTrue(player.trySleep(BED));
		game.tick(140);
		class_1493 wolf = class_1299.WOLF.method_5883(world);
		wolf.method_6174(player.method_5667());
		class_2487 nbt = new class_2487();
		// The tamed wolf is stored as NBT, as a taken pet.
		wolf.method_5662(nbt);
		state().takePet(nbt);
		state().setStolenItem(new class_1799(class_1802.field_8477).method_57358(world.method_30349()));
		stage(4);
	}

	@Test
	void copyBuiltAwayGrowsUnwatchedIsFoundAndThreeNightsWin() {
		story();
		at(0.5, 64, 400.5, 0, 0);
		// Waits up to 400 ticks for the copy to be built.
		for (int i = 0; i < 400 && state().copyPos() == null; i++) game.tick();
		class_2338 site = state().copyPos();
		// method_10262 gives a squared distance here, hence the root; the copy must be at least
		// 200 blocks out and out of the player's sight.
		assertTrue(Math.sqrt(site.method_10262(BED)) >= 200);
		assertFalse(PlayerUtil.seesBlock(player, site));
		assertTrue(world.method_8320(site).method_26204() instanceof class_2244, "the bed copied");
		// The chest lies at the same offset from the copied bed as CHEST does from BED.
		class_2595 chest = (class_2595) world.method_8321(site.method_10081(CHEST.method_10059(BED)));
		assertEquals(class_1802.BREAD, chest.method_5438(0).method_7909());
		// The bread is in the first slot and the stolen diamond in the last.
		assertEquals(class_1802.field_8477, chest.method_5438(chest.method_5439() - 1).method_7909());
		class_1493 wolf = world.method_8390(class_1493.class, null, w -> true).getFirst();
		// The pet sits within 4 blocks of the copy and no longer belongs to the player.
		assertTrue(wolf.method_24515().method_10262(site) < 16 && !wolf.method_6171(player) && wolf.method_24345());
		// a block added at home shows up in the copy a day later, unwatched
		at(0.5, 64, 10.5, 0, 0);
		// A row at y 68, four above the ground floor, where x is -2 to 2.
		for (int x = -2; x <= 2; x++) put(pos(x, 68, 0), class_1802.field_20412);
		game.tick(1200);
		// Moves the stored time a day on, while the player is away from the copy.
		world.store.time += 24000;
		at(0.5, 64, 400.5, 0, 0);
		game.tick(100);
		int grown = 0;
		// The row should show up four above the copy's origin.
		for (int x = -2; x <= 2; x++) if (!world.method_8320(site.method_10069(x, 4, 0)).method_26215()) grown++;
		assertTrue(grown > 0);
		assertFalse(state().foundCopy());
		// Six blocks south, facing back toward the copy, counts as finding it.
		at(site.method_10263() + 0.5, 64, site.method_10260() + 6.5, 180, 0);
		game.tick(10);
		assertTrue(state().foundCopy());
		at(0.5, 64, 10.5, 0, 0); // the nights at home
		for (int n = 1; n <= 3; n++) {
			// Each night starts 10 ticks after 12990, within the 20 ticks.
			world.method_29199(n * 24000 + 12990);
			game.tick(20);
		}
		game.tick(1);
		assertEquals(Ending.ENDING_WON, state().ending());
		assertTrue(ClientData.musicAllowed);
		assertEquals(List.of(), chickens(TheChicken.TAG));
		// Within 8 blocks of the bed, shown by a squared distance under 64.
		assertEquals(1, chickens(null).stream().filter(c -> c.method_24515().method_10262(BED) < 64).count(), "a calm chicken near home");
		boolean sign = false;
		// The sign may stand on either side of the door, one step south.
		for (int x : new int[] {-1, 1})
			sign |= world.method_8321(DOOR.method_10069(x, 0, 1)) instanceof class_2625 g && g.method_49853().method_49859(1, false).getString().equals("yours");
		assertTrue(sign);
		assertTrue(player.method_14236().granted.contains("telvano:someone_slept_here/kept_it"));
	}

	@Test
	void aSleepAtHomeAfterFindingItLoses() {
		story();
		ClientPlayNetworking.RECEIVED.clear();
		// Marks the copy as found without going there.
		state().setFoundCopy(0);
		world.method_29199(24000 + 13000);
		assertTrue(player.trySleep(BED));
		game.tick(120);
		assertEquals(Ending.ENDING_LOST, state().ending());
		assertTrue(ClientPlayNetworking.RECEIVED.contains(new EffectPacket(ClientEffect.BLACKOUT, 160)));
		assertTrue(player.method_31548().method_5438(0).method_7960(), "inventory cleared");
		// 150 is a root of the squared distance, like the check above.
		assertTrue(Math.sqrt(player.method_24515().method_10262(BED)) > 150, "wakes away from home");
		var wake = player.method_24515();
		player.damage(new class_1282("generic", null), 100);
		assertEquals(wake, player.method_24515(), "a death respawns at the wake spot");
		FigureEntity hunter = world.method_8390(FigureEntity.class, null, FigureEntity::isHunter).getFirst();
		// The hunter is within 10 blocks of the bed, is named Steve and holds the stolen diamond.
		assertTrue(hunter.method_24515().method_10262(BED) < 100 && hunter.method_5477().getString().equals("Steve"));
		assertEquals(class_1802.field_8477, hunter.method_6047().method_7909());
		var door = world.method_8320(DOOR);
		// The door is locked: using it changes nothing.
		assertEquals(class_1269.field_5814, player.useBlock(DOOR), "home door locked");
		assertEquals(door, world.method_8320(DOOR));
		// Eight blocks east, facing toward the hunter.
		at(hunter.method_23317() + 8, 64, hunter.method_23321(), 90, 0);
		game.tick(2);
		assertSame(player, hunter.method_5968(), "chases when close");
		world.store.time += 24000;
		player.useBlock(DOOR);
		assertNotEquals(door, world.method_8320(DOOR), "a day later it opens");
	}

	@Test
	void noCopyWithin200OfHomeAndASleepAwayAfterFindingItWins() {
		story();
		// 150 blocks from home is too close for a copy, even after 400 ticks.
		at(0.5, 64, 150.5, 0, 0);
		game.tick(400);
		assertNull(state().copyPos());
		state().setFoundCopy(0);
		put(pos(5, 64, 150), class_1802.RED_BED);
		world.method_29199(24000 + 13000);
		// Sleeping in a bed away from home after finding the copy wins.
		assertTrue(player.trySleep(pos(5, 64, 151)));
		game.tick(120);
		assertEquals(Ending.ENDING_WON, state().ending());
	}
}
