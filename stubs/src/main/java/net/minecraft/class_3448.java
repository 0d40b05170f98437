// Stand-in for Minecraft's class_3448 (class_3448), written for this project.
package net.minecraft;

public class class_3448<T> {
    public class_3445 method_14956(java.lang.Object a0) { return null; } // getOrCreateStat
}
