package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

// swaps a home door for an iron door, which can't be opened by hand
public class IronDoorEvent extends BaseEvent {

	/**
	 * 18 is the sum of flag bits 2 and 16; the door halves are placed without the usual neighbor
	 * updates, so the lower half does not pop off while the upper half is still wood.
	 */
	private static final int FLAGS = 18;	// notify listeners, force state

	public IronDoorEvent() {
		super("iron_door", Category.HOME, 3, 1, 10, false);
	}

	@Override
	public boolean canRun(Ctx ctx) {
		return Home.farFromHome(ctx.player(), ctx.state());
	}

	@Override
	public boolean run(Ctx ctx) {
		class_3218 world = ctx.level();
		class_2338 homeBed = ctx.state().homeBed();
		if (homeBed == null) {
			return false;
		}
		// lower halves of any door near the bed
		List<class_2338> doors = Home.find(world, homeBed, (p, s) -> s.method_26164(class_3481.field_15494)
				&& s.method_11654(class_2323.field_10946) == class_2756.field_12607, 8);
		if (doors.isEmpty()) {
			return false;
		}
		class_2338 pos = doors.get(ctx.random().method_43048(doors.size()));
		class_2680 lower = world.method_8320(pos);
		class_2680 upper = world.method_8320(pos.method_10084());
		// The chosen lower half must have a door above it, or the swap would leave a lone iron
		// half.
		if (!(upper.method_26204() instanceof class_2323)) {
			return false;
		}
		// replace both halves directly, keeping the old door's properties, closed
		world.method_8652(pos,
				class_2246.field_9973.method_34725(lower).method_11657(class_2323.field_10945, false), FLAGS);
		// Both halves take the same flags and the same forced closed state, so the pair stays
		// matched.
		world.method_8652(pos.method_10084(),
				class_2246.field_9973.method_34725(upper).method_11657(class_2323.field_10945, false), FLAGS);
		return true;
	}
}
