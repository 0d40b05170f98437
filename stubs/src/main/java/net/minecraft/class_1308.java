// Stand-in for Minecraft's entity/mob/MobEntity (class_1308), written for this project.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected class_1308(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1355 field_6185; // targetSelector
    public class_1355 field_6201; // goalSelector
    public class_1408 method_5942() { return null; } // getNavigation
    public class_1315 method_5943(class_5425 a0, class_1266 a1, class_3730 a2, class_1315 a3) { return null; } // initialize
    protected void method_5959() { } // initGoals
    public class_1309 method_5968() { return null; } // getTarget
    public void method_5971() { } // setPersistent
    public boolean method_5974(double a0) { return false; } // canImmediatelyDespawn
    public void method_5977(boolean a0) { } // setAiDisabled
    public void method_5980(class_1309 a0) { } // setTarget
    public boolean method_5987() { return false; } // isAiDisabled
    public class_1333 method_5988() { return null; } // getLookControl
    public static class_5132.class_5133 method_26828() { return null; } // createMobAttributes
}
