// Stand-in for Minecraft's entity/passive/VillagerEntity (class_1646), written for this project.
package net.minecraft;

public class class_1646 extends class_1314 {
    public class_1646(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_20507(int a0) { } // setHeadRollingTimeLeft
}
