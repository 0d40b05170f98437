// Stand-in for Minecraft's entity/passive/TameableEntity (class_1321), written for this project.
package net.minecraft;

import java.util.UUID;

/** Tamed once it has an owner; a sitting pet does not walk. */
public class class_1321 extends class_1429 {
    private UUID owner;
    private boolean sitting, sittingPose;

    protected class_1321(class_1299<?> type, class_1937 world) { super(type, world); }

    public void tick() {
        if (sitting) method_5942().method_6340();
        super.tick();
    }
    public boolean method_6171(class_1309 a0) { return owner != null && owner.equals(a0.method_5667()); } // isOwner
    public void method_6174(java.util.UUID a0) { owner = a0; } // setOwnerUuid
    /**
     * Tamed here means having an owner; Minecraft keeps a separate tamed flag, set by setTamed.
     */
    public boolean method_6181() { return owner != null; } // isTamed
    public void method_6179(boolean a0) { sittingPose = a0; } // setInSittingPose
    public boolean method_24345() { return sitting; } // isSitting
    public void method_24346(boolean a0) { sitting = a0; } // setSitting

    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (owner != null) nbt.method_10582("Owner", owner.toString());
        nbt.method_10556("Sitting", sitting);
    }
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        owner = nbt.method_10545("Owner") ? UUID.fromString(nbt.method_10558("Owner")) : null;
        sitting = sittingPose = nbt.method_10577("Sitting");
    }
}
