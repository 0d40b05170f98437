// Stand-in for Minecraft's entity/passive/AnimalEntity (class_1429), written for this project.
package net.minecraft;

public class class_1429 extends class_1314 {
    protected class_1429(class_1299<?> type, class_1937 world) { super(type, world); }
    public boolean method_5974(double a0) { return false; } // canImmediatelyDespawn
}
