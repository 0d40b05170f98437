/*
 * Checks client effects beyond sound: screenshots saved into the test folder, figure entities in
 * the client world, clock and compass model predicates, and the world list's last-played time.
 * shots reads the screenshots folder, and assertNightShot checks that the single saved file has a
 * name inside 02:50 to 03:40 today and a file time matching that name. figures filters the client
 * world's entities, and renderers are fetched to read counters such as drawn and labels.
 */
package com.telvano.client;

import static org.junit.jupiter.api.Assertions.*;

import com.telvano.InGame;
import com.telvano.client.render.FigureRenderer;
import com.telvano.entity.FigureEntity;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_34;
import net.minecraft.class_437;
import net.minecraft.class_5498;

import org.junit.jupiter.api.Test;

/** Screenshots, figures, needles and the world list, fed by the server as in play. */
class ClientWorldFxTest extends InGame {
	void fx(ClientEffect e, int ticks) {
		Network.sendFx(player, e, ticks);
	}

	File[] shots() {
		File[] f = dir.resolve("screenshots").toFile().listFiles();
		// listFiles gives null while the folder does not exist, so an empty array stands for no
		// shots.
		return f == null ? new File[0] : f;
	}

	/** The one screenshot: named 02:50 to 03:40 today, its file time set back to that. */
	void assertNightShot() {
		// Indexing comes before the count check, so a missing shot already fails here.
		File f = shots()[0];
		assertEquals(1, shots().length);
		// The whole name must parse, the literal .png suffix included.
		LocalDateTime t = LocalDateTime.parse(f.getName(), DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss'.png'"));
		assertEquals(LocalDate.now(), t.toLocalDate());
		assertFalse(t.toLocalTime().isBefore(LocalTime.of(2, 50)) || t.toLocalTime().isAfter(LocalTime.of(3, 40)), f.getName());
		// The file time is compared only after 60 ticks, then as the name's local time in epoch
		// milliseconds.
		game.tick(60);
		assertEquals(t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), f.lastModified());
	}

	List<FigureEntity> figures() {
		return game.client.field_1687.entities.stream().filter(e -> e instanceof FigureEntity).map(e -> (FigureEntity) e).toList();
	}

	@Test
	void eyesShotWaitsForNoScreenThenSavesANightShot() {
		game.client.field_1755 = new class_437();
		fx(ClientEffect.SCREENSHOT_EYES, 0);
		game.tick(3);
		assertEquals(0, shots().length);
		game.client.field_1755 = null;
		game.tick();
		assertNightShot();
	}

	@Test
	void bedShotIsTakenFromAnInvisibleStandLookingAtTheBedOnceTheSleepTimerReaches92() {
		world.method_29199(13000);
		player.placeBlock(pos(3, 63, 0), class_2350.field_11036, new class_1799(class_1802.RED_BED));
		fx(ClientEffect.SCREENSHOT_BED, 0);
		assertTrue(player.trySleep(pos(3, 64, 0)));
		while (player.method_7297() < 91) game.tick();
		assertEquals(0, shots().length);
		// Server and client are ticked separately so the camera can be inspected before any frame
		// is rendered.
		game.server.tick();
		game.client.tick();
		class_1297 cam = game.client.method_1560();
		class_2487 nbt = new class_2487();
		cam.writeNbt(nbt);
		assertTrue(cam instanceof class_1531 && nbt.method_10577("Invisible"));
		class_243 toBed = class_243.method_24953(pos(3, 64, 0)).method_1020(cam.method_33571()).method_1029();
		// A dot product above 0.95 between the look vector and the unit vector to the bed's centre
		// means it faces the bed.
		assertTrue(cam.method_5720().method_1026(toBed) > 0.95, cam.method_5720() + " " + toBed);
		game.client.renderFrame();
		// One rendered frame later the camera is the player again.
		assertSame(game.client.field_1724, game.client.method_1560());
		assertNightShot();
	}

	@Test
	void bedShotGivesUpWhenSleepDoesNotBeginWithin40Ticks() {
		fx(ClientEffect.SCREENSHOT_BED, 0);
		// The 41 ticks pass before the bed is even placed, so sleep starts after the 40-tick
		// window and 99 more ticks save nothing.
		game.tick(41);
		world.method_29199(13000);
		player.placeBlock(pos(3, 63, 0), class_2350.field_11036, new class_1799(class_1802.RED_BED));
		assertTrue(player.trySleep(pos(3, 64, 0)));
		game.tick(99);
		assertEquals(0, shots().length);
	}

