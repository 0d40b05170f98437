// Stand-in for Minecraft's server/network/ServerRecipeBook (class_3441), written for this project.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3441 {
    public final Set<class_8786<?>> unlocked = new HashSet<>();

    public boolean method_14878(class_8786 a0) { return unlocked.contains(a0); } // contains
}
