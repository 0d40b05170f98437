// Stand-in for Minecraft's entity/effect/StatusEffects (class_1294), written for this project.
package net.minecraft;

public class class_1294 {
    public record Effect(String name) implements class_6880<Object> {
        public Object comp_349() { return this; }
    }
    public static final class_6880<Object> field_38092 = new Effect("darkness"); // DARKNESS
}
