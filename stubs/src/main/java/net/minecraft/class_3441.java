// Stand-in for Minecraft's server/network/ServerRecipeBook (class_3441), written for this project.
package net.minecraft;

public class class_3441 {
    public boolean method_14878(class_8786 a0) { return false; } // contains
}
