// Stand-in for Minecraft's entity/Entity (class_1297), written for this project.
package net.minecraft;

public class class_1297 {
    protected class_1297(class_1299<?> type, class_1937 world) { }
    public int field_6012; // age
    public class_2561 method_5476() { return null; } // getDisplayName
    public class_2561 method_5477() { return null; } // getName
    public int method_5628() { return 0; } // getId
    public boolean method_5640(double a0) { return false; } // shouldRender
    public void method_5648(boolean a0) { } // setInvisible
    public void method_5652(class_2487 a0) { } // writeCustomDataToNbt
    public boolean method_5662(class_2487 a0) { return false; } // saveNbt
    public void method_5665(class_2561 a0) { } // setCustomName
    public java.util.UUID method_5667() { return null; } // getUuid
    public net.minecraft.server.MinecraftServer method_5682() { return null; } // getServer
    public boolean method_5715() { return false; } // isSneaking
    public class_243 method_5720() { return null; } // getRotationVector
    public boolean method_5738(java.lang.String a0) { return false; } // removeCommandTag
    public float method_5739(class_1297 a0) { return 0; } // distanceTo
    public void method_5749(class_2487 a0) { } // readCustomDataFromNbt
    public float method_5751() { return 0; } // getStandingEyeHeight
    public java.util.Set method_5752() { return null; } // getCommandTags
    public boolean method_5771() { return false; } // isInLava
    public boolean method_5780(java.lang.String a0) { return false; } // addCommandTag
    public float method_5791() { return 0; } // getHeadYaw
    public boolean method_5799() { return false; } // isTouchingWater
    public void method_5803(boolean a0) { } // setSilent
    public boolean method_5805() { return false; } // isAlive
    public void method_5808(double a0, double a1, double a2, float a3, float a4) { } // refreshPositionAndAngles
    public boolean method_5809() { return false; } // isOnFire
    public boolean method_5810() { return false; } // isPushable
    public void method_5814(double a0, double a1, double a2) { } // setPosition
    public class_243 method_5828(float a0) { return null; } // getRotationVec
    public class_238 method_5829() { return null; } // getBoundingBox
    public void method_5838(int a0) { } // setId
    public void method_5847(float a0) { } // setHeadYaw
    public class_1299 method_5864() { return null; } // getType
    public void method_5880(boolean a0) { } // setCustomNameVisible
    public boolean method_7325() { return false; } // isSpectator
    public boolean method_16914() { return false; } // hasCustomName
    public void method_18380(class_4050 a0) { } // setPose
    public class_243 method_18798() { return null; } // getVelocity
    public void method_18800(double a0, double a1, double a2) { } // setVelocity
    public class_243 method_19538() { return null; } // getPos
    public void method_22862() { } // resetPosition
    public double method_23317() { return 0; } // getX
    public double method_23318() { return 0; } // getY
    public double method_23321() { return 0; } // getZ
    public class_2338 method_24515() { return null; } // getBlockPos
    public boolean method_24828() { return false; } // isOnGround
    public void method_31472() { } // discard
    public class_1923 method_31476() { return null; } // getChunkPos
    public class_243 method_33571() { return null; } // getEyePos
    public float method_36454() { return 0; } // getYaw
    public float method_36455() { return 0; } // getPitch
    public void method_36456(float a0) { } // setYaw
    public void method_36457(float a0) { } // setPitch
    public class_1937 method_37908() { return null; } // getWorld
    public class_5455 method_56673() { return null; } // getRegistryManager
    public class_5819 method_59922() { return null; } // getRandom
    // entity/Entity$RemovalReason
    public static enum class_5529 {
        field_26999, KILLED;
    }
}
