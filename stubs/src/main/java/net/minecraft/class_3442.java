// Stand-in for Minecraft's stat/ServerStatHandler (class_3442), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3442 {
    public final Map<class_3445<?>, Integer> values = new HashMap<>();

    public int method_15025(class_3445 a0) { return values.getOrDefault(a0, 0); } // getStat
    public void set(class_3445<?> stat, int value) { values.put(stat, value); }
}
