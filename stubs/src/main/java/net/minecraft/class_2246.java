// Stand-in for Minecraft's block/Blocks (class_2246), written for this project.
package net.minecraft;

import static net.minecraft.class_2248.*;

/** The blocks; air first, so its default state has raw id 0. */
public class class_2246 {
    /**
     * Only the blocks declared here exist, a small part of Minecraft's Blocks.
     */
    private static final int CUBE = SOLID | FULL | OPAQUE;
    public static final class_2248 field_10124 = b("air", AIR | REPLACEABLE, class_2498.STONE);
    public static final class_2248 field_10543 = b("cave_air", AIR | REPLACEABLE, class_2498.STONE);
    public static final class_2248 field_10340 = b("stone", CUBE, class_2498.STONE);
    public static final class_2248 field_10566 = b("dirt", CUBE, class_2498.GRAVEL);
    public static final class_2248 field_10219 = b("grass_block", CUBE, class_2498.GRASS);
    public static final class_2248 field_10253 = b("coarse_dirt", CUBE, class_2498.GRAVEL);
    public static final class_2248 field_10194 = b("dirt_path", SOLID, class_2498.GRASS);
    public static final class_2248 field_10362 = b("farmland", SOLID, class_2498.GRAVEL);
    public static final class_2346 SAND = new class_2346("minecraft:sand", class_2498.SAND);
    public static final class_2346 GRAVEL = new class_2346("minecraft:gravel", class_2498.GRAVEL);
    public static final class_2248 field_10382 = b("water", REPLACEABLE, class_2498.STONE); // water
    public static final class_2248 LAVA = new class_2248("minecraft:lava", REPLACEABLE, 15, class_2498.STONE);
    public static final class_2248 field_10445 = b("cobblestone", CUBE, class_2498.STONE);
    public static final class_2248 field_9989 = b("mossy_cobblestone", CUBE, class_2498.STONE);
    public static final class_2248 field_10596 = b("cobblestone_stairs", SOLID, class_2498.STONE);
    public static final class_2248 field_10207 = b("mossy_cobblestone_stairs", SOLID, class_2498.STONE);
    public static final class_2248 field_10056 = b("stone_bricks", CUBE, class_2498.STONE);
    public static final class_2248 field_10065 = b("mossy_stone_bricks", CUBE, class_2498.STONE);
    public static final class_2248 field_10416 = b("cracked_stone_bricks", CUBE, class_2498.STONE);
    public static final class_2248 field_10418 = b("coal_ore", CUBE, class_2498.STONE);
    public static final class_2248 field_10085 = b("iron_ore", CUBE, class_2498.STONE);
    public static final class_2248 field_10442 = b("diamond_ore", CUBE, class_2498.STONE);
    public static final class_2248 field_29029 = b("deepslate_diamond_ore", CUBE, class_2498.STONE);
    public static final class_2248 OAK_LOG = b("oak_log", CUBE, class_2498.WOOD);
    public static final class_2248 OAK_PLANKS = b("oak_planks", CUBE, class_2498.WOOD);
    public static final class_2248 field_10033 = b("glass", SOLID | FULL, class_2498.GLASS);
    public static final class_2248 field_10285 = b("glass_pane", SOLID, class_2498.GLASS);
    public static final class_2248 field_10336 = new class_2248("minecraft:torch", SUPPORT, 14, class_2498.WOOD);
    public static final class_2248 field_10099 = new class_2555("minecraft:wall_torch", 14);
    public static final class_2248 field_22092 = new class_2248("minecraft:soul_torch", SUPPORT, 10, class_2498.WOOD);
    public static final class_2248 field_22093 = new class_2555("minecraft:soul_wall_torch", 10);
    public static final class_2248 field_10034 = new class_2281("minecraft:chest");
    public static final class_2248 FURNACE = b("furnace", CUBE | ENTITY, class_2498.STONE);
    public static final class_2248 field_9980 = b("crafting_table", CUBE, class_2498.WOOD);
    public static final class_2248 field_10121 = new class_2508("minecraft:oak_sign");
    public static final class_2248 field_16332 = b("bell", SOLID | SUPPORT, class_2498.METAL);
    public static final class_2323 OAK_DOOR = new class_2323("minecraft:oak_door", class_2498.WOOD);
    public static final class_2248 field_9973 = new class_2323("minecraft:iron_door", class_2498.METAL);
    public static final class_2244 RED_BED = new class_2244("minecraft:red_bed");
    public static final class_2244 WHITE_BED = new class_2244("minecraft:white_bed");
    public static final class_2244 BLUE_BED = new class_2244("minecraft:blue_bed");
    static {
        field_10382.fluid = class_3610.WATER;
        LAVA.fluid = class_3610.LAVA;
    }

    private static class_2248 b(String path, int flags, class_2498 sounds) { return new class_2248("minecraft:" + path, flags, 0, sounds); }
    /** Makes sure every block above exists (and is registered). */
    static void bootstrap() { }
}
