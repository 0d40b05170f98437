// Stand-in for Minecraft's entity/damage/DamageSource (class_1282), written for this project.
package net.minecraft;

import java.util.Set;

/** A named cause of damage, with its attacker (or null) and its damage type tags. */
public class class_1282 {
    public final String name;
    private final class_1297 attacker;
    private final Set<class_6862<?>> tags;
    public class_1282(String name, class_1297 attacker, class_6862<?>... tags) { this.name = name; this.attacker = attacker; this.tags = Set.of(tags); }
    public class_1297 method_5529() { return attacker; } // getAttacker
    public boolean method_48789(class_6862 a0) { return tags.contains(a0); } // isIn
}
