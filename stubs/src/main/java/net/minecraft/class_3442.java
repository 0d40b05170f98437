// Stand-in for Minecraft's stat/ServerStatHandler (class_3442), written for this project.
package net.minecraft;

public class class_3442 {
    public int method_15025(class_3445 a0) { return 0; } // getStat
}
