// Stand-in for Minecraft's registry/tag/BlockTags (class_3481), written for this project.
package net.minecraft;

import java.util.Set;

/** Block tags, by the path of each block's id. */
public class class_3481 {
    /**
     * Membership here is a test on the block id's path, so crimson and warped stems and hyphae
     * fall outside it, unlike Minecraft, whose logs tag includes them.
     */
    public static final class_6862<class_2248> field_15475 = new class_6862<>("logs", p -> p.endsWith("_log") || p.endsWith("_wood"));
    public static final class_6862<class_2248> field_15494 = new class_6862<>("wooden_doors", p -> p.endsWith("_door") && !p.equals("iron_door"));
    public static final class_6862<class_2248> field_16443 = new class_6862<>("beds", p -> p.endsWith("_bed"));
    public static final class_6862<class_2248> field_25806 = new class_6862<>("base_stone_overworld", Set.of("stone", "granite", "diorite", "andesite", "tuff", "deepslate")::contains);
    public static final class_6862<class_2248> field_29822 = new class_6862<>("deepslate_ore_replaceables", Set.of("deepslate", "tuff")::contains);
    public static final class_6862<class_2248> field_29193 = ores("coal");
    public static final class_6862<class_2248> field_28988 = ores("iron");
    public static final class_6862<class_2248> field_23062 = ores("gold");
    public static final class_6862<class_2248> field_28989 = ores("diamond");
    public static final class_6862<class_2248> field_28990 = ores("redstone");
    public static final class_6862<class_2248> field_28991 = ores("lapis");
    public static final class_6862<class_2248> field_29194 = ores("emerald");
    public static final class_6862<class_2248> field_29195 = ores("copper");
    /** The <kind>_ore and deepslate_<kind>_ore blocks. */
    private static class_6862<class_2248> ores(String kind) { return new class_6862<>(kind + "_ores", p -> p.equals(kind + "_ore") || p.equals("deepslate_" + kind + "_ore")); }
}
