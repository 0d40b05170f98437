// Stand-in for Minecraft's entity/ai/goal/LongDoorInteractGoal (class_4255), written for this project.
package net.minecraft;

/** Kept in the goal list; doors are no obstacle to this stand-in's straight-line navigation. */
public class class_4255 extends class_1352 {
    /**
     * Does nothing, unlike the game's goal, which opens doors.
     */
    public class_4255(class_1308 mob, boolean delayedClose) { }
}
