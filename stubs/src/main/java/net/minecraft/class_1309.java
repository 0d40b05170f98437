// Stand-in for Minecraft's entity/LivingEntity (class_1309), written for this project.
package net.minecraft;

public class class_1309 extends class_1297 {
    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public float field_6220; // prevBodyYaw
    public int field_6235; // hurtTime
    public float field_6241; // headYaw
    public float field_6259; // prevHeadYaw
    public float field_6283; // bodyYaw
    public void method_5673(class_1304 a0, class_1799 a1) { } // equipStack
    public void method_5946(class_1304 a0, float a1) { } // setEquipmentDropChance
    public class_1799 method_5998(class_1268 a0) { return null; } // getStackInHand
    public float method_6032() { return 0; } // getHealth
    public void method_6033(float a0) { } // setHealth
    public class_1799 method_6047() { return null; } // getMainHandStack
    public boolean method_6057(class_1297 a0) { return false; } // canSee
    public void method_6078(class_1282 a0) { } // onDeath
    protected void method_6087(class_1297 a0) { } // pushAway
    public boolean method_6092(class_1293 a0) { return false; } // addStatusEffect
    public boolean method_6109() { return false; } // isBaby
    public boolean method_6113() { return false; } // isSleeping
    public java.util.Optional<class_2338> method_18398() { return null; } // getSleepingPosition
    public class_4095 method_18868() { return null; } // getBrain
    public void method_23667(class_1268 a0, boolean a1) { } // swingHand
}
