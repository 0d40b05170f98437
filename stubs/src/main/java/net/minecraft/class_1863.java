// Stand-in for Minecraft's recipe/RecipeManager (class_1863), written for this project.
package net.minecraft;

public class class_1863 {
    public java.util.Optional method_8130(class_2960 a0) { return null; } // get
}
