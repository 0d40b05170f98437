// Stand-in for Minecraft's entity/ai/goal/GoalSelector (class_1355), written for this project.
package net.minecraft;

import java.util.*;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) { }
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int a0, class_1352 a1) { // add: kept in priority order
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= a0) i++;
        goals.add(i, new Entry(a0, a1));
    }
    public void method_35113(java.util.function.Predicate a0) { goals.removeIf(e -> a0.test(e.goal)); } // clear
    /**
     * Ticks every goal; Minecraft runs only started, non-conflicting goals.
     */
    public void tick() { for (Entry e : new ArrayList<>(goals)) e.goal.tick(); }
}
