package com.telvano.client;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1531;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * The eyes and bed screenshots: each is written to {@code screenshots/} via
 * {@link class_318#method_22690}, then its file timestamp is backdated to
 * match the night-time name.
 */
@Environment(EnvType.CLIENT)
public final class FakeScreenshots {
	/**
	 * The player's sleep timer must reach this before the bed camera is placed.
	 */
	private static final int SLEEP_TIMER = 92;
	private static final Random RANDOM = new Random();

	private static boolean eyesQueued;
	private static boolean bedQueued;
	private static int bedWait;
	private static @Nullable class_1531 camEntity;

	private static @Nullable File lastFile;
	private static long fileTime;
	private static int fileDelay;

	public static void takeEyes() {
		eyesQueued = true;
	}

	public static void bedShot() {
		bedQueued = true;
		bedWait = 0;
	}

	public static void reset() {
		eyesQueued = false;
		bedQueued = false;
		camEntity = null;
	}

	/** Per tick: once the player has slept long enough, move the camera for the bed shot. */
	public static void tick(class_310 client) {
		fixFileDate();
		class_746 player = client.field_1724;
		if (!bedQueued || player == null || client.field_1687 == null) {
			return;
		}
		if (!player.method_6113()) {
			// Allows 40 ticks for sleep to begin. bedWait goes back to 0 on every sleeping tick.
			if (++bedWait > 40) {
				bedQueued = false; // not sleeping for too long - give up
			}
			return;
		}
		bedWait = 0;
		// A set camEntity means the camera has already moved and the shot is waiting for
		// afterWorld.
		if (camEntity != null || player.method_7297() < SLEEP_TIMER) {
			return;
		}
		class_2338 bedPos = player.method_18398().orElse(null);
		if (bedPos == null) {
			bedQueued = false;
			return;
		}
		class_1531 armor = bedCam(client, bedPos);
		if (armor == null) {
			bedQueued = false;
			return;
		}
		camEntity = armor;
		// The shot is not taken here. afterWorld takes it once a frame has been drawn from the
		// stand.
		client.method_1504(armor);
	}

	/** After the world is drawn: take any queued screenshot. */
	public static void afterWorld(class_310 client) {
		if (client.field_1724 == null) {
			return;
		}
		// The shot is taken only when the camera really is the stand, so a frame from the player's
		// own view is never saved as the bed shot.
		if (camEntity != null && client.method_1560() == camEntity) {
			save(client, true);
			client.method_1504(client.field_1724);
			camEntity = null;
			bedQueued = false;
			return;
		}
		// The eyes shot waits for no open screen, the player's own camera, and the player awake.
		if (eyesQueued && client.field_1755 == null
				&& client.method_1560() == client.field_1724 && !client.field_1724.method_6113()) {
			save(client, false);
			eyesQueued = false;
		}
	}

	private static void save(class_310 client, boolean bed) {
		// a random time between 02:50 and 03:40 today
		LocalDateTime when = LocalDate.now().atTime(2, 50)
				.plusMinutes(RANDOM.nextInt(50)).plusSeconds(RANDOM.nextInt(60));
		// nextInt(50) and nextInt(60) give 02:50:00 up to 03:39:59. The name is laid out as
		// yyyy-MM-dd_HH.mm.ss.png.
		String name = String.format("%04d-%02d-%02d_%02d.%02d.%02d.png",
				when.getYear(), when.getMonthValue(), when.getDayOfMonth(),
				when.getHour(), when.getMinute(), when.getSecond());
		try {
			class_318.method_22690(client.field_1697, name, client.method_1522(), message -> {
			});
			lastFile = new File(new File(client.field_1697, "screenshots"), name);
			// Uses the system zone so the file time reads the same as the time in the name.
			fileTime = when.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			fileDelay = 60; // the file is written off-thread - backdate it a bit later
		} catch (Exception ignored) {
			// a failed screenshot is not worth a crash
		}
	}

	private static void fixFileDate() {
		if (lastFile == null) {
			return;
		}
		// Runs once per tick from tick(), so 60 is about three seconds at 20 ticks per second.
		if (--fileDelay > 0) {
			return;
		}
		if (lastFile.isFile()) {
			lastFile.setLastModified(fileTime);
		}
		// Cleared even when no file appeared, so a failed write is never retried.
		lastFile = null;
	}

	/**
	 * An invisible armor stand looking at the bed, placed at the best spot
	 * nearby: at least two blocks away, with a clear line of sight to the bed.
	 */
	private static @Nullable class_1531 bedCam(class_310 client, class_2338 bed) {
		// The aim point is the bed block's centre, 0.2 lower.
		class_243 eye = class_243.method_24953(bed).method_1031(0, -0.2, 0);
		class_2338 bestPos = null;
		double bestScore = -1;
		// Searches a 9x3x9 box centred on the bed.
		for (class_2338 pos : class_2338.method_10097(bed.method_10069(-4, -1, -4), bed.method_10069(4, 1, 4))) {
			double dist = Math.sqrt(pos.method_10262(bed));
			// The stand needs two stacked air blocks at least 2 blocks from the bed.
			if (dist < 2 || !client.field_1687.method_8320(pos).method_26215()
					|| !client.field_1687.method_8320(pos.method_10084()).method_26215()) {
				continue;
			}
			class_243 armorEye = class_243.method_24955(pos).method_1031(0, 1.6, 0);
			class_3965 ray = client.field_1687.method_17742(new class_3959(
					armorEye, eye, class_3959.class_3960.field_23142,
					class_3959.class_242.field_1348, client.field_1724
			));
			// A ray that hits nothing, or hits the bed block itself, counts as a clear view.
			if (ray.method_17783() != class_239.class_240.field_1333 && !ray.method_17777().equals(bed)) {
				continue;
			}
			int walls = 0;
			for (class_2350 side : class_2350.class_2353.field_11062) {
				if (!client.field_1687.method_8320(pos.method_10093(side)).method_26215()) {
					walls++; // spots against walls score higher
				}
			}
			// Example: 3 away with two walls scores 3 + 3 = 6 and beats an open spot 5 away, which
			// scores 5.
			double score = dist + walls * 1.5;
			if (score > bestScore) {
				bestScore = score;
				bestPos = pos.method_10062();
			}
		}
		if (bestPos == null) {
			return null;
		}
		class_1531 armor = class_1299.field_6131.method_5883(client.field_1687);
		if (armor == null) {
			return null;
		}
		class_243 look = eye.method_1020(class_243.method_24955(bestPos)
				.method_1031(0, armor.method_5751(), 0));
		// atan2(z, x) in degrees minus 90 turns the direction into the entity's yaw.
		float yaw = (float) (class_3532.method_15349(look.field_1350, look.field_1352) * (180 / Math.PI)) - 90;
		float pitch = (float) -(class_3532.method_15349(look.field_1351, look.method_37267()) * (180 / Math.PI));
		armor.method_5808(bestPos.method_10263() + 0.5, bestPos.method_10264(), bestPos.method_10260() + 0.5, yaw, pitch);
		armor.method_5847(yaw);
		armor.method_5648(true);
		return armor;
	}

	private FakeScreenshots() {
	}
}
