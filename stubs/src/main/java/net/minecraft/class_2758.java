// Stand-in for Minecraft's state/property/IntProperty (class_2758), written for this project.
package net.minecraft;

import java.util.stream.*;

public class class_2758 extends class_2769<Integer> {
    public class_2758(String name, int min, int max) { super(name, IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList())); }
}
