// Stand-in for Minecraft's entity/attribute/EntityAttributes (class_5134), written for this project.
package net.minecraft;

public class class_5134 {
    public record Attribute(String name, double fallback) implements class_6880<Object> {
        /**
         * Returns this record itself; Minecraft's entries return a separate attribute object.
         */
        public Object comp_349() { return this; }
    }
    public static final class_6880<Object> field_23716 = new Attribute("max_health", 20); // MAX_HEALTH
    public static final class_6880<Object> field_23717 = new Attribute("follow_range", 32); // FOLLOW_RANGE
    public static final class_6880<Object> field_23719 = new Attribute("movement_speed", 0.25); // MOVEMENT_SPEED
    public static final class_6880<Object> field_23721 = new Attribute("attack_damage", 2); // ATTACK_DAMAGE
}
