// Stand-in for Minecraft's advancement/PlayerAdvancementTracker (class_2985), written for this project.
package net.minecraft;

public class class_2985 {
    public boolean method_12878(class_8779 a0, java.lang.String a1) { return false; } // grantCriterion
}
