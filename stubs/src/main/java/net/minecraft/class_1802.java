// Stand-in for Minecraft's item/Items (class_1802), written for this project.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_27022 = null;
    public static final class_1792 field_33400 = null;
    public static final class_1792 field_33401 = null;
    public static final class_1792 field_8046 = null;
    public static final class_1792 field_8062 = null;
    public static final class_1792 field_8145 = null;
    public static final class_1792 field_8251 = null;
    public static final class_1792 field_8317 = null;
    public static final class_1792 field_8387 = null;
    public static final class_1792 field_8389 = null;
    public static final class_1792 field_8403 = null;
    public static final class_1792 field_8477 = null;
    public static final class_1792 field_8557 = null;
    public static final class_1792 field_8600 = null;
    public static final class_1792 field_8620 = null;
    public static final class_1792 field_8665 = null;
    public static final class_1792 field_8675 = null;
    public static final class_1792 field_8687 = null;
    public static final class_1792 field_8695 = null;
    public static final class_1792 field_8705 = null;
    public static final class_1792 field_8713 = null;
    public static final class_1792 field_8725 = null;
    public static final class_1792 field_8759 = null;
    public static final class_1792 field_8776 = null;
    public static class_1792 field_8494; // GOLD_BLOCK
    public static class_1792 field_8733; // EMERALD_BLOCK
    public static class_1792 field_8773; // IRON_BLOCK
    public static class_1792 field_8880; // POPPY
    public static class_1792 field_17535; // OAK_SAPLING
    public static class_1792 field_20412; // COBBLESTONE
    public static class_1792 field_29025; // COBBLED_DEEPSLATE
}
