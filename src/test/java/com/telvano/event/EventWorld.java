package com.telvano.event;

import com.telvano.InGame;
import com.telvano.director.BaseEvent;
import com.telvano.director.Ctx;
import com.telvano.director.EventList;
import com.telvano.player.Players;
import com.telvano.story.ModState;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.client.main.Game;

import org.junit.jupiter.api.BeforeEach;

/** A world built for an event, and the event run on the first player as the director runs it. */
public abstract class EventWorld extends InGame {
	protected static final class_2248 AIR = class_2246.field_10124, STONE = class_2246.field_10340;

	@BeforeEach
	void noDirector() {
		// Pushes the director's next event out of reach, so ticks in a test fire only the events
		// it runs itself.
		state().setNextEvent(Long.MAX_VALUE);
	}

	/** The director's gate (canRun), then the run, on the first player. */
	public static boolean run(Game game, String id) {
		// Always the first listed player.
		class_3222 p = game.server.method_3760().method_14571().getFirst();
		BaseEvent e = EventList.get(id);
		Ctx c = new Ctx(game.server, p, Players.get(p), ModState.get(game.server));
		// canRun short-circuits, so run is never reached when the gate refuses, as with the
		// director.
		return e.canRun(c) && e.run(c);
	}

	protected boolean run(String id) {
		return run(game, id);
	}

	protected void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 b) {
		for (class_2338 p : class_2338.method_10097(pos(x1, y1, z1), pos(x2, y2, z2))) world.method_8652(p, b.method_9564(), 3);
	}

	protected class_2248 block(int x, int y, int z) {
		return world.method_8320(pos(x, y, z)).method_26204();
	}

	/** Yaw 0 faces +z, -90 faces +x, 90 faces -x. */
	protected void at(double x, double y, double z, float yaw) {
		player.method_14251(world, x, y, z, yaw, 0);
	}

	/** The player turns toward the entity, or away from it. */
	protected void look(class_1297 e, boolean toward) {
		look(player, e, toward);
	}

	public static void look(class_3222 p, class_1297 e, boolean toward) {
		// atan2(dz, dx) is the angle from +x, and minus 90 gives a yaw where 0 faces +z. An entity
		// straight along +x gives atan2(0, 1) = 0, so yaw -90, as at() says.
		float yaw = (float) Math.toDegrees(Math.atan2(e.method_23321() - p.method_23321(), e.method_23317() - p.method_23317())) - 90;
		// Adding 180 turns the player's back to the entity.
		p.method_14251(p.method_51469(), p.method_23317(), p.method_23318(), p.method_23321(), toward ? yaw : yaw + 180, 0);
	}

	protected <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
		T e = type.method_5883(world);
		// Spawned always at y 64, on the flat surface, with yaw 90.
		e.method_5808(x, 64, z, 90, 0);
		world.method_8649(e);
		return e;
	}

	/** A cave tunnel along +x at y 40 and 41 (z 0, x 0 to len), the player at its start facing +x. */
	protected void cave(int len) {
		// Two blocks high so the player fits. The tunnel starts at x 0, where the player stands.
		fill(0, 40, 0, len, 41, 0, AIR);
		at(0.5, 40, 0.5, -90);
	}
}
