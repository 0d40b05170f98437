// Stand-in for Minecraft's entity/ai/brain/MemoryModuleType (class_4140), written for this project.
package net.minecraft;

public class class_4140<U> {
    public static final class_4140<class_4208> field_18438 = new class_4140<>(); // HOME
    public static final class_4140<class_4142> field_18445 = new class_4140<>(); // WALK_TARGET
    public static final class_4140<class_4099> field_18446 = new class_4140<>(); // LOOK_TARGET
}
