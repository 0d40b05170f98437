// Stand-in for Minecraft's entity/passive/TameableEntity (class_1321), written for this project.
package net.minecraft;

public class class_1321 extends class_1429 {
    protected class_1321(class_1299<?> type, class_1937 world) { super(type, world); }
    public boolean method_6171(class_1309 a0) { return false; } // isOwner
    public void method_6174(java.util.UUID a0) { } // setOwnerUuid
    public void method_6179(boolean a0) { } // setInSittingPose
    public boolean method_6181() { return false; } // isTamed
    public boolean method_24345() { return false; } // isSitting
    public void method_24346(boolean a0) { } // setSitting
}
