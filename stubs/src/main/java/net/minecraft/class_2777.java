// Stand-in for Minecraft's network/packet/s2c/play/EntityPositionS2CPacket (class_2777), written for this project.
package net.minecraft;

public class class_2777 implements class_2596 {
    public final class_1297 entity;
    public class_2777(class_1297 entity) { this.entity = entity; }
}
