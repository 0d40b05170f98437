// Stand-in for Minecraft's server/network/ServerPlayerEntity (class_3222), written for this project.
package net.minecraft;

import java.util.Collection;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public MinecraftServer field_13995; // server
    private final class_2985 advancements = new class_2985();
    private final class_3442 stats = new class_3442();
    private final class_3441 recipes = new class_3441();
    private class_2338 spawn;
    private boolean spawnForced;
    /**
     * Fixed here; the game takes it from the client's settings.
     */
    public int viewDistance = 12;
    public boolean operator;

    /** A player standing at the world's spawn. */
    public class_3222(MinecraftServer server, class_3218 world, String name, UUID uuid) {
        super(world, name, uuid);
        field_13995 = server;
        toSpawn(world.method_43126());
    }

    private void toSpawn(class_2338 p) { method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, method_36454(), 0); }
    private class_3445 restStat() { return class_3468.field_15419.method_14956(class_3468.field_15429); }
    public void setOperator(boolean op) { operator = op; }

    /** Player tick; time since rest counts while awake. */
    @Override public void tick() {
        super.tick();
        if (!method_6113()) method_7342(restStat(), 1);
    }

    /**
     * Prints to standard output, which the game's player does not.
     */
    @Override public boolean method_6092(class_1293 a0) { // addStatusEffect, printed as the player gets it
        System.out.println("[effect] " + a0.effect + " for " + a0.duration + " ticks");
        return super.method_6092(a0);
    }
    public class_2985 method_14236() { return advancements; } // getAdvancementTracker
    public class_3442 method_14248() { return stats; } // getStatHandler
    public class_3441 method_14253() { return recipes; } // getRecipeBook
    public void method_14251(class_3218 a0, double a1, double a2, double a3, float a4, float a5) { // teleport
        boolean moved = a0 != world;
        if (moved) { world.entities.remove(this); setWorld(a0); }
        method_5808(a1, a2, a3, a4, a5);
        if (moved) a0.method_8649(this);
    }
    public class_2338 method_26280() { return spawn; } // getSpawnPointPosition
    public void method_26284(class_5321 a0, class_2338 a1, float a2, boolean a3, boolean a4) { // setSpawnPoint
        if (a4 && a1 != null && !a1.equals(spawn)) method_7353(class_2561.method_43471("block.minecraft.set_spawn"), false);
        spawn = a1;
        spawnForced = a3;
    }
    public void method_43496(class_2561 a0) { method_7353(a0, false); } // sendMessage
    public class_3218 method_51469() { return (class_3218) world; } // getServerWorld
    public int method_52371() { return viewDistance; } // getViewDistance
    public void method_7342(class_3445 a0, int a1) { stats.set(a0, stats.method_15025(a0) + a1); } // increaseStat
    public int method_7254(Collection a0) { // unlockRecipes
        int n = 0;
        for (Object r : a0) if (recipes.unlocked.add((class_8786<?>) r)) n++;
        return n;
    }

    /** Drops one item (or the whole stack) of the selected slot in front of the player. */
    public boolean method_37413(boolean a0) { // dropSelectedItem
        class_1799 held = inventory.method_7391();
        if (held.method_7960()) return false;
        int n = a0 ? held.method_7947() : 1;
        class_1799 drop = held.method_7972();
        drop.setCount(n);
        held.method_7934(n);
        if (held.method_7960()) inventory.method_5447(inventory.field_7545, class_1799.field_8037);
        dropStack(drop);
        return true;
    }
    /** Throws a stack out from the player's eyes along its look as an item entity. */
    public class_1542 dropStack(class_1799 stack) {
        class_243 look = method_5720();
        class_1542 e = new class_1542(world, method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack,
                look.field_1352 * 0.3, look.field_1351 * 0.3 + 0.1, look.field_1350 * 0.3);
        world.method_8649(e);
        return e;
    }

    /** Asks ALLOW_SLEEPING, sets the spawn point at the bed, refuses by day, else sleeps (START_SLEEPING fires). */
    public boolean trySleep(class_2338 bed) {
        // Unlike the game, no check for nearby monsters, distance or obstruction; only daytime
        // refuses.
        if (method_6113()) return false;
        class_1658 reason = EntitySleepEvents.ALLOW_SLEEPING.invoker().allowSleep(this, bed);
        if (reason == null) {
            method_26284(world.method_27983(), bed, method_36454(), false, true);
            if (!world.method_23886()) reason = class_1658.NOT_POSSIBLE_NOW;
        }
        if (reason != null) {
            if (reason.message != null) method_7353(class_2561.method_43471(reason.message), true);
            return false;
        }
        method_5808(bed.method_10263() + 0.5, bed.method_10264() + 0.6875, bed.method_10260() + 0.5, method_36454(), 0);
        setSleepingPosition(bed);
        sleepTimer = 0;
        stats.set(restStat(), 0);
        EntitySleepEvents.START_SLEEPING.invoker().onStartSleeping(this, bed);
        return true;
    }

    /** Death: the damage tracker's message to every player, the inventory dropped, then respawn. */
    @Override public void method_6078(class_1282 a0) { // onDeath
        // The game skips the drop under the keepInventory rule and waits for the client to ask
        // before respawning; this does neither.
        class_2561 msg = getDamageTracker().method_5548();
        for (class_3222 p : field_13995.method_3760().method_14571()) p.method_7353(msg, false);
        for (int i = 0; i < inventory.method_5439(); i++) if (!inventory.method_5438(i).method_7960()) dropStack(inventory.method_5441(i));
        stats.set(restStat(), 0);
        respawn();
    }
    /**
     * Back to full health at the bed (if it is still there), a forced spawn point (if it and the block above are
     * free) or the world spawn; AFTER_RESPAWN fires (same object, alive false).
     */
    public void respawn() {
        class_3218 w = field_13995.method_30002();
        wakeUp();
        method_6033(getMaxHealth());
        field_6235 = 0;
        fireTicks = 0;
        method_18800(0, 0, 0);
        hunger.foodLevel = 20;
        hunger.saturation = 5;
        boolean bed = spawn != null && w.method_8320(spawn).method_26204() instanceof class_2244;
        if (spawn != null && !bed && !(spawnForced && !w.method_8320(spawn).method_51367() && !w.method_8320(spawn.method_10084()).method_51367())) {
            spawn = null;
            method_7353(class_2561.method_43471("block.minecraft.spawn.not_valid"), false);
        }
        class_2338 at = spawn != null ? spawn : w.method_43126();
        method_14251(w, at.method_10263() + 0.5, at.method_10264() + (bed ? 0.5625 : 0), at.method_10260() + 0.5, method_36454(), 0);
        // The game passes a new player object as the second argument; here both are this one.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(this, this, false);
    }

    /** Host: right-click a block. UseBlockCallback first; then a bed is slept in, a (non-iron) door opens or shuts. */
    public class_1269 useBlock(class_2338 pos) {
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        class_1269 r = UseBlockCallback.EVENT.invoker().interact(this, world, class_1268.field_5808, hit);
        if (r != class_1269.field_5811) return r;
        class_2680 s = world.method_8320(pos);
        if (s.method_26204() instanceof class_2244) {
            trySleep(s.method_11654(class_2244.field_9967) == class_2742.FOOT ? pos.method_10093(s.method_11654(class_2383.field_11177)) : pos);
            return class_1269.field_5812;
        }
        if (s.method_26204() instanceof class_2323 door && !s.method_27852(class_2246.field_9973)) {
            door.method_10033(this, world, s, pos, !s.method_11654(class_2323.field_10945));
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** The villager whose trade screen this player has open, or null. */
    public class_1646 tradingWith;

    /** Host: right-click an entity. UseEntityCallback first; then a villager opens its trade screen, an own tamed pet sits down or stands up. */
    public class_1269 useEntity(class_1297 e) {
        class_1269 r = net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.invoker().interact(this, world, class_1268.field_5808, e, null);
        if (r == class_1269.field_5811 && e instanceof class_1646 v) {
            tradingWith = v;
            return class_1269.field_5812;
        }
        if (r != class_1269.field_5811 || !(e instanceof class_1321 pet) || !pet.method_6171(this)) return r;
        pet.method_24346(!pet.method_24345());
        pet.method_6179(pet.method_24345());
        return class_1269.field_5812;
    }

    /** Host: break a block (PlayerBlockBreakEvents BEFORE may cancel; AFTER fires). Both halves of a bed or door go. */
    public boolean breakBlock(class_2338 pos) {
        class_2680 s = world.method_8320(pos);
        class_2586 be = world.method_8321(pos);
        if (s.method_26215() || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this, pos, s, be)) return false;
        // Removed without drops or tool wear, unlike the game's block breaking.
        world.method_8650(pos, false);
        class_2338 other = s.method_28498(class_2244.field_9967)
                ? pos.method_10093(s.method_11654(class_2244.field_9967) == class_2742.FOOT ? s.method_11654(class_2383.field_11177) : s.method_11654(class_2383.field_11177).method_10153())
                : s.method_28498(class_2741.field_12533) ? (s.method_11654(class_2741.field_12533) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074()) : null;
        if (other != null && world.method_8320(other).method_27852(s.method_26204())) world.method_8650(other, false);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, s, be);
        return true;
    }

    /** Host: place a block item against a block's side, through BlockItem.place. PASS if the stack is no block item. */
    public class_1269 placeBlock(class_2338 against, class_2350 side, class_1799 stack) {
        return stack.method_7909() instanceof class_1747 item
                ? item.method_7712(new class_1750(world, this, class_1268.field_5808, stack, against, side)) : class_1269.field_5811;
    }

    /** Host: say something in chat. CHAT_MESSAGE fires and every player sees "<name> text". */
    public void chat(String text) {
        ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(text), this, null);
        for (class_3222 p : field_13995.method_3760().method_14571()) p.method_7353(class_2561.method_43470("<" + name + "> " + text), false);
    }
}
