// Stand-in for Brigadier's ArgumentType, written for this project.
package com.mojang.brigadier.arguments;

/** Turns one word of the input into the argument's value (the word, not a reader, in this stand-in). */
public interface ArgumentType<T> {
    T parse(String word);
}
