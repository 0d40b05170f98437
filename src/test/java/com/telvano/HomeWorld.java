package com.telvano;

import java.util.List;

import com.telvano.story.Stages;

import net.minecraft.class_1428;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.client.main.Game;

import org.junit.jupiter.api.BeforeEach;

/** A player-built house on open ground: planks walls and roof (x, z -3..3, y 64..67), glass in the
 *  east and west walls, a door south at (0, 64, 3), the bed's head at BED and a chest at CHEST. */
public abstract class HomeWorld extends InGame {
	protected static final class_2338 BED = pos(0, 64, 0), CHEST = pos(-2, 64, -2), DOOR = pos(0, 64, 3);
	static final class_1747 PLANKS = new class_1747("oak_planks"), GLASS = new class_1747("glass");

	@BeforeEach
	void build() {
		// Fills the 7x7 box: y 67 is the full roof; below it only the rim, where x or z is 3 or
		// -3, gets walls.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++)
				for (int y = 64; y <= 67; y++) {
					boolean wall = Math.abs(x) == 3 || Math.abs(z) == 3;
					// The rim leaves a gap at x 0, z 3, y 64..65 for the door; glass goes at y 65
					// in the east and west walls, z -1..1.
					if (y == 67) put(pos(x, y, z), PLANKS);
					else if (wall && !(x == 0 && z == 3 && y < 66)) put(pos(x, y, z), y == 65 && Math.abs(x) == 3 && Math.abs(z) < 2 ? GLASS : PLANKS);
				}
		put(DOOR, class_1802.OAK_DOOR);
		put(pos(0, 64, -1), class_1802.RED_BED); // yaw 0: foot here, head at BED
		put(CHEST, class_1802.CHEST);
		state().setHomeBed(BED);
		state().setNextEvent(Long.MAX_VALUE); // no director events in the way
	}

	protected void put(class_2338 p, net.minecraft.class_1792 item) {
		player.placeBlock(p, class_2350.field_11036, new class_1799(item, 64));
	}

	protected void stage(int s) {
		Stages.setStage(game.server, state(), s);
		// Pushed back again after setStage so no director event runs in the way.
		state().setNextEvent(Long.MAX_VALUE);
	}

	/** Moves the player (feet) to x, y, z looking along yaw/pitch. */
	protected void at(double x, double y, double z, float yaw, float pitch) {
		player.method_14251(world, x, y, z, yaw, pitch);
	}

	/** Stops the game and opens the world folder name (the same one: a restart). */
	protected void reopen(String name) throws Exception {
		game.close();
		// Same temp dir, so saved world data carries over; player and world must be taken from the
		// new game.
		game = Game.open(dir.resolve("saves/" + name));
		player = game.player;
		world = game.server.method_30002();
	}

	protected List<class_1428> chickens(String tag) {
		return world.method_8390(class_1428.class, null, c -> tag == null || c.method_5752().contains(tag));
	}
}
