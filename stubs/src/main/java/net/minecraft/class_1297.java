// Stand-in for Minecraft's entity/Entity (class_1297), written for this project.
package net.minecraft;

import java.util.*;

/**
 * Holds an entity's position, motion, names, tags and removal state, and its tick both moves and
 * lands it; in Minecraft the base entity's tick applies no gravity or velocity, which subclasses
 * do through collision-checked movement.
 */
public class class_1297 {
    protected final class_1299<?> type;
    protected class_1937 world;
    private int id;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z, vx, vy, vz;
    public double prevX, prevY, prevZ;
    private float yaw, pitch;
    private final Set<String> tags = new LinkedHashSet<>();
    private class_2561 customName;
    private boolean nameVisible, silent, invisible, sneaking;
    public boolean noGravity;
    public int fireTicks;
    private class_5529 removal;
    private class_4050 pose = class_4050.field_18076;
    public int field_6012; // age

    protected class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    /** One game tick: fire, gravity and velocity (landing on solid blocks), age. */
    public void tick() {
        method_22862();
        field_6012++;
        if (method_5799()) fireTicks = 0; else if (method_5771()) fireTicks = Math.max(fireTicks, 300);
        if (fireTicks > 0) fireTicks--;
        boolean ground = method_24828();
        // Landing only scans whole blocks straight below, from the one under the feet down to the
        // new height; there is no sideways collision, unlike Minecraft's box-based movement.
        if (!noGravity && !ground) vy = (vy - 0.08) * 0.98;
        double ny = y + vy;
        if (vy < 0) for (int b = (int) Math.ceil(y) - 1; b >= Math.floor(ny); b--)
            if (solidAt(x, b, z)) { ny = b + 1; vy = 0; break; }
        x += vx; z += vz; y = ny;
        double f = ground ? 0.6 : 0.91;
        vx *= f; vz *= f;
        if (Math.abs(vx) < 1e-3) vx = 0;
        if (Math.abs(vz) < 1e-3) vz = 0;
    }

    boolean solidAt(double x, double y, double z) {
        if (world == null) return false;
        class_2680 s = world.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
        return s != null && s.method_51367();
    }

    public float width() { return type == null ? 0.6f : type.width; }
    public float height() { return type == null ? 1.8f : type.height; }

