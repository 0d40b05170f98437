package com.telvano.event.meta;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/** Small presence beats: something behind you, a second shadow, spinning needles. */
public final class PresenceEvents {
    private PresenceEvents() {}

    /** Sends the behind-you effect to the client. */
    public static class BehindYou extends BaseEvent {
        public BehindYou() { super("behind_you", Category.META, 3, 2, 10, false); }
        @Override
        public boolean run(Ctx ctx) {
            // Each effect passes its own number alongside the effect id; it is interpreted client
            // side.
            Network.sendFx(ctx.player(), ClientEffect.BEHIND_YOU, 4800);
            return true;
        }
    }

    /** Second shadow effect; only by day, without rain, on the surface under open sky. */
    public static class SecondShadow extends BaseEvent {
        public SecondShadow() { super("second_shadow", Category.META, 2, 2, 10, false); }
        @Override
        public boolean canRun(Ctx ctx) {
            // Daytime, not raining, on the surface, and the block at the player's feet sees the
            // sky; all four are required.
            return ctx.level().method_8530() && !ctx.level().method_8419()
                && PlayerUtil.onSurface(ctx.player())
                && ctx.level().method_8311(ctx.player().method_24515());
        }
        @Override
        public boolean run(Ctx ctx) {
            Network.sendFx(ctx.player(), ClientEffect.SECOND_SHADOW, 1500);
            return true;
        }
    }

    /** Spins held needles; needs one of the two needle items in either hand, in the overworld. */
    public static class CompassSpin extends BaseEvent {
        public CompassSpin() { super("spinning_needles", Category.META, 2, 3, 6, false); }
        @Override
        public boolean canRun(Ctx ctx) {
            // Dimension is checked first, so the hand scan is skipped outside the overworld.
            return PlayerUtil.isOverworld(ctx.player()) && hasCompass(ctx);
        }
        @Override
        public boolean run(Ctx ctx) {
            Network.sendFx(ctx.player(), ClientEffect.SPIN_NEEDLES, 120);
            return true;
        }
        private static boolean hasCompass(Ctx ctx) {
            // Checks every hand value, so an item in either the main or off hand qualifies.
            for (class_1268 hand : class_1268.values()) {
                class_1799 stack = ctx.player().method_5998(hand);
                // Either of two items counts; a match in any hand ends the scan.
                if (stack.method_31574(class_1802.field_8557)
                        || stack.method_31574(class_1802.field_8251)) return true;
            }
            return false;
        }
    }
}
