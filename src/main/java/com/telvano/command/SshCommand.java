/*
 * Registers the /ssh command tree through Fabric's command registration callback, behind one
 * requires check on the source. Every leaf is built by sub, which hands an Action to run. run gets
 * the source's player and server, fetches that server's ModState, calls the action and sends the
 * returned text as feedback. An action reports an error by throwing Failed, which run turns into
 * an error reply and a result of 0 instead of 1. Words such as "quirk" or "reset" are children of
 * leaves that also execute, so both "perf" and "perf reset" work.
 */
package com.telvano.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.telvano.Perf;
import com.telvano.chicken.TheChicken;
import com.telvano.director.BaseEvent;
import com.telvano.director.Ctx;
import com.telvano.director.EventList;
import com.telvano.player.Players;
import com.telvano.story.Ending;
import com.telvano.story.FirstNights;
import com.telvano.story.ModState;
import com.telvano.world.CopyHouse;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The operators' /ssh command: looks at and nudges the story for the player who runs it.
 */
public final class SshCommand {
	/** One subcommand: returns the text to send back, or throws {@link Failed} for an error. */
	private interface Action {
		/**
		 * The context is passed so arguments can be read; event is the one action here that reads
		 * it.
		 */
		String run(MinecraftServer server, class_3222 player, ModState state, CommandContext<class_2168> c);
	}

	/** Carries an error text from an action to {@link #run}. */
	private static final class Failed extends RuntimeException {
		Failed(String message) {
			super(message);
		}
	}

	/**
	 * Only adds a listener to the registration event; the tree is built and registered each time
	 * that event fires for a dispatcher.
	 */
	public static void register() {
		// The requires check on the root hides every subcommand at once; a player failing
		// method_9259(2) gets the dispatcher's unknown-command reply.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
				class_2170.method_9247("ssh").requires(source -> source.method_9259(2))
						.then(sub("chicken", (s, p, st, c) -> TheChicken.describe(s))
								.then(sub("quirk", (s, p, st, c) -> {
									TheChicken.doQuirkNow();
									return "the chicken does a quirk at its next chance";
								}))
								.then(sub("vanish", (s, p, st, c) -> TheChicken.vanishNow(s) ? "the chicken vanished" : "there is no chicken")))
						.then(sub("nights", (s, p, st, c) -> FirstNights.describe(st))
								.then(sub("reset", (s, p, st, c) -> {
									FirstNights.resetAll(s, st);
									return "first nights reset";
								})))
						.then(class_2170.method_9247("ending")
								.then(sub("win", (s, p, st, c) -> ending(s, p, st, Ending.ENDING_WON)))
								.then(sub("lose", (s, p, st, c) -> ending(s, p, st, Ending.ENDING_LOST)))
								.then(sub("reset", (s, p, st, c) -> {
									Ending.clearEnding(s, p, st);
									return "ending cleared";
								})))
						.then(sub("copy", (s, p, st, c) -> {
							// A missing home bed is reported before forceBuild is called, so
							// forceBuild never runs without one.
							if (st.homeBed() == null) throw new Failed("no home bed yet");
							// On a false result the reason is read from the static
							// CopyHouse.lastFailure right after the attempt; a bed far from any
							// house gives "the saved house has 0 blocks".
							if (!Ending.forceBuild(s, p, st)) throw new Failed("copy not built: " + CopyHouse.lastFailure);
							return "copy built at " + st.copyPos().method_23854();
						}))
						.then(class_2170.method_9247("event")
								.then(class_2170.method_9244("id", StringArgumentType.word()).executes(c -> run(c, SshCommand::event))))
						.then(sub("events", (s, p, st, c) -> {
							// Every known event, then ids counted outside the event list.
							Map<String, Integer> counts = new LinkedHashMap<>();
							// Seeding zeros first lists events that never ran, and LinkedHashMap
							// keeps the event list's order.
							EventList.all().forEach(e -> counts.put(e.id(), 0));
							// putAll replaces seeded zeros but keeps their positions, and appends
							// unlisted ids at the end: listed a, b with counts {b: 2, x: 1} prints
							// a: 0, b: 2, x: 1.
							counts.putAll(st.eventCounts());
							StringBuilder out = new StringBuilder("event counts:");
							// Each pair goes on its own line after a newline and two spaces.
							counts.forEach((id, n) -> out.append("\n  ").append(id).append(": ").append(n));
							return out.toString();
						})
								.then(sub("reset", (s, p, st, c) -> {
									st.resetEvents();
									return "event counts reset";
								})))
						.then(sub("perf", (s, p, st, c) -> Perf.report())
								.then(sub("reset", (s, p, st, c) -> {
									Perf.reset();
									return "perf counters reset";
								})))));
	}

	/**
	 * Starts the ending at once; the reply only checks for ENDING_WON, so any other value reads as
	 * lost.
	 */
	private static String ending(MinecraftServer server, class_3222 player, ModState state, int result) {
		Ending.setEndingNow(server, player, state, result);
		return result == Ending.ENDING_WON ? "ending started: won" : "ending started: lost";
	}

	/** Runs the named event now, whatever its conditions (no canRun, no director timing), and counts it if it ran. */
	private static String event(MinecraftServer server, class_3222 player, ModState state, CommandContext<class_2168> c) {
		String id = StringArgumentType.getString(c, "id");
		BaseEvent e = EventList.get(id);
		if (e == null) throw new Failed("unknown event: " + id);
		// A false return means the event declined; that is a normal reply rather than an error,
		// and nothing is counted.
		if (!e.run(new Ctx(server, player, Players.get(player), state))) return id + " did not run";
		state.eventHappened(e.id(), e.category().name());
		// The count is read after it was recorded, so a first manual run reports 1.
		return id + " ran (" + state.eventCount(id) + " times so far)";
	}

	private static LiteralArgumentBuilder<class_2168> sub(String name, Action action) {
		return class_2170.method_9247(name).executes(c -> run(c, action));
	}

	/**
	 * Fetches ModState anew on each call. Only Failed is caught; any other exception leaves this
	 * method to the dispatcher.
	 */
	private static int run(CommandContext<class_2168> c, Action action) throws CommandSyntaxException {
		class_2168 source = c.getSource();
		class_3222 player = source.method_9207();
		MinecraftServer server = source.method_9211();
		try {
			String text = action.run(server, player, ModState.get(server), c);
			source.method_9226(() -> class_2561.method_43470(text), false);
			return 1;
		} catch (Failed failed) {
			// Whatever the action changed before throwing stays changed; only the reply becomes an
			// error.
			source.method_9213(class_2561.method_43470(failed.getMessage()));
			return 0;
		}
	}

	private SshCommand() {
	}
}
