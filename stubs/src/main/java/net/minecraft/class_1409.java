// Stand-in for Minecraft's entity/ai/pathing/MobNavigation (class_1409), written for this project.
package net.minecraft;

public class class_1409 extends class_1408 {
    public class_1409(class_1308 mob) { super(mob); }
    public void method_6363(boolean a0) { throughDoors = a0; } // setCanPathThroughDoors
}
