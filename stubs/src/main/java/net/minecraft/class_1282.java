// Stand-in for Minecraft's entity/damage/DamageSource (class_1282), written for this project.
package net.minecraft;

public class class_1282 {
    public class_1297 method_5529() { return null; } // getAttacker
    public boolean method_48789(class_6862 a0) { return false; } // isIn
}
