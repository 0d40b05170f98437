// Stand-in for Minecraft's entity/effect/StatusEffectInstance (class_1293), written for this project.
package net.minecraft;

/**
 * Only stores the values; Minecraft's status effect instance counts its own duration down when it
 * is updated.
 */
public class class_1293 {
    public final class_6880<?> effect;
    public int duration;
    public final int amplifier;
    public final boolean ambient, visible;
    public class_1293(class_6880<?> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible;
    }
}
