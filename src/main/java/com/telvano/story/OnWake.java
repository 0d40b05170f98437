/*
 * Waits until a tracked sleeper is awake and a short delay has passed, then runs wake-up effects
 * if they slept in the story's home bed and no ending is set. arm records the player, bed and
 * WAKE_DELAY in static fields that every caller shares, so a later arm replaces an earlier one.
 * tick must be called every server tick with the saved ModState. After FirstNights.onWake and an
 * optional health cost, the first home wake runs firstHook once. Later wakes run one random sleep
 * event chosen by pick, and a run that returns true is recorded in ModState.
 */
package com.telvano.story;

import com.telvano.director.BaseEvent;
import com.telvano.director.Ctx;
import com.telvano.director.EventList;
import com.telvano.event.sleep.SpawnShiftEvent;
import com.telvano.player.Players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Runs wake-up events after the player leaves their home bed.
 */
public final class OnWake {
	/**
	 * Number of ticks tick waits before acting. Because || short-circuits, the countdown only
	 * decreases on ticks where method_6113 returns false.
	 */
	private static final int WAKE_DELAY = 20;

	@Nullable
	private static UUID sleeper;
	@Nullable
	private static class_2338 bed;
	private static int delay;

	/** Player went to bed. */
	public static void arm(final class_3222 player, final class_2338 bedPos) {
		sleeper = player.method_5667();
		bed = bedPos.method_10062();
		delay = WAKE_DELAY;
	}

	/** Called each server tick. */
	public static void tick(final MinecraftServer server, final ModState state) {
		if (sleeper == null) {
			return;
		}

		final class_3222 player = server.method_3760().method_14602(sleeper);
		// A sleeper who can no longer be found drops the tracking entirely rather than waiting for
		// them to return.
		if (player == null) {
			clear();
			return;
		}

		// Wait for wake delay to avoid misfiring during transition
		if (player.method_6113() || delay-- > 0) {
			return;
		}

		// The bed is read before clear() nulls it, and clearing first means each arm leads to at
		// most one wake run.
		final class_2338 wokeFrom = bed;
		clear();
		if (state.finished() || wokeFrom == null || !wokeFrom.equals(state.homeBed())) {
			return;
		}

		final Ctx ctx = new Ctx(server, player, Players.get(player), state);

		FirstNights.onWake(player, state, wokeFrom);

		// From stage 3 on, waking costs up to 4 health, but never drops it below 8
		if (state.stage() >= 3 && !player.method_7337()) {
			// Example: health 20 becomes max(8, 16) = 16; health 10 becomes max(8, 6) = 8; health
			// 6 becomes max(6, 2) = 6, so health at or below 8 is unchanged.
			player.method_6033(Math.max(Math.min(player.method_6032(), 8.0f), player.method_6032() - 4.0f));
		}

		// The first wake at home runs the one-time opening hook
		if (!state.hookDone()) {
			firstHook(ctx, wokeFrom);
			return;
		}

		// Otherwise pick a random eligible sleep event
		final BaseEvent chosen = pick(ctx);
		if (chosen != null && chosen.run(ctx)) {
			ctx.state().eventHappened(chosen.id(), chosen.category().name());
		}
	}

	// One-time opening: shift the spawn and open a closed wooden door near the bed
	private static void firstHook(final Ctx ctx, final class_2338 bedPos) {
		// The hook is marked done before its effects run, so it happens at most once.
		ctx.state().setHookDone();
		new SpawnShiftEvent().run(ctx);

		final class_3218 world = ctx.level();
		// Scans a box reaching 10 blocks out on both horizontal axes and 3 up and down around the
		// bed; it opens only the first matching door and then returns.
		for (final class_2338 pos : class_2338.method_10097(bedPos.method_10069(-10, -3, -10), bedPos.method_10069(10, 3, 10))) {
			final class_2680 blockState = world.method_8320(pos);
			if (
				blockState.method_26204() instanceof class_2323
					&& blockState.method_11654(class_2323.field_10946) == class_2756.field_12607
					&& !blockState.method_11654(class_2323.field_10945)
					&& blockState.method_26164(class_3481.field_15494)
			) {
				world.method_8652(pos, blockState.method_11657(class_2323.field_10945, true), 3);

				// The block above is opened as well when it is also a door.
				final class_2680 above = world.method_8320(pos.method_10084());
				if (above.method_26204() instanceof class_2323) {
					world.method_8652(pos.method_10084(), above.method_11657(class_2323.field_10945, true), 3);
				}
				return;
			}
		}
	}

	@Nullable
	private static BaseEvent pick(final Ctx ctx) {
		final ModState state = ctx.state();
		final List<BaseEvent> candidates = new ArrayList<>();

		for (final BaseEvent event : EventList.getSleep()) {
			if (
				event.minStage() > state.stage()
					|| state.eventCount(event.id()) >= Config.maxCount(event.maxCount())
					|| state.totalTicks() - state.lastEventTime(event.id()) < Config.SAME_GAP
			) {
				continue;
			}
			if (event.canRun(ctx)) {
				candidates.add(event);
			}
		}

		if (candidates.isEmpty()) {
			return null;
		}

		return candidates.get(ctx.random().method_43048(candidates.size()));
	}

	private static void clear() {
		sleeper = null;
		bed = null;
		delay = 0;
	}

	private OnWake() {
	}
}
