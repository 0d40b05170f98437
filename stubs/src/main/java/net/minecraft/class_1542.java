// Stand-in for Minecraft's entity/ItemEntity (class_1542), written for this project.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) { super(null, world); }
    public void method_35190() { } // setNeverDespawn
}
