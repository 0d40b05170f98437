// Stand-in for Minecraft's entity/mob/MobEntity (class_1308), written for this project.
package net.minecraft;

import java.util.EnumMap;

/**
 * Runs a mob's target and goal selectors and its navigation each server tick, and saves its
 * persistence and NoAI flags; Minecraft's mob also ticks its look control there.
 */
public class class_1308 extends class_1309 {
    protected class_1355 field_6185 = new class_1355(); // targetSelector
    protected class_1355 field_6201 = new class_1355(); // goalSelector
    private final class_1409 navigation = new class_1409(this);
    private final class_1333 lookControl = new class_1333(this);
    private final EnumMap<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private boolean persistent, aiDisabled;
    private class_1309 target;

    protected class_1308(class_1299<?> type, class_1937 world) { super(type, world); method_5959(); }

    /** Living tick, then (on a server world) despawn far from players, else targets, goals and navigation unless the AI is off. */
    public void tick() {
        super.tick();
        if (world == null || world.method_8608() || !method_5805()) return;
        double near = Double.MAX_VALUE;
        for (class_1657 p : world.method_18456()) near = Math.min(near, squaredDistanceTo(p.method_23317(), p.method_23318(), p.method_23321()));
        // Only the immediate removal beyond 128 blocks happens here; Minecraft also despawns mobs
        // at random beyond 32 blocks.
        if (!persistent && near != Double.MAX_VALUE && near > 128 * 128 && method_5974(near)) { method_31472(); return; }
        if (aiDisabled) return;
        if (target != null && !target.method_5805()) target = null;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
    }

    public class_1408 method_5942() { return navigation; } // getNavigation
    public class_1333 method_5988() { return lookControl; } // getLookControl
    public class_1315 method_5943(class_5425 a0, class_1266 a1, class_3730 a2, class_1315 a3) { return a3; } // initialize
    protected void method_5959() { } // initGoals
    public class_1309 method_5968() { return target; } // getTarget
    public void method_5980(class_1309 a0) { target = a0; } // setTarget
    public void method_5971() { persistent = true; } // setPersistent
    public boolean method_5974(double a0) { return true; } // canImmediatelyDespawn
    public void method_5977(boolean a0) { aiDisabled = a0; } // setAiDisabled
    public boolean method_5987() { return aiDisabled; } // isAiDisabled
    public void method_5946(class_1304 a0, float a1) { dropChances.put(a0, a1); } // setEquipmentDropChance
    public static class_5132.class_5133 method_26828() { // createMobAttributes
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 16);
    }

    /** Drops each equipped stack with its drop chance (0.085 unless set), then is removed. */
    public void method_6078(class_1282 a0) { // onDeath
        for (class_1304 s : class_1304.values()) {
            class_1799 st = getEquippedStack(s);
            if (!st.method_7960() && method_59922().method_43057() < dropChances.getOrDefault(s, 0.085f))
                world.method_8649(new class_1542(world, method_23317(), method_23318(), method_23321(), st.method_7972(), 0, 0.2, 0));
        }
        super.method_6078(a0);
    }

    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
        nbt.method_10556("NoAI", aiDisabled);
    }
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
        aiDisabled = nbt.method_10577("NoAI");
    }
}
