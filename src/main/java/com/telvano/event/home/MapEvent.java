/*
 * Puts a map in the first home chest found that has an empty slot. The map marks a random point
 * 260 to 400 blocks from the bed with a "+" decoration. The marked point is stored with
 * setSkelPos, and canRun refuses while it is set, so the event can run once until the stored point
 * is cleared.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;
import com.telvano.world.HouseSave;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_21;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

// plants a treasure map in a home chest, marking a spot far from the bed
public class MapEvent extends BaseEvent {

	public MapEvent() {
		super("map", Category.HOME, 2, 1, 12, false);
	}

	@Override
	public boolean canRun(Ctx ctx) {
		// only while the player is away and no map spot is set yet
		return Home.farFromHome(ctx.player(), ctx.state()) && ctx.state().skelPos() == null
				&& HouseSave.get(ctx.server()).usable();
	}

	@Override
	public boolean run(Ctx ctx) {
		class_3218 world = ctx.level();
		class_2338 homeBed = ctx.state().homeBed();
		if (homeBed == null) {
			return false;
		}
		List<class_2338> chests = Home.find(world, homeBed, (p, s) -> world.method_8321(p) instanceof class_2595 cbe
				&& hasEmptySlot(cbe), 8);
		// Only the first chest found is used, and the pattern match both rechecks its type and
		// binds it for filling.
		if (chests.isEmpty() || !(world.method_8321(chests.getFirst()) instanceof class_2595 chest)) {
			return false;
		}
		// random bearing, 260 to 400 blocks from the bed
		double angle = ctx.random().method_43058() * Math.PI * 2;
		double reach = 260 + ctx.random().method_43058() * 140;
		// The offset is truncated toward zero, and y is fixed at 64; for example, a bed at x 100,
		// z -50 with angle 0 and reach 300 gives (400, 64, -50).
		class_2338 treasureTo = new class_2338((int) (homeBed.method_10263() + Math.cos(angle) * reach), 64,
				(int) (homeBed.method_10260() + Math.sin(angle) * reach));
		class_1799 map = class_1806.method_8005(world, treasureTo.method_10263(), treasureTo.method_10260(),
				(byte) 2, true, true);
		class_1806.method_8002(world, map);
		class_22.method_110(map, treasureTo, "+", class_21.field_110);
		// The map goes into the lowest empty slot, and the chest is marked changed so the new
		// contents are kept.
		for (int i = 0; i < chest.method_5439(); i++) {
			if (chest.method_5438(i).method_7960()) {
				chest.method_5447(i, map);
				chest.method_5431();
				// Storing the spot here makes canRun false from now on.
				ctx.state().setSkelPos(treasureTo);
				return true;
			}
		}
		return false;
	}

	private static boolean hasEmptySlot(class_1263 chest) {
		for (int i = 0; i < chest.method_5439(); i++) {
			if (chest.method_5438(i).method_7960()) {
				return true;
			}
		}
		return false;
	}
}
