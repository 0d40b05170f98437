/*
 * Knocks quietly on a random door near the player and schedules one more knock attempt about one
 * and a half to three minutes later. canRun and the delayed task both use insideHouse, so the
 * indoor test is the same both times. The delayed task runs findDoors again from the player's new
 * position, so the second knock may come from a different door.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.story.Scheduler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

// knocks on a nearby door at night while the player is indoors, and again a while later
public class Knock extends BaseEvent {

	// horizontal search radius for doors around the player
	private static final int SEARCH = 12;

	public Knock() {
		super("door_knock", Category.HOME, 3, 2, 10, false);
	}

	@Override
	public boolean canRun(Ctx ctx) {
		return ctx.level().method_23886() && insideHouse(ctx.level(), ctx.player());
	}

	@Override
	public boolean run(Ctx ctx) {
		List<class_2338> doors = findDoors(ctx.level(), ctx.player().method_24515());
		if (doors.isEmpty()) {
			return false;
		}		
		class_2338 door = doors.get(ctx.random().method_43048(doors.size()));
		knock(ctx.level(), door);
		// second knock 90 to 180 seconds later
		int delayTicks = 20 * (90 + ctx.random().method_43048(90));  
		// The player and world are captured because the task outlives ctx; nextInt(90) gives 0 to
		// 89, so the delay is 1800 to 3580 ticks.
		class_3222 player = ctx.player();
		class_3218 world = ctx.level();
		Scheduler.run(ctx.server(), delayTicks, () -> {
			// re-check: still alive, still night, still inside
			if (!player.method_5805() || !world.method_23886() || !insideHouse(world, player)) {
				return;
			}
			// A player who has moved since the first knock is searched around again here.
			List<class_2338> more = findDoors(world, player.method_24515());
			if (!more.isEmpty()) {
				knock(world, more.get(world.method_8409().method_43048(more.size())));
			}
		});
		// Success is reported after the first knock, whether or not the scheduled one later plays.
		return true;
	}

	private static boolean insideHouse(class_3218 world, class_3222 player) {
		// The player counts as inside only when method_8311 is false for their block and they are
		// still in this same world.
		return !world.method_8311(player.method_24515()) && player.method_37908() == world;
	}

	private static List<class_2338> findDoors(class_3218 world, class_2338 playerPos) {
		List<class_2338> doors = new ArrayList<>();
		// The box spans 25 by 7 by 25 blocks, which is 4375 positions checked on each call.
		for (class_2338 bp : class_2338.method_10097(playerPos.method_10069(-SEARCH, -3, -SEARCH),
				playerPos.method_10069(SEARCH, 3, SEARCH))) {
			class_2680 bs = world.method_8320(bp);  
			// Only the half whose value is field_12607 is kept, so each two-block door appears
			// once in the list.
			if (bs.method_26204() instanceof class_2323 && bs.method_11654(class_2323.field_10946) == class_2756.field_12607) {
				doors.add(bp.method_10062());
			}
		}
		return doors;
	}

	// three knocks from the block the door faces, nine ticks apart
	private static void knock(class_3218 world, class_2338 doorPos) {
		class_2680 state = world.method_8320(doorPos);
		if (!(state.method_26204() instanceof class_2323)) {
			return;
		}
		class_2350 facing = state.method_11654(class_2323.field_10938);
		// The sound comes from the neighbouring block in the door's facing direction rather than
		// from the door itself.
		class_2338 soundPos = doorPos.method_10093(facing);
		for (int i = 0; i < 3; i++) {
			// Delays of 1, 10 and 19 ticks space the three knocks nine ticks apart.
			Scheduler.run(world.method_8503(), 1 + i * 9, () -> {
				world.method_8396(null, soundPos, class_3417.field_14562,
						class_3419.field_15245, 0.25f, 1.6f);
			});
		}
	}
}
