package com.telvano.client;

import com.telvano.entity.FigureEntity;
import com.telvano.entity.ModEntities;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * Two client-only figures.
 *
 * <p>{@link #behindYou}: a figure standing right behind the player, shown
 * only while the camera is not in first person.
 *
 * <p>{@link #secondShadow}: a shadow figure following the player's path a
 * few ticks behind, shown only in daylight, under open sky, on the ground.
 */
@Environment(EnvType.CLIENT)
public final class Presence {
	/**
	 * Fixed ids, so each figure can be removed later by id alone.
	 */
	private static final int BEHIND_ID = -73_100_001;
	private static final int SHADOW_ID = -73_100_002;
	/**
	 * PATH never holds more than LAG positions. Its oldest entry is where the shadow stands.
	 */
	private static final int LAG = 7; // ticks the shadow trails behind

	/** Ticks left for the figure behind the player. */
	private static int behindTicks;
	/** Ticks the figure has been shown in third person. */
	private static int thirdPersonTicks;

	private static int shadowTicks;
	private static final Deque<class_243> PATH = new ArrayDeque<>();

	private static @Nullable FigureEntity behind;
	private static @Nullable FigureEntity shadow;

	/** Start the figure behind the player, for this long. */
	public static void behindYou(int duration) {
		behindTicks = duration;
		thirdPersonTicks = 0;
	}

	/** Start the second shadow, trailing for this long. */
	public static void secondShadow(int duration) {
		shadowTicks = duration;
		PATH.clear();
	}

	public static void tick(class_310 client) {
		class_746 player = client.field_1724;
		class_638 world = client.field_1687;
		if (player == null || world == null) {
			reset();
			return;
		}
		behindTick(client, player, world);
		shadowTick(player, world);
	}

	private static void behindTick(class_310 client, class_746 player, class_638 world) {
		// Read before the tick check so the branches below share one value.
		boolean thirdPerson = !client.field_1690.method_31044().method_31034();
		if (behindTicks <= 0) {
			remove(world, behind);
			behind = null;
			return;
		}
		behindTicks--;
		if (thirdPerson) {
			if (behind == null) {
				behind = create(world, BEHIND_ID, false);
			}
			thirdPersonTicks++;
			// 1.1 blocks opposite the player's facing, at the player's height.
			class_243 offset = class_243.method_1030(0, player.method_36454()).method_1021(-1.1);
			place(behind, player.method_19538().method_1019(offset), player.method_36454());
		} else {
			remove(world, behind);
			behind = null;
			// After more than 20 ticks in third person, returning to first person ends it. Before
			// that it only hides until third person returns.
			if (thirdPersonTicks > 20) {
				behindTicks = 0; // seen long enough: leaving third person ends it
			}
		}
	}

	private static void shadowTick(class_746 player, class_638 world) {
		if (shadowTicks <= 0) {
			remove(world, shadow);
			shadow = null;
			PATH.clear();
			return;
		}
		shadowTicks--;
		PATH.addLast(player.method_19538());
		while (PATH.size() > LAG) {
			PATH.removeFirst();
		}
		// only in daylight, under open sky, on the ground
		boolean sunlit = world.method_8530() && world.method_8311(player.method_24515())
				&& player.method_24828();
		// Until 7 positions are stored there is no lagged spot, so the shadow waits.
		if (!sunlit || PATH.size() < LAG) {
			remove(world, shadow);
			shadow = null;
			return;
		}
		if (shadow == null) {
			shadow = create(world, SHADOW_ID, true);
		}
		// peekFirst is the player's position from LAG ticks ago.
		place(shadow, PATH.peekFirst(), player.method_36454());
	}

	private static @Nullable FigureEntity create(class_638 world, int id, boolean shadowMode) {
		FigureEntity figure = ModEntities.FIGURE.method_5883(world);
		if (figure == null) {
			return null;
		}
		// The id is set before the entity is added, so remove() by the same id finds it.
		figure.method_5838(id);
		figure.setShadow(shadowMode);
		figure.method_5977(true);
		world.method_53875(figure); // a purely local spawn
		return figure;
	}

	private static void place(@Nullable FigureEntity figure, class_243 at, float yaw) {
		if (figure == null) {
			return;
		}
		figure.method_22862(); // no interpolation - it should stand, not glide
		figure.method_5814(at.field_1352, at.field_1351, at.field_1350);
		figure.method_36456(yaw);
		figure.method_5847(yaw);
		figure.field_6283 = yaw;
		figure.field_6220 = yaw;
		figure.field_6259 = yaw;
	}

	private static void remove(class_638 world, @Nullable FigureEntity figure) {
		if (figure != null) {
			world.method_2945(figure.method_5628(), class_1297.class_5529.field_26999);
		}
	}

	/**
	 * Only drops references. It runs when there is no player or world, or on disconnect.
	 */
	public static void reset() {
		behindTicks = 0;
		shadowTicks = 0;
		thirdPersonTicks = 0;
		behind = null;
		shadow = null;
		PATH.clear();
	}

	private Presence() {
	}
}