	@Test
	void figureBehindShowsInThirdPersonOnlyWithThePlayersSkinAndNoNameThenGoes() {
		fx(ClientEffect.BEHIND_YOU, 30);
		game.tick(2);
		// Two ticks in first person bring no figure.
		assertTrue(figures().isEmpty());
		game.client.field_1690.perspective = class_5498.THIRD_PERSON_BACK;
		game.tick();
		FigureEntity f = figures().getFirst();
		assertEquals(player.method_23321() - 1.1, f.method_23321(), 1e-6); // yaw 0 faces +Z
		f.method_5665(player.method_5477()); // named, as the server's figures are
		// 1 - (hash & 1) picks the bit the player's hash lacks: a hash ending in 0 gives UUID 0:1,
		// one ending in 1 gives 0:0, so only the player's own skin can match lastTexture.
		f.setUuid(new UUID(0, 1 - (player.method_5667().hashCode() & 1))); // its own default skin differs
		game.tick();
		FigureRenderer r = (FigureRenderer) game.client.<FigureEntity>renderer(f);
		assertTrue(r.drawn > 0);
		// No labels drawn although the figure was given the player's name above.
		assertEquals(0, r.labels);
		assertEquals(game.client.field_1724.method_52814().comp_1626(), r.lastTexture);
		game.tick(30);
		// After its 30 ticks the figure has left the client world and is marked removed.
		assertTrue(figures().isEmpty() && f.method_31481());
	}

	@Test
	void secondShadowTrailsInDaylightUnderOpenSkyUndrawnAndHidesAtNight() {
		world.method_29199(6000);
		fx(ClientEffect.SECOND_SHADOW, 20);
		double x = player.method_23317();
		// Before each of the seven steps of 0.5 along +x no figure exists; one exists right after
		// the seventh tick.
		for (int i = 0; i < 7; i++) {
			assertTrue(figures().isEmpty());
			player.method_18800(0.5, 0, 0);
			game.tick();
		}
		FigureEntity f = figures().getFirst();
		assertTrue(f.isShadow());
		// It stands at x + 0.5, where the player was after the first step.
		assertEquals(x + 0.5, f.method_23317(), 1e-6);
		// The shadow is never drawn as a model.
		assertEquals(0, ((FigureRenderer) game.client.<FigureEntity>renderer(f)).drawn);
		world.method_29199(13000);
		game.tick();
		assertTrue(figures().isEmpty() && f.method_31481());
	}

	@Test
	void needlesSpinRandomlyWhileSpinningElseTheOriginalPredicate() {
		world.method_29199(6000);
		fx(ClientEffect.SPIN_NEEDLES, 3);
		for (class_1792 item : List.of(class_1802.field_8557, class_1802.field_8251)) {
			var p = FabricModelPredicateProviderRegistry.get(item, class_2960.method_60656(item == class_1802.field_8557 ? "time" : "angle"));
			class_1799 s = new class_1799(item);
			// Two calls on the same stack must differ while spinning; field_8557 is asked for
			// "time", the other item for "angle".
			assertNotEquals(p.call(s, game.client.field_1687, null, 0), p.call(s, game.client.field_1687, null, 0));
		}
		game.tick(3);
		var clock = FabricModelPredicateProviderRegistry.get(class_1802.field_8557, class_2960.method_60656("time"));
		// After the 3 ticks the clock predicate follows world time again: a value of 6000 would
		// give 6000 % 24000 / 24000f = 0.25.
		assertEquals(world.method_8532() % 24000 / 24000f, clock.call(new class_1799(class_1802.field_8557), game.client.field_1687, null, 0));
	}

	@Test
	void worldListShowsTheLastPlayedMarkerUnlessMissingOrNotANumber() throws Exception {
		// The last_played event run here is expected to make this world show 03:14 today in the
		// list.
		game.type("/ssh event last_played");
		game.close();
		// Cleared so the @AfterEach close does not close it again.
		game = null;
		Path saves = dir.resolve("saves");
		Files.createDirectories(saves.resolve("bad"));
		Files.writeString(saves.resolve("bad/telvano-lastplayed.txt"), "soon");
		Files.createDirectories(saves.resolve("plain"));
		// Indices 0 and 1 are expected to be bad and plain, and 2 the played world.
		List<class_34> list = class_34.list(saves);
		assertEquals(LocalDate.now().atTime(3, 14).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
				list.get(2).method_249());
		// A marker that is not a number and a missing marker both fall back to the folder's own
		// modified time.
		for (int i = 0; i < 2; i++)
			assertEquals(Files.getLastModifiedTime(saves.resolve(list.get(i).method_248())).toMillis(), list.get(i).method_249());
	}
}
