// Stand-in for Minecraft's network/packet/s2c/play/EntitySetHeadYawS2CPacket (class_2726), written for this project.
package net.minecraft;

public class class_2726 implements class_2596 {
    public final class_1297 entity;
    public final byte headYaw;
    public class_2726(class_1297 entity, byte headYaw) { this.entity = entity; this.headYaw = headYaw; }
}
