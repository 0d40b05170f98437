/*
 * Takes the single highest-scoring stack from the home chests near the bed and records it as the
 * stolen item. worth gives each stack a rough score. run scans every slot of every chest and keeps
 * the best score of at least MIN_WORTH. canRun requires the recorded stolen item to pass
 * method_33133, so only one theft is held at a time.
 */
package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3489;

// steals a valuable item from one of the home chests
public class StealItem extends BaseEvent {

	// minimum worth for an item to be taken
	private static final int MIN_WORTH = 15;

	public StealItem() {
		super("steal_valuable", Category.HOME, 3, 1, 10, false);
	}

	@Override
	public boolean canRun(Ctx ctx) {
		return Home.farFromHome(ctx.player(), ctx.state())
				&& ctx.state().stolenItem().method_33133();  // only one can be stolen!
	}

	@Override
	public boolean run(Ctx ctx) {
		class_3218 world = ctx.level();
		class_2338 homeBed = ctx.state().homeBed();
		if (homeBed == null) {
			return false;
		}
		List<class_2338> chests = Home.find(world, homeBed, (p, s) -> world.method_8321(p) instanceof class_2595, 16);
		// find the most valuable item at or above the threshold and steal it
		class_2595 bestChest = null;
		int bestSlot = -1;
		// Starting one below MIN_WORTH means a stack needs a score of at least 15 to be taken.
		int bestValue = MIN_WORTH - 1;
		for (class_2338 pos : chests) {
			if (!(world.method_8321(pos) instanceof class_2595 chest)) {
				continue;
			}
			for (int s = 0; s < chest.method_5439(); s++) {
				int value = worth(chest.method_5438(s));
				// The comparison is strict, so on a tie the earlier chest and the lower slot win.
				if (value > bestValue) {
					bestValue = value;
					bestChest = chest;
					bestSlot = s;
				}
			}
		}
		if (bestChest == null) {
			return false;
		}
		// method_5441 takes the whole stack out of the slot, and the chest is then marked changed
		// so the removal is kept.
		class_1799 stolen = bestChest.method_5441(bestSlot);
		bestChest.method_5431();
		// The stack is stored in the result of method_57358, which needs the world's registry
		// access from method_30349.
		ctx.state().setStolenItem(stolen.method_57358(world.method_30349()));
		return true;
	}

	// cheap value estimate based on material & enchantments
	private static int worth(class_1799 stack) {
		if (stack.method_7960()) {
			return 0;
		}
		int value = 0;
		// The material checks are substring matches on the item's string form, so any item whose
		// name contains "netherite" scores 100.
		String name = stack.method_7909().toString();
		if (name.contains("netherite")) {
			value = 100;
		}
		else if (name.contains("diamond")) {
			value = 60;
		}
		else if (stack.method_31574(class_1802.field_8687) || stack.method_31574(class_1802.field_8733)) {
			value = 30;
		}
		else if (name.contains("golden") || stack.method_31574(class_1802.field_8695) || stack.method_31574(class_1802.field_8494)) {
			value = 20;
		}
		else if (stack.method_31573(class_3489.field_41890) || stack.method_31573(class_3489.field_42611)
				|| stack.method_31573(class_3489.field_42614)) {
			// Items with one of the three tags score 18 if their name has "iron" and 5 otherwise;
			// ten of a 5-point item reach exactly 15.
			value = name.contains("iron") ? 18 : 5;
		}
		else if (stack.method_31574(class_1802.field_8773)) {
			value = 16;
		}
		// Enchanted stacks gain 40, so an enchanted item that scored 0 on material still ends up
		// nonzero.
		if (stack.method_7942()) {
			value += 40;  
		}		
		// An enchanted diamond item with a count of 1 scores 60 + 40 + 1 = 101; the count bonus
		// stops at 16.
		return value == 0 ? 0 : value + Math.min(stack.method_7947(), 16);  // plus a little for stack size
	}
}
