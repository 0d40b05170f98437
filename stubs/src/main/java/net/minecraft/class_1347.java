// Stand-in for Minecraft's entity/ai/goal/SwimGoal (class_1347), written for this project.
package net.minecraft;

public class class_1347 extends class_1352 {
    private final class_1308 mob;
    public class_1347(class_1308 mob) { this.mob = mob; }
    /**
     * Lifts every tick; Minecraft's SwimGoal jumps only on random ticks.
     */
    public void tick() { if (mob.method_5799() || mob.method_5771()) mob.method_18800(mob.method_18798().field_1352, 0.1, mob.method_18798().field_1350); }
}
