// Stand-in for Minecraft's server/ServerAdvancementLoader (class_2989), written for this project.
package net.minecraft;

public class class_2989 {
    public class_8779 method_12896(class_2960 a0) { return null; } // get
}
