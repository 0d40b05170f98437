// Stand-in for Minecraft's entity/decoration/ArmorStandEntity (class_1531), written for this project.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<?> type, class_1937 world) { super(type, world); }
}
