/*
 * Leaves a sign of half-done work near the bed: it either loads a few items into an idle furnace
 * or drops a damaged tool on farmland. run picks which one to try first at random and tries the
 * other only when the first returns false. Both helpers search around the stored bed position and
 * use the first match.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_3218;

// leaves half-finished work at home: raw food in a furnace or a half-worn tool dropped on farmland
public class Unfinished extends BaseEvent {

	public Unfinished() {
		super("unfinished_work", Category.HOME, 2, 2, 10, false);
	}

	@Override
	public boolean canRun(Ctx ctx) {
		return Home.farFromHome(ctx.player(), ctx.state());
	}

	@Override
	public boolean run(Ctx ctx) {
		// Without a bed position there is nowhere to search, so neither action is attempted.
		class_2338 homeBed = ctx.state().homeBed();
		if (homeBed == null) {
			return false;
		}
		// random order, falling back to the other if the first finds no spot
		return ctx.random().method_43056()
				? (doCook(ctx, homeBed) || dropTool(ctx, homeBed))
				: (dropTool(ctx, homeBed) || doCook(ctx, homeBed));
	}

	private static boolean doCook(Ctx ctx, class_2338 homeBed) {
		class_3218 world = ctx.level();
		// furnaces with empty input and output slots
		List<class_2338> furnaces = Home.find(world, homeBed, (p, s) -> world.method_8321(p) instanceof class_2609 fbe
				&& fbe.method_5438(0).method_7960() && fbe.method_5438(2).method_7960(), 4);
		// A furnace counts only when slots 0 and 2 are both empty, so existing input or output is
		// never overwritten.
		if (furnaces.isEmpty() || !(world.method_8321(furnaces.getFirst()) instanceof class_2609 furnace)) {
			return false;
		}
		// Slot 0 gets 2 to 4 items, because nextInt(3) adds 0 to 2.
		furnace.method_5447(0, new class_1799(ctx.random().method_43056() ? class_1802.field_8046 : class_1802.field_8389,
				2 + ctx.random().method_43048(3)));
		// Slot 1 is filled only when empty, so fuel that is already there stays.
		if (furnace.method_5438(1).method_7960()) {
			furnace.method_5447(1, new class_1799(class_1802.field_8713, 1));
		}
		furnace.method_5431();
		return true;
	}

	private static boolean dropTool(Ctx ctx, class_2338 homeBed) {
		class_3218 world = ctx.level();
		// farmland with air above
		List<class_2338> tilled = Home.find(world, homeBed, (p, s) -> s.method_27852(class_2246.field_10362)
				&& world.method_8320(p.method_10084()).method_26215(), 4);
		if (tilled.isEmpty()) {
			return false;
		}
		// Only the first farmland block found is used; the search requires air above it so the
		// item has room.
		class_2338 pos = tilled.getFirst();
		class_1799 tool = new class_1799(ctx.random().method_43056() ? class_1802.field_8062 : class_1802.field_8387);
		// Damage is set to half the maximum by integer division; a maximum of 250 gives 125.
		tool.method_7974(tool.method_7936() / 2);  
		// The entity is centred on the block, just above its y, and has zero velocity, so it stays
		// on the farmland.
		class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5,
				tool, 0, 0, 0);
		item.method_35190();  
		world.method_8649(item);
		return true;
	}  
}
