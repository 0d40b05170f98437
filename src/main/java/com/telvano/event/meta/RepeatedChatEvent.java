/*
 * Replays a stored chat line at least one game day old as though the player had just typed it.
 * Both canRun and run call getOld, so run checks the list again and returns false if it has
 * emptied since.
 */
package com.telvano.event.meta;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.story.ModState;

import java.util.List;

import net.minecraft.class_2561;

/** Shows an old stored chat line again, under the player's own name. */
public class RepeatedChatEvent extends BaseEvent {
    private static final long MIN_AGE = 24_000; // one game day

    public RepeatedChatEvent() { super("repeated_chat", Category.META, 2, 2, 8, false); }

    @Override
    public boolean canRun(Ctx ctx) {
        return !getOld(ctx.state()).isEmpty();
    }

    @Override
    public boolean run(Ctx ctx) {
        List<ModState.ChatLine> old = getOld(ctx.state());
        if (old.isEmpty()) return false;
        ModState.ChatLine line = old.get(ctx.random().method_43048(old.size()));
        ctx.player().method_43496(class_2561.method_43469("chat.type.text",
            ctx.player().method_5476(), class_2561.method_43470(line.text())));
        return true;
    }

    private static List<ModState.ChatLine> getOld(ModState state) {
        // A line qualifies once totalTicks minus its storyTick reaches 24,000, so a line stored at
        // tick 1,000 qualifies from tick 25,000 on.
        return state.chats().stream()
            .filter(line -> state.totalTicks() - line.storyTick() >= MIN_AGE).toList();
    }
}
