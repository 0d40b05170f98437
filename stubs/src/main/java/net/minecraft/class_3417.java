// Stand-in for Minecraft's sound/SoundEvents (class_3417), written for this project.
package net.minecraft;

/** The sounds the mod plays, each named after its use. */
public class class_3417 {
    public static final class_3414 field_14664 = class_3414.of("block.wooden_door.open");
    public static final class_3414 field_14541 = class_3414.of("block.wooden_door.close");
    public static final class_3414 field_14562 = class_3414.of("entity.zombie.attack_wooden_door"); // knocking
    public static final class_3414 field_14731 = class_3414.of("block.chest.locked"); // a locked door
    public static final class_3414 field_14982 = class_3414.of("block.chest.open");
    public static final class_3414 field_14823 = class_3414.of("block.chest.close");
    public static final class_3414 field_15115 = class_3414.of("entity.player.hurt");
    public static final class_3414 field_14573 = class_3414.of("block.grass.step"); // unseen footsteps
    public static final class_3414 field_15008 = class_3414.of("entity.villager.no");
    public static final class_3414 field_15211 = class_3414.of("block.stone.break"); // cave sounds
    public static final class_3414 field_15026 = class_3414.of("entity.zombie.ambient");
    public static final class_3414 field_15102 = class_3414.of("block.gravel.step");
    public static final class_3414 field_38068 = class_3414.of("block.note_block.bass"); // stinger notes
    public static final class_3414 field_14802 = class_3414.of("entity.elder_guardian.curse"); // contact stinger
    /**
     * These references are built without registration, with null as the first argument, unlike
     * Minecraft, whose SoundEvents registers each of these entries in the sound event registry.
     */
    public static final class_6880.class_6883<class_3414> field_14564 = ref("ambient.cave");
    public static final class_6880.class_6883<class_3414> field_14681 = ref("music.game");
    public static final class_6880.class_6883<class_3414> field_23792 = ref("ambient.soul_sand_valley.mood"); // approach stinger
    private static class_6880.class_6883<class_3414> ref(String path) { return new class_6880.class_6883<>(null, class_3414.of(path)); }
}
