// Stand-in for Minecraft's sound/SoundEvents (class_3417), written for this project.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14541 = null;
    public static final class_3414 field_14562 = null;
    public static final class_6880.class_6883<class_3414> field_14564 = null;
    public static final class_3414 field_14573 = null;
    public static final class_3414 field_14664 = null;
    public static final class_6880.class_6883<class_3414> field_14681 = null;
    public static final class_3414 field_14731 = null;
    public static final class_3414 field_14802 = null;
    public static final class_3414 field_14823 = null;
    public static final class_3414 field_14982 = null;
    public static final class_3414 field_15008 = null;
    public static final class_3414 field_15026 = null;
    public static final class_3414 field_15102 = null;
    public static final class_3414 field_15115 = null;
    public static final class_3414 field_15211 = null;
    public static final class_6880.class_6883<class_3414> field_23792 = null;
    public static final class_3414 field_38068 = null;
}
