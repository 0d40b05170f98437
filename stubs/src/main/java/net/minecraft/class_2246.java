// Stand-in for Minecraft's block/Blocks (class_2246), written for this project.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10033 = null;
    public static final class_2248 field_10034 = null;
    public static final class_2248 field_10056 = null;
    public static final class_2248 field_10065 = null;
    public static final class_2248 field_10085 = null;
    public static final class_2248 field_10099 = null;
    public static final class_2248 field_10121 = null;
    public static final class_2248 field_10124 = null;
    public static final class_2248 field_10194 = null;
    public static final class_2248 field_10207 = null;
    public static final class_2248 field_10219 = null;
    public static final class_2248 field_10253 = null;
    public static final class_2248 field_10285 = null;
    public static final class_2248 field_10336 = null;
    public static final class_2248 field_10340 = null;
    public static final class_2248 field_10362 = null;
    public static final class_2248 field_10382 = null;
    public static final class_2248 field_10416 = null;
    public static final class_2248 field_10418 = null;
    public static final class_2248 field_10442 = null;
    public static final class_2248 field_10445 = null;
    public static final class_2248 field_10543 = null;
    public static final class_2248 field_10566 = null;
    public static final class_2248 field_10596 = null;
    public static final class_2248 field_16332 = null;
    public static final class_2248 field_22092 = null;
    public static final class_2248 field_22093 = null;
    public static final class_2248 field_29029 = null;
    public static final class_2248 field_9973 = null;
    public static final class_2248 field_9980 = null;
    public static final class_2248 field_9989 = null;
}
