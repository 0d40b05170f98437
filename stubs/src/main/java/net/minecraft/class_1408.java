// Stand-in for Minecraft's entity/ai/pathing/EntityNavigation (class_1408), written for this project.
package net.minecraft;

/** Straight-line walking toward one target point: steps up single blocks, gives up at walls. */
public class class_1408 {
    protected final class_1308 mob;
    private class_243 target;
    private double speed, range;
    protected boolean throughDoors;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6337(double a0, double a1, double a2, double a3) { return moveTo(a0, a1, a2, a3, 0.5); } // startMovingTo
    /**
     * Always true; Minecraft returns false if no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speed, double range) { target = new class_243(x, y, z); this.speed = speed; this.range = range; return true; }
    public void method_6340() { target = null; } // stop
    public boolean method_6357() { return target == null; } // isIdle

    /** One step of speed x movement speed (0.25 unless set) blocks toward the target, facing it; arriving clears the target. */
    public void tick() {
        if (target == null) return;
        double dx = target.field_1352 - mob.method_23317(), dz = target.field_1350 - mob.method_23321(), d = Math.sqrt(dx * dx + dz * dz);
        if (d <= range) { target = null; return; }
        double step = Math.min(d, speed * mob.getAttributeValue(class_5134.field_23719));
        double nx = mob.method_23317() + dx / d * step, nz = mob.method_23321() + dz / d * step, y = mob.method_23318();
        int fy = (int) Math.floor(y), up = blocked(nx, fy, nz) ? 1 : 0;
        if (blocked(nx, fy + up, nz) || blocked(nx, fy + up + 1, nz)) { target = null; return; }
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        mob.method_36456(yaw); mob.field_6283 = yaw; mob.field_6241 = yaw;
        // Teleports each step; Minecraft steers through the move control.
        mob.method_5814(nx, up > 0 ? fy + 1 : y, nz);
    }

    private boolean blocked(double x, int y, double z) {
        class_2680 s = mob.method_37908().method_8320(new class_2338((int) Math.floor(x), y, (int) Math.floor(z)));
        return s != null && s.method_51367() && !(throughDoors && s.method_26204() instanceof class_2323);
    }
}
