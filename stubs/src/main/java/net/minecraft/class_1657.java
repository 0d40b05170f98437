// Stand-in for Minecraft's entity/player/PlayerEntity (class_1657), written for this project.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final String name;
    protected final class_1661 inventory = new class_1661();
    protected final class_1702 hunger = new class_1702();
    public boolean creative;
    protected int sleepTimer;
    /** Every chat and action-bar line sent to the player, as printed ("[chat] ..." / "[action bar] ..."). */
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, String name, java.util.UUID uuid) {
        super(class_1299.PLAYER, world);
        this.name = name;
        setUuid(uuid);
    }
    public class_1657(class_1299<?> type, class_1937 world) { super(type, world); name = null; }

    @Override public class_2561 method_5477() { return name == null ? super.method_5477() : class_2561.method_43470(name); } // getName

    /** Entity tick; the sleep timer counts up to 100 while asleep. */
    @Override public void tick() {
        super.tick();
        sleepTimer = method_6113() ? Math.min(100, sleepTimer + 1) : 0;
    }
    /** Leaves the bed: stands up on the first side of it with room for the body and a solid floor (else stays put). */
    public void wakeUp() {
        method_18398().ifPresent(bed -> {
            for (class_2350 d : class_2350.class_2353.field_11062) {
                class_2338 p = bed.method_10093(d);
                if (world.method_8320(p).method_26215() && world.method_8320(p.method_10084()).method_26215() && world.method_8320(p.method_10074()).method_51367()) {
                    method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, method_36454(), 0);
                    return;
                }
            }
        });
        setSleepingPosition(null);
        sleepTimer = 0;
    }

    /**
     * Creative blocks every source; in Minecraft, void and /kill damage still apply.
     */
    @Override public boolean damage(class_1282 source, float amount) { return !creative && super.damage(source, amount); }

    // Equipment lives in the inventory.
    private int slot(class_1304 s) {
        return switch (s) { case field_6173 -> inventory.field_7545; case OFFHAND -> 40; case FEET -> 36; case LEGS -> 37; case CHEST -> 38; default -> 39; };
    }
    @Override public class_1799 getEquippedStack(class_1304 s) { return inventory.method_5438(slot(s)); }
    @Override public void method_5673(class_1304 a0, class_1799 a1) { inventory.method_5447(slot(a0), a1); } // equipStack

    /**
     * Unlocks nothing and returns 0, unlike Minecraft.
     */
    public int method_7254(java.util.Collection a0) { return 0; } // unlockRecipes
    public int method_7297() { return sleepTimer; } // getSleepTimer
    public boolean method_7337() { return creative; } // isCreative
    /**
     * Stats are not kept.
     */
    public void method_7342(class_3445 a0, int a1) { } // increaseStat
    public class_1702 method_7344() { return hunger; } // getHungerManager
    public void method_7353(class_2561 a0, boolean a1) { // sendMessage
        String line = (a1 ? "[action bar] " : "[chat] ") + a0.getString();
        messages.add(line);
        System.out.println(line);
    }
    /** Heard by this player only: logged and played like the world's sounds. */
    public void method_17356(class_3414 a0, class_3419 a1, float a2, float a3) { world.method_43128(null, method_23317(), method_23318(), method_23321(), a0, a1, a2, a3); } // playSoundToPlayer
    public class_1661 method_31548() { return inventory; } // getInventory

    // entity/player/PlayerEntity$SleepFailureReason
    public static enum class_1658 {
        field_7532(null), // OTHER_PROBLEM: refused without a message
        NOT_POSSIBLE_NOW("block.minecraft.bed.no_sleep");
        /** The translation key shown on the action bar, or null. */
        public final String message;
        class_1658(String message) { this.message = message; }
    }
}
