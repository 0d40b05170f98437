// Stand-in for Minecraft's entity/passive/SheepEntity (class_1472), written for this project.
package net.minecraft;

public class class_1472 extends class_1429 {
    public class_1472(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_6631(class_1767 a0) { } // setColor
    public class_1767 method_6633() { return null; } // getColor
}
