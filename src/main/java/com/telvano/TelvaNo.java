/*
 * Entry point of the mod: on a dedicated server it only logs and returns, otherwise it registers
 * packets, entities, commands and event listeners, then drives the subsystems once per server
 * tick, each group under a Perf timing key. Two shutdown hooks run in order: SERVER_STOPPING lets
 * subsystems write markers and remove what they placed while the server still runs, then
 * SERVER_STOPPED clears their static state so the next world starts fresh. Each tick's groups
 * share one ModState and one host player, the first in the player list.
 */
package com.telvano;

import com.telvano.chicken.TheChicken;
import com.telvano.command.SshCommand;
import com.telvano.director.Director;
import com.telvano.entity.ModEntities;
import com.telvano.event.DiamondStuff;
import com.telvano.event.meta.LastPlayedEvent;
import com.telvano.event.sleep.Insomnia;
import com.telvano.mob.DoorTry;
import com.telvano.mob.FigureSpawner;
import com.telvano.mob.MimicZombie;
import com.telvano.mob.NamedMob;
import com.telvano.mob.NoMobs;
import com.telvano.mob.Staring;
import com.telvano.mob.VillageHide;
import com.telvano.mob.WallStare;
import com.telvano.network.Network;
import com.telvano.night.CaveSounds;
import com.telvano.night.MorningRepeat;
import com.telvano.night.NightStuff;
import com.telvano.player.Players;
import com.telvano.story.Ending;
import com.telvano.story.FirstNights;
import com.telvano.story.Milestones;
import com.telvano.story.ModState;
import com.telvano.story.OnWake;
import com.telvano.story.Scheduler;
import com.telvano.story.SecondPlayer;
import com.telvano.story.Stages;
import com.telvano.world.BlockEvents;
import com.telvano.world.MapMarker;
import com.telvano.world.MineTrail;
import com.telvano.world.Recorder;
import com.telvano.world.Skeleton;
import com.telvano.world.WorldStuff;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelvaNo implements ModInitializer {
	public static final String MOD_ID = "telvano";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// The check comes before any registration, so on a dedicated server no listener, packet or
		// entity of the mod is set up.
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
			LOGGER.info("Someone Slept Here is a singleplayer story and stays asleep on a server.");
			return;
		}

		Network.registerPackets();
		Network.registerReceivers();
		ModEntities.register();
		BlockEvents.register();
		TheChicken.register();
		WorldStuff.register();
		Ending.register();
		Staring.register();
		SecondPlayer.register();
		FigureSpawner.register();
		Recorder.register();
		FirstNights.register();
		SshCommand.register();

		// While insomnia is armed, one attempt to sleep is refused and uses it up.
		EntitySleepEvents.ALLOW_SLEEPING.register((player, pos) -> {
			// In Fabric's ALLOW_SLEEPING, a non-null result refuses the sleep with that reason,
			// while null leaves the choice to the game's usual checks; only a class_3222 player
			// uses up the armed state.
			if (Insomnia.armed() && player instanceof class_3222) {
				Insomnia.spend();
				return class_1657.class_1658.field_7532;
			}
			return null;
		});

		ServerTickEvents.END_SERVER_TICK.register(TelvaNo::onServerTick);

		// Runs before SERVER_STOPPED while the server is still up, so these calls happen before
		// the static state they may rely on is cleared.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			LastPlayedEvent.writeMarker(server);
			TheChicken.onServerStopping(server);
			FirstNights.onServerStopping(server);
			Staring.release(server);
			FigureSpawner.remove(server);
		});

		// Static state is cleared once the server has stopped.
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
			Players.clear();
			MineTrail.clear();
			WorldStuff.clear();
			TheChicken.reset();
			NightStuff.reset();
			Staring.clear();
			Director.reset();
			Scheduler.clear();
			FigureSpawner.clear();
			DoorTry.clear();
			MorningRepeat.reset();
			CaveSounds.reset();
			WallStare.release();
			VillageHide.release();
			MimicZombie.reset();
			NamedMob.reset();
			NoMobs.reset();
			DiamondStuff.reset();
			Insomnia.reset();
			LastPlayedEvent.reset();
			Ending.reset();
		});
	}

	/**
	 * Runs at the end of each server tick; Perf times each group under its own key, so report
	 * shows which group costs most.
	 */
	private static void onServerTick(MinecraftServer server) {
		// Returning here also keeps getFirst below from being called on an empty list, and ticks
		// skipped here are not counted by Perf.tick, so they don't lower the averages.
		if (server.method_3816() || server.method_3760().method_14571().isEmpty()) {
			return;
		}

		Perf.tick();
		// The first player in the list is the one the story follows.
		class_3222 host = server.method_3760().method_14571().getFirst();
		// Read once and passed to every group below, so they all work on the same ModState object
		// during this tick.
		ModState state = ModState.get(server);
		Perf.time("sessions", () -> Players.tick(server));
		Perf.time("later", () -> Scheduler.tick(server));
		Perf.time("stages", () -> { Stages.tick(server, state); Milestones.tick(server, state); });
		Perf.time("chicken", () -> { TheChicken.tick(server, state); FirstNights.tick(server, state); });

		// Once a second.
		if (server.method_3780() % 20 == 0) {
			Perf.time("mine trail", () -> MineTrail.tick(host));
		}
		Perf.time("wake", () -> OnWake.tick(server, state));

		Perf.time("climax", () -> {
			Ending.tick(server, state);
			Skeleton.tick(server, state);
		});

		Perf.time("past", () -> Recorder.tick(server));

		Perf.time("nights", () -> {
			NightStuff.tick(server, state);
			MorningRepeat.tick(server, state);
			CaveSounds.tick(server, state);
		});
		Perf.time("map", () -> MapMarker.tick(server, state));

		Perf.time("mobs", () -> {
			Staring.tick(server, host);
			WallStare.tick(server);
			VillageHide.tick(server, host);
			MimicZombie.tick(server, host);
			NamedMob.tick(server, host);
			FigureSpawner.tick(server, host);
			DoorTry.tick(server, host);
		});
		Perf.time("mobless", () -> NoMobs.tick(server, host));
		Perf.time("director", () -> Director.tick(server, state));

		Perf.time("traces", () -> WorldStuff.tick(server));

		// Every 40 ticks, about two seconds at 50 ms per tick.
		if (server.method_3780() % 40 == 0) {
			Perf.time("sync", () -> Network.syncState(host, state, false));
		}
	}

	/**
	 * Combines MOD_ID with the given path, so every id built here shares one namespace; id("x")
	 * gets namespace telvano and path x.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
