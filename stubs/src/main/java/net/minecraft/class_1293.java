// Stand-in for Minecraft's entity/effect/StatusEffectInstance (class_1293), written for this project.
package net.minecraft;

public class class_1293 {
    public class_1293(class_6880<?> effect, int duration, int amplifier, boolean ambient, boolean visible) { }
}
