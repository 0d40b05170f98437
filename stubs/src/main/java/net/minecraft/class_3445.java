// Stand-in for Minecraft's stat/Stat (class_3445), written for this project.
package net.minecraft;

public class class_3445<T> {
}
