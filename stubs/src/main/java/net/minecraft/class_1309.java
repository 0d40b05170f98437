// Stand-in for Minecraft's entity/LivingEntity (class_1309), written for this project.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

/**
 * Keeps health, equipment and status effects, and applies damage, knockback and pushing; unlike
 * Minecraft there is no armor or effect behaviour, and effects only count their durations down.
 */
public class class_1309 extends class_1297 {
    public final class_5132 attributes;
    private float health;
    private final class_1283 damageTracker = new class_1283(this);
    private final EnumMap<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final Map<class_6880<?>, class_1293> effects = new LinkedHashMap<>();
    private class_2338 sleepingPos;
    public int handSwingTicks;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 b = type == null ? null : FabricDefaultAttributeRegistry.get(type);
        attributes = (b != null ? b : class_1308.method_26828()).build();
        health = getMaxHealth();
    }
    public float field_6220; // prevBodyYaw
    public int field_6235; // hurtTime
    public float field_6241; // headYaw
    public float field_6259; // prevHeadYaw
    public float field_6283; // bodyYaw

    /** Entity tick, then hurt time, fire, status effects, hand swing and pushing others. */
    public void tick() {
        field_6220 = field_6283; field_6259 = field_6241;
        super.tick();
        if (field_6235 > 0) field_6235--;
        if (handSwingTicks > 0) handSwingTicks--;
        if (world == null || !method_5805()) return;
        if (method_5771()) damage(new class_1282("lava", null), 4);
        else if (fireTicks > 0 && field_6012 % 20 == 0) damage(new class_1282("on_fire", null), 1);
        effects.values().removeIf(e -> --e.duration <= 0);
        if (method_5810()) for (class_1297 e : world.method_8333(this, method_5829(), class_1297::method_5810)) method_6087(e);
    }

    public double getAttributeValue(class_6880<?> a) { return attributes.get(a); }
    public float getMaxHealth() { return (float) getAttributeValue(class_5134.field_23716); }
    public float method_6032() { return health; } // getHealth
    public void method_6033(float a0) { health = Math.max(0, Math.min(a0, getMaxHealth())); } // setHealth
    public boolean method_5805() { return super.method_5805() && health > 0; } // isAlive
    public class_1283 getDamageTracker() { return damageTracker; }

    /** Host's damage: asks ALLOW_DAMAGE on a server world, respects the hurt time (unless the source bypasses it), dies at 0 health. */
    public boolean damage(class_1282 source, float amount) {
        if (!method_5805()) return false;
        if (world instanceof class_3218 && !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // Any hit within 10 ticks of the last one is refused; Minecraft's cooldown lasts 20 ticks
        // and still lets a stronger hit deal the difference.
        if (field_6235 > 0 && !source.method_48789(class_8103.field_42242)) return false;
        damageTracker.last = source;
        method_6033(health - amount);
        field_6235 = 10;
        class_1297 a = source.method_5529();
        if (a != null) {
            double dx = method_23317() - a.method_23317(), dz = method_23321() - a.method_23321(), d = Math.max(0.01, Math.sqrt(dx * dx + dz * dz));
            // The knockback is a fixed 0.4 away and up, with no knockback resistance as in
            // Minecraft.
            addVelocity(dx / d * 0.4, 0.4, dz / d * 0.4);
        }
        if (health <= 0) method_6078(source);
        return true;
    }
    public void method_6078(class_1282 a0) { remove(class_1297.class_5529.KILLED); } // onDeath

    public boolean method_5810() { return method_5805() && !method_7325() && !method_6113(); } // isPushable
    protected void method_6087(class_1297 a0) { // pushAway: nudges the other entity off this one
        double dx = a0.method_23317() - method_23317(), dz = a0.method_23321() - method_23321(), d = Math.sqrt(dx * dx + dz * dz);
        if (d > 0.01) a0.addVelocity(dx / d * 0.05, 0, dz / d * 0.05);
    }

    public float method_5791() { return field_6241; } // getHeadYaw
    public void method_5847(float a0) { field_6241 = a0; } // setHeadYaw

    // Hands and equipment
    public class_1799 getEquippedStack(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 a0, class_1799 a1) { equipment.put(a0, a1); } // equipStack
    public void method_5946(class_1304 a0, float a1) { } // setEquipmentDropChance (mobs keep it)
    public class_1799 method_5998(class_1268 a0) { return getEquippedStack(a0 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.OFFHAND); } // getStackInHand
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); } // getMainHandStack
    public void method_23667(class_1268 a0, boolean a1) { handSwingTicks = 6; } // swingHand

    public boolean method_6057(class_1297 a0) { // canSee: no block between the two eyes
        if (a0.method_37908() != world || world == null) return false;
        // Minecraft also answers false when the eyes are more than 128 blocks apart; here only the
        // ray test decides.
        class_3965 hit = world.method_17742(new class_3959(method_33571(), a0.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }
    public boolean method_6092(class_1293 a0) { effects.put(a0.effect, a0); return true; } // addStatusEffect
    public boolean method_6109() { return false; } // isBaby
    public boolean method_6113() { return sleepingPos != null; } // isSleeping
    public java.util.Optional<class_2338> method_18398() { return Optional.ofNullable(sleepingPos); } // getSleepingPosition
    public void setSleepingPosition(class_2338 p) { sleepingPos = p; }
    /**
     * Always null here, whereas in Minecraft every living entity has a brain.
     */
    public class_4095 method_18868() { return null; } // getBrain (villagers have one)

    public void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        nbt.method_10548("Health", health);
        class_2487 eq = new class_2487();
        equipment.forEach((s, st) -> { if (!st.method_7960()) eq.method_10566(s.name(), st.method_57358(method_56673())); });
        nbt.method_10566("Equipment", eq);
    }
    public void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
        class_2487 eq = nbt.method_10562("Equipment");
        for (class_1304 s : class_1304.values())
            if (eq.method_10545(s.name())) class_1799.method_57360(method_56673(), eq.method_10562(s.name())).ifPresent(st -> equipment.put(s, st));
    }
}
