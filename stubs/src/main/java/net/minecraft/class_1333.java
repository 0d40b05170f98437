// Stand-in for Minecraft's entity/ai/control/LookControl (class_1333), written for this project.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 a0, float a1, float a2) { lookAt(a0.method_33571(), a1, a2); } // lookAt

    /** Turns yaw, head yaw and pitch toward the point, by at most the given degrees. */
    public void lookAt(class_243 p, float maxYaw, float maxPitch) {
        class_243 d = p.method_1020(mob.method_33571());
        float yaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90;
        float pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)));
        float y = mob.field_6241 + Math.max(-maxYaw, Math.min(maxYaw, wrap(yaw - mob.field_6241)));
        mob.field_6241 = y; mob.method_36456(y);
        mob.method_36457(mob.method_36455() + Math.max(-maxPitch, Math.min(maxPitch, wrap(pitch - mob.method_36455()))));
    }
    private static float wrap(float a) { a %= 360; return a >= 180 ? a - 360 : a < -180 ? a + 360 : a; }
}
