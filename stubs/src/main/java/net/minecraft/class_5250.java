// Stand-in for Minecraft's text/MutableText (class_5250), written for this project.
package net.minecraft;

public class class_5250 extends class_2561 {
    class_5250(String text, Object[] args) { super(text, args); }
}
