// Stand-in for Minecraft's advancement/PlayerAdvancementTracker (class_2985), written for this project.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    /** Granted criteria as "advancement id/criterion". */
    public final Set<String> granted = new HashSet<>();

    public boolean method_12878(class_8779 a0, java.lang.String a1) { // grantCriterion
        boolean added = granted.add(a0.id + "/" + a1);
        if (added) System.out.println("[advancement] " + a0.id + " " + a1);
        return added;
    }
}
