// Stand-in for Minecraft's entity/ai/goal/MeleeAttackGoal (class_1366), written for this project.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    /**
     * pauseWhenIdle is ignored, unlike in Minecraft.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenIdle) { this.mob = mob; this.speed = speed; }

    /** Walks to the mob's target and hits it (attack damage, once a second) when in reach. */
    public void tick() {
        class_1309 t = mob.method_5968();
        if (cooldown > 0) cooldown--;
        if (t == null || !t.method_5805()) return;
        if (mob.field_6012 % 10 == 0 || mob.method_5942().method_6357()) mob.method_5942().method_6337(t.method_23317(), t.method_23318(), t.method_23321(), speed);
        mob.method_5988().method_6226(t, 30, 30);
        double reach = mob.width() * 2 * mob.width() * 2 + t.width();
        if (cooldown == 0 && mob.squaredDistanceTo(t.method_23317(), t.method_23318(), t.method_23321()) <= reach) {
            cooldown = 20;
            mob.method_23667(class_1268.field_5808, false);
            t.damage(new class_1282("mob", mob), (float) mob.getAttributeValue(class_5134.field_23721));
        }
    }
}
