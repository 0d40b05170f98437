// Stand-in for Minecraft's recipe/RecipeEntry (class_8786), written for this project.
package net.minecraft;

public class class_8786<T> {
}
