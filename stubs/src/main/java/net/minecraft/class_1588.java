// Stand-in for Minecraft's entity/mob/HostileEntity (class_1588), written for this project.
package net.minecraft;

public class class_1588 extends class_1314 {
    protected class_1588(class_1299<?> type, class_1937 world) { super(type, world); }

    /** Targets the nearest player in follow range (not creative or spectator) and walks up to hit it. */
    protected void method_5959() {
        // Minecraft's HostileEntity adds no goals; its subclasses do.
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(1, new class_1352() {
            public void tick() {
                double range = getAttributeValue(class_5134.field_23717), best = range * range;
                class_1309 t = null;
                for (class_1657 p : world.method_18456()) {
                    double d = squaredDistanceTo(p.method_23317(), p.method_23318(), p.method_23321());
                    if (d <= best && p.method_5805() && !p.method_7325() && !p.method_7337()) { best = d; t = p; }
                }
                method_5980(t);
            }
        });
    }
}
