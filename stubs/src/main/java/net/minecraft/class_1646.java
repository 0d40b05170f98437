// Stand-in for Minecraft's entity/passive/VillagerEntity (class_1646), written for this project.
package net.minecraft;

public class class_1646 extends class_1314 {
    private final class_4095 brain = new class_4095();
    public int headRollingTimeLeft;

    public class_1646(class_1299<?> type, class_1937 world) { super(type, world); }

    /** The walk target memory drives the navigation (forgotten on arrival); the look target turns the head. */
    public void tick() {
        if (headRollingTimeLeft > 0) headRollingTimeLeft--;
        if (!method_5987()) {
            brain.method_18904(class_4140.field_18445).ifPresent(w -> {
                class_2338 p = w.pos;
                if (Math.hypot(p.method_10263() + 0.5 - method_23317(), p.method_10260() + 0.5 - method_23321()) <= w.completionRange + 0.5) {
                    brain.method_18878(class_4140.field_18445, null);
                    method_5942().method_6340();
                } else method_5942().moveTo(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, w.speed, w.completionRange + 0.5);
            });
            brain.method_18904(class_4140.field_18446).ifPresent(l -> method_5988().lookAt(class_243.method_24953(l.pos), 10, 10));
        }
        super.tick();
    }

    public class_4095 method_18868() { return brain; } // getBrain
    public void method_20507(int a0) { headRollingTimeLeft = a0; } // setHeadRollingTimeLeft
    public boolean method_5974(double a0) { return false; } // canImmediatelyDespawn
}
