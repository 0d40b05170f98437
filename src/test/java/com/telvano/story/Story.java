package com.telvano.story;

import java.util.List;

import com.telvano.InGame;
import com.telvano.director.BaseEvent;
import com.telvano.director.EventList;

import net.minecraft.*;

/** A world for the story jobs: beds, nights slept in them, stages and the director's choices. */
public abstract class Story extends InGame {
	/** Places a bed on the grass, its foot at x, z; returns its head (one block south). */
	protected class_2338 bed(int x, int z) {
		// The grass top is at y 63, so the bed stands at 64, and z + 1 is its head.
		player.placeBlock(pos(x, 63, z), class_2350.field_11036, new class_1799(class_1802.RED_BED));
		return pos(x, 64, z + 1);
	}

	/** Clicks the bed at night and ticks until the morning's wake has been handled. */
	protected void night(class_2338 bed) {
		// 13000 lies in the night, when the bed can be slept in.
		world.method_29199(13000);
		player.useBlock(bed);
		// 130 ticks cover the 100 a full sleep takes, plus the handling of the wake.
		game.tick(130);
	}

	protected void stage(int stage) {
		Stages.setStage(game.server, state(), stage);
	}

	protected void give(class_1792 item) {
		player.method_31548().method_5447(player.method_31548().method_7376(), new class_1799(item, 64));
	}

	/** Uses up every timed event but these, so the director can pick only among them. */
	protected void only(String... ids) {
		// Listed events start at 99, so they get no uses unless their cap is above 99. Every other
		// event is recorded up to its cap and can no longer be picked.
		for (BaseEvent e : EventList.getTimed())
			for (int i = List.of(ids).contains(e.id()) ? 99 : 0; i < Config.maxCount(e.maxCount()); i++)
				state().eventHappened(e.id(), e.category().name());
	}

	protected long count(String line) {
		// Only the end is matched, so any prefix on a message is ignored.
		return player.messages.stream().filter(m -> m.endsWith(line)).count();
	}
}