    public class_2561 method_5476() { return method_5477(); } // getDisplayName
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type == null ? "Entity" : type.displayName()); } // getName
    public int method_5628() { return id; } // getId
    public void method_5838(int a0) { id = a0; } // setId
    public java.util.UUID method_5667() { return uuid; } // getUuid
    public void setUuid(UUID u) { uuid = u; }
    public class_1299 method_5864() { return type; } // getType
    public boolean method_5640(double d) { double r = (width() * 2 + height()) / 3 * 64; return d < r * r; } // shouldRender
    public void method_5648(boolean a0) { invisible = a0; } // setInvisible
    public void method_5803(boolean a0) { silent = a0; } // setSilent
    public void method_5665(class_2561 a0) { customName = a0; } // setCustomName
    public boolean method_16914() { return customName != null; } // hasCustomName
    public void method_5880(boolean a0) { nameVisible = a0; } // setCustomNameVisible
    public boolean method_5715() { return sneaking; } // isSneaking
    public void method_18380(class_4050 a0) { pose = a0; } // setPose
    public boolean method_7325() { return false; } // isSpectator
    public boolean method_5810() { return false; } // isPushable

    // Tags
    public java.util.Set method_5752() { return tags; } // getCommandTags
    public boolean method_5780(java.lang.String a0) { return tags.add(a0); } // addCommandTag
    public boolean method_5738(java.lang.String a0) { return tags.remove(a0); } // removeCommandTag

    // Place, rotation, motion
    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23321() { return z; } // getZ
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public void method_5814(double a0, double a1, double a2) { x = a0; y = a1; z = a2; } // setPosition
    public void method_5808(double a0, double a1, double a2, float a3, float a4) { method_5814(a0, a1, a2); yaw = a3; pitch = a4; method_22862(); } // refreshPositionAndAngles
    public void method_22862() { prevX = x; prevY = y; prevZ = z; } // resetPosition
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // getBlockPos
    public class_1923 method_31476() { return new class_1923((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); } // getChunkPos
    public class_238 method_5829() { double w = width() / 2; return new class_238(x - w, y, z - w, x + w, y + height(), z + w); } // getBoundingBox
    public float method_5751() { return height() * 0.85f; } // getStandingEyeHeight
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); } // getEyePos
    public float method_36454() { return yaw; } // getYaw
    public float method_36455() { return pitch; } // getPitch
    public void method_36456(float a0) { yaw = a0; } // setYaw
    public void method_36457(float a0) { pitch = a0; } // setPitch
    public float method_5791() { return yaw; } // getHeadYaw
    public void method_5847(float a0) { } // setHeadYaw
    public class_243 method_5720() { return method_5828(1); } // getRotationVector
    public class_243 method_5828(float a0) { // getRotationVec: yaw 0 faces +Z, 90 faces -X
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public class_243 method_18798() { return new class_243(vx, vy, vz); } // getVelocity
    public void method_18800(double a0, double a1, double a2) { vx = a0; vy = a1; vz = a2; } // setVelocity
    public void addVelocity(double a, double b, double c) { vx += a; vy += b; vz += c; }
    /**
     * Worked out from the position and the block below, whereas Minecraft keeps an on-ground flag
     * that movement sets.
     */
    public boolean method_24828() { // isOnGround: feet on top of a solid block
        double f = y - Math.floor(y);
        return (f < 1e-3 || f > 1 - 1e-3) && solidAt(x, Math.round(y) - 1, z);
    }
    public float method_5739(class_1297 a0) { return (float) Math.sqrt(squaredDistanceTo(a0.x, a0.y, a0.z)); } // distanceTo
    public double squaredDistanceTo(double a, double b, double c) { return (x - a) * (x - a) + (y - b) * (y - b) + (z - c) * (z - c); }

    // Surroundings
    public boolean method_5799() { class_3610 f = fluid(); return f != null && !f.method_15769() && !f.method_15767(class_3486.field_15518); } // isTouchingWater
    public boolean method_5771() { class_3610 f = fluid(); return f != null && f.method_15767(class_3486.field_15518); } // isInLava
    private class_3610 fluid() { return world == null ? null : world.method_8316(method_24515()); }
    public boolean method_5809() { return fireTicks > 0; } // isOnFire
    public class_1937 method_37908() { return world; } // getWorld
    public void setWorld(class_1937 w) { world = w; }
    public net.minecraft.server.MinecraftServer method_5682() { return world == null ? null : world.method_8503(); } // getServer
    public class_5455 method_56673() { return world == null ? null : world.method_30349(); } // getRegistryManager
    /**
     * Uses the world's random, so it throws when there is no world; in Minecraft each entity has
     * its own random.
     */
    public class_5819 method_59922() { return world.method_8409(); } // getRandom

    // Removal
    public boolean method_5805() { return removal == null; } // isAlive
    public boolean method_31481() { return removal != null; } // isRemoved
    public void remove(class_5529 r) { removal = r; }
    public void method_31472() { remove(class_5529.field_26999); } // discard

    // NBT
    public boolean method_5662(class_2487 nbt) { // saveNbt: false when removed or of a type with no id
        class_2960 key = type == null || removal != null ? null : class_7923.field_41177.method_10221(type);
        if (key == null) return false;
        nbt.method_10582("id", key.toString());
        writeNbt(nbt);
        return true;
    }
    public void writeNbt(class_2487 nbt) {
        // Position and rotation go in as separate keys, the UUID as a string, and velocity is not
        // saved; Minecraft writes Pos, Rotation and Motion lists and the UUID as an int array.
        nbt.method_10549("X", x); nbt.method_10549("Y", y); nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw); nbt.method_10548("Pitch", pitch);
        nbt.method_10582("UUID", uuid.toString());
        class_2499 list = new class_2499();
        for (String t : tags) list.add(class_2519.method_23256(t));
        nbt.method_10566("Tags", list);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        nbt.method_10556("CustomNameVisible", nameVisible);
        nbt.method_10556("Silent", silent);
        nbt.method_10556("Invisible", invisible);
        nbt.method_10569("Fire", fireTicks);
        method_5652(nbt);
    }
    public void readNbt(class_2487 nbt) {
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
        class_2499 list = nbt.method_10554("Tags", 8);
        for (int i = 0; i < list.size(); i++) tags.add(list.method_10608(i));
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
        nameVisible = nbt.method_10577("CustomNameVisible");
        silent = nbt.method_10577("Silent");
        invisible = nbt.method_10577("Invisible");
        fireTicks = nbt.method_10550("Fire");
        method_5749(nbt);
    }
    public void method_5652(class_2487 a0) { } // writeCustomDataToNbt
    public void method_5749(class_2487 a0) { } // readCustomDataFromNbt

    // entity/Entity$RemovalReason
    public static enum class_5529 {
        field_26999, KILLED;
    }
}
