// Stand-in for Minecraft's entity/mob/HostileEntity (class_1588), written for this project.
package net.minecraft;

public class class_1588 extends class_1314 {
    protected class_1588(class_1299<?> type, class_1937 world) { super(type, world); }
}
