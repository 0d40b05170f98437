// Stand-in for Minecraft's registry/tag/BlockTags (class_3481), written for this project.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15475 = null;
    public static final class_6862<class_2248> field_15494 = null;
    public static final class_6862<class_2248> field_16443 = null;
    public static final class_6862<class_2248> field_23062 = null;
    public static final class_6862<class_2248> field_25806 = null;
    public static final class_6862<class_2248> field_28988 = null;
    public static final class_6862<class_2248> field_28989 = null;
    public static final class_6862<class_2248> field_28990 = null;
    public static final class_6862<class_2248> field_28991 = null;
    public static final class_6862<class_2248> field_29193 = null;
    public static final class_6862<class_2248> field_29194 = null;
    public static final class_6862<class_2248> field_29195 = null;
    public static final class_6862<class_2248> field_29822 = null;
}
