// Stand-in for Minecraft's advancement/AdvancementManager (class_163), written for this project.
package net.minecraft;

public class class_163 {
    public class_8781 method_716(class_2960 a0) { return null; } // get
}
