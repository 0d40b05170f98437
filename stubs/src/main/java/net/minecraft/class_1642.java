// Stand-in for Minecraft's entity/mob/ZombieEntity (class_1642), written for this project.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<?> type, class_1937 world) { super(type, world); }

    /** Catches fire in daylight under open sky unless it wears a helmet. */
    public void tick() {
        // The helmet takes no damage, unlike in Minecraft.
        if (world != null && !world.method_8608() && world.method_8530() && getEquippedStack(class_1304.field_6169).method_7960()
                && world.method_8311(class_2338.method_49638(method_33571())) && !method_5799()) fireTicks = Math.max(fireTicks, 160);
        super.tick();
    }
}
