/*
 * Walks a fixed list of five recipe ids in order and unlocks the first one the server has and the
 * player's book does not already hold. It returns false when every id is either missing or already
 * known.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_8786;

/** A recipe you never discovered appears in your book. */
public class RecipeUnlockEvent extends BaseEvent {

    private static final List<String> RECIPES = List.of(
            "compass", "clock", "lead", "painting", "item_frame");

    public RecipeUnlockEvent() {
        super("recipe_unlock", Category.SLEEP, 1, 2, 8, false);
    }

    @Override
    public boolean run(Ctx ctx) {
        for (String id : RECIPES) {
            Optional<class_8786<?>> recipe = ctx.server().method_3772()
                    .method_8130(class_2960.method_60656(id));
            // Missing or already known ids are skipped, so "item_frame" is only reached when all
            // four earlier ids are out.
            if (recipe.isEmpty() || ctx.player().method_14253().method_14878(recipe.get())) {
                continue;
            }
            // Only the first eligible recipe is tried; the result is whether method_7254 reports
            // more than zero, and later ids are never tried as a fallback.
            return ctx.player().method_7254(List.of(recipe.get())) > 0;
        }
        return false;
    }
}
