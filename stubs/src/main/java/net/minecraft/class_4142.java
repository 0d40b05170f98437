// Stand-in for Minecraft's entity/ai/brain/WalkTarget (class_4142), written for this project.
package net.minecraft;

public class class_4142 {
    public final class_2338 pos;
    public final float speed;
    public final int completionRange;
    public class_4142(class_2338 target, float speed, int completionRange) { pos = target; this.speed = speed; this.completionRange = completionRange; }
}
