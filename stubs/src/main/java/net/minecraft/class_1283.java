// Stand-in for Minecraft's entity/damage/DamageTracker (class_1283), written for this project.
package net.minecraft;

public class class_1283 {
    public class_2561 method_5548() { return null; } // getDeathMessage
}
