// Stand-in for Minecraft's component/ComponentType (class_9331), written for this project.
package net.minecraft;

/** A kind of item stack component (compared by identity). */
public class class_9331<T> {
}
