// Stand-in for Minecraft's registry/tag/DamageTypeTags (class_8103), written for this project.
package net.minecraft;

/** Damage type tags, over damage type ids (e.g. "minecraft:out_of_world"). */
public class class_8103 {
    public static final class_6862<Object> field_42242 = new class_6862<>("bypasses_invulnerability", java.util.Set.of("out_of_world", "generic_kill")::contains); // BYPASSES_INVULNERABILITY
}
