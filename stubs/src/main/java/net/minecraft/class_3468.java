// Stand-in for Minecraft's stat/Stats (class_3468), written for this project.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15377 = null;
    public static final class_3448<class_2960> field_15419 = null;
    public static final class_2960 field_15428 = null;
    public static final class_2960 field_15429 = null;
}
