// Stand-in for Minecraft's stat/Stats (class_3468), written for this project.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15377 = class_2960.method_60656("walk_one_cm");
    public static final class_3448<class_2960> field_15419 = new class_3448<>("custom");
    public static final class_2960 field_15428 = class_2960.method_60656("jump");
    public static final class_2960 field_15429 = class_2960.method_60656("time_since_rest");
}
