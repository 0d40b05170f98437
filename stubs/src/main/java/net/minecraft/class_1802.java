// Stand-in for Minecraft's item/Items (class_1802), written for this project.
package net.minecraft;

/**
 * Only the items declared here exist, a small part of Minecraft's Items. Any item not listed has
 * no field at all.
 */
public class class_1802 {
    public static final class_1792 AIR = new class_1792("air");
    public static final class_1792 field_27022 = new class_1792("copper_ingot");
    public static final class_1792 field_33400 = new class_1792("raw_iron");
    public static final class_1792 field_33401 = new class_1792("raw_copper");
    public static final class_1792 field_8046 = new class_1792("beef");
    public static final class_1792 field_8062 = new class_1792("stone_axe", 131);
    public static final class_1792 field_8145 = new class_1792("flint");
    public static final class_1792 field_8251 = new class_1792("compass");
    public static final class_1792 field_8317 = new class_1792("wheat_seeds");
    public static final class_1792 field_8387 = new class_1792("stone_pickaxe", 131);
    public static final class_1792 field_8389 = new class_1792("porkchop");
    public static final class_1792 field_8403 = new class_1792("iron_pickaxe", 250);
    public static final class_1792 field_8477 = new class_1792("diamond");
    public static final class_1792 field_8557 = new class_1792("clock");
    public static final class_1792 field_8600 = new class_1792("stick");
    public static final class_1792 field_8620 = new class_1792("iron_ingot");
    public static final class_1792 field_8665 = new class_1792("charcoal");
    public static final class_1792 field_8675 = new class_1792("iron_nugget");
    public static final class_1792 field_8687 = new class_1792("emerald");
    public static final class_1792 field_8695 = new class_1792("gold_ingot");
    public static final class_1792 field_8705 = new class_1792("water_bucket");
    public static final class_1792 field_8713 = new class_1792("coal");
    public static final class_1792 field_8725 = new class_1792("redstone");
    public static final class_1792 field_8759 = new class_1792("lapis_lazuli");
    public static final class_1792 field_8776 = new class_1792("stone_shovel", 131);
    public static final class_1792 field_8494 = new class_1747("gold_block");
    public static final class_1792 field_8733 = new class_1747("emerald_block");
    public static final class_1792 field_8773 = new class_1747("iron_block");
    public static final class_1792 field_8880 = new class_1747("poppy");
    public static final class_1792 field_17535 = new class_1747("oak_sapling");
    public static final class_1792 field_20412 = new class_1747("cobblestone");
    public static final class_1792 field_29025 = new class_1747("cobbled_deepslate");
    // Not named by the mod; for the host and tests.
    public static final class_1792 STONE = new class_1747("stone");
    public static final class_1792 DIRT = new class_1747("dirt");
    public static final class_1792 TORCH = new class_1747("torch", "wall_torch");
    public static final class_1792 RED_BED = new class_1747("red_bed");
    public static final class_1792 OAK_DOOR = new class_1747("oak_door");
    public static final class_1792 CHEST = new class_1747("chest");
    public static final class_1792 FILLED_MAP = new class_1806("filled_map");
    public static final class_1792 BREAD = new class_1792("bread");
    public static final class_1792 DIAMOND_PICKAXE = new class_1792("diamond_pickaxe", 1561);
    public static final class_1792 IRON_HELMET = new class_1792("iron_helmet", 165);
}
