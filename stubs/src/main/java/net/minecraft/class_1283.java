// Stand-in for Minecraft's entity/damage/DamageTracker (class_1283), written for this project.
package net.minecraft;

/** Remembers the last damage an entity took, for its death message. */
public class class_1283 {
    private final class_1309 entity;
    class_1282 last;
    public class_1283(class_1309 entity) { this.entity = entity; }
    public class_2561 method_5548() { // getDeathMessage
        String n = entity.method_5476().getString();
        class_1297 a = last == null ? null : last.method_5529();
        // Minecraft translates these; here plain English.
        return class_2561.method_43470(a != null ? n + " was slain by " + a.method_5476().getString() : last != null ? n + " died (" + last.name + ")" : n + " died");
    }
}
