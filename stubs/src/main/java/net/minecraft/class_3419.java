// Stand-in for Minecraft's sound/SoundCategory (class_3419), written for this project.
package net.minecraft;

/**
 * Lacks the game's MASTER, RECORDS and VOICE, so ordinals differ.
 */
public enum class_3419 {
    field_15253 /* MUSIC */, field_15252 /* WEATHER */, field_15245 /* BLOCKS */, field_15251 /* HOSTILE */,
    field_15254 /* NEUTRAL */, field_15248 /* PLAYERS */, field_15256 /* AMBIENT */;
}
