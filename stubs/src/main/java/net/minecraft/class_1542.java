// Stand-in for Minecraft's entity/ItemEntity (class_1542), written for this project.
package net.minecraft;

/** Holds a stack; despawns after 6000 ticks unless told never to. */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private boolean neverDespawn;

    public class_1542(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.ITEM, world);
        method_5808(x, y, z, 0, 0);
        this.stack = stack;
        method_18800(vx, vy, vz);
    }
    public void tick() {
        super.tick();
        if (!neverDespawn && field_6012 >= 6000) method_31472();
    }
    public class_1799 getStack() { return stack; }
    public void method_35190() { neverDespawn = true; } // setNeverDespawn
    /**
     * Only the stack is saved here; Minecraft's item entity also saves its age, health and pickup
     * delay.
     */
    public void method_5652(class_2487 nbt) { if (!stack.method_7960()) nbt.method_10566("Item", stack.method_57358(method_56673())); }
    public void method_5749(class_2487 nbt) { stack = class_1799.method_57360(method_56673(), nbt.method_10562("Item")).orElse(class_1799.field_8037); }
}
