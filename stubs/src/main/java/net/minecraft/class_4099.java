// Stand-in for Minecraft's entity/ai/brain/BlockPosLookTarget (class_4099), written for this project.
package net.minecraft;

public class class_4099 {
    public final class_2338 pos;
    public class_4099(class_2338 target) { pos = target; }
}
