package com.telvano.story;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Lightweight scheduler: run a task N ticks later. */
public final class Scheduler {
	private record Task(long runAt, Runnable work) {
	}

	private static final List<Task> TASKS = new ArrayList<>();

	public static void run(final MinecraftServer server, final int delayTicks, final Runnable action) {
		// The run time is an absolute server tick, so a delay of 0 or less fires on the next tick
		// call.
		TASKS.add(new Task(server.method_3780() + delayTicks, action));
	}

	public static void tick(final MinecraftServer server) {
		if (TASKS.isEmpty()) {
			return;
		}

		final List<Task> fired = new ArrayList<>();
		final Iterator<Task> iterator = TASKS.iterator();
		// Due tasks are pulled out first; running them while iterating would break the iterator if
		// they schedule more.
		while (iterator.hasNext()) {
			final Task task = iterator.next();
			if (task.runAt() <= server.method_3780()) {
				fired.add(task);
				iterator.remove();
			}
		}

		// Execute after removing from the queue so that tasks can schedule more tasks
		fired.forEach(t -> t.work().run());
	}

	/**
	 * Drops all pending tasks without running them.
	 */
	public static void clear() {
		TASKS.clear();
	}

	private Scheduler() {
	}
}
