// Stand-in for Minecraft's util/math/GlobalPos (class_4208), written for this project.
package net.minecraft;

/** A block position in a dimension. */
public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) { // dimension, pos
}
