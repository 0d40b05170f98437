// Stand-in for Minecraft's client/toast/AdvancementToast (class_367), written for this project.
package net.minecraft;

public class class_367 implements class_368 {
    public final class_8779 advancement;
    public class_367(class_8779 advancement) { this.advancement = advancement; }
    @Override
    public String toString() { return "advancement " + advancement; }
}
