/*
 * Keeps one static flag. run sets it, canRun refuses while it is set, and spend or reset clear it,
 * so only one insomnia is armed at a time across all instances.
 */
package com.telvano.event.sleep;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

/** Arms a fake insomnia that stays armed until it is spent or reset. */
public class Insomnia extends BaseEvent {

    /**
     * Static, so every instance shares this one flag.
     */
    private static boolean armed;

    public Insomnia() {
        super("fake_insomnia", Category.SLEEP, 3, 2, 8, false);
    }

    public static boolean armed() {
        return armed;
    }

    /**
     * Clears the flag in the same way reset does; both make canRun true again.
     */
    public static void spend() {
        armed = false;
    }

    public static void reset() {
        armed = false;
    }

    @Override
    public boolean canRun(Ctx ctx) {
        return !armed;
    }

    @Override
    public boolean run(Ctx ctx) {
        armed = true;
        return true;
    }
}
