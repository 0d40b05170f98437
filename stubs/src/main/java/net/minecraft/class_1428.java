// Stand-in for Minecraft's entity/passive/ChickenEntity (class_1428), written for this project.
package net.minecraft;

public class class_1428 extends class_1429 {
    public class_1428(class_1299<?> type, class_1937 world) { super(type, world); }
    public int field_6739; // eggLayTime
}
