// Stand-in for Minecraft's entity/ai/goal/Goal (class_1352), written for this project.
package net.minecraft;

public abstract class class_1352 {
    /** One tick of this goal; the goal selector calls it while the mob's AI runs. */
    public void tick() { }
}
