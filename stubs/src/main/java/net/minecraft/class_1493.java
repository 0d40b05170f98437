// Stand-in for Minecraft's entity/passive/WolfEntity (class_1493), written for this project.
package net.minecraft;

public class class_1493 extends class_1321 {
    public class_1493(class_1299<?> type, class_1937 world) { super(type, world); }
}
