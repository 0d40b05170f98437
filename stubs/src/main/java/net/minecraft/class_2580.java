// Stand-in for Minecraft's block/entity/BeaconBlockEntity (class_2580), written for this project.
package net.minecraft;

public class class_2580 extends class_2586 {
    public class_2580(class_2338 pos, class_2680 state) { super(pos, state); }
    public void method_16896(class_1937 a0, class_2338 a1, class_2680 a2, class_2580 a3) { } // tick: a beacon does nothing here
}
