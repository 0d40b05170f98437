// Stand-in for Minecraft's block/BlockState (class_2680), written for this project.
package net.minecraft;

public class class_2680 {
    public <T extends Comparable<T>> T method_11654(class_2769<T> a0) { return null; } // get
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> a0, V a1) { return null; } // with
    public boolean method_26164(class_6862 a0) { return false; } // isIn
    public boolean method_26184(class_4538 a0, class_2338 a1) { return false; } // canPlaceAt
    public class_2248 method_26204() { return null; } // getBlock
    public boolean method_26206(class_1922 a0, class_2338 a1, class_2350 a2) { return false; } // isSideSolidFullSquare
    public int method_26213() { return 0; } // getLuminance
    public boolean method_26215() { return false; } // isAir
    public boolean method_26216(class_1922 a0, class_2338 a1) { return false; } // isOpaqueFullCube
    public class_265 method_26220(class_1922 a0, class_2338 a1) { return null; } // getCollisionShape
    public class_3610 method_26227() { return null; } // getFluidState
    public class_2498 method_26231() { return null; } // getSoundGroup
    public boolean method_27852(class_2248 a0) { return false; } // isOf
    public boolean method_28498(class_2769<?> a0) { return false; } // contains
    public boolean method_31709() { return false; } // hasBlockEntity
    public boolean method_45474() { return false; } // isReplaceable
    public boolean method_51367() { return false; } // isSolid
}
