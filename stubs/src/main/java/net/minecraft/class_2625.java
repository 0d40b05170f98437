// Stand-in for Minecraft's block/entity/SignBlockEntity (class_2625), written for this project.
package net.minecraft;

public class class_2625 extends class_2586 {
    private class_8242 front = new class_8242(), back = new class_8242();

    public class_2625(class_2338 pos, class_2680 state) { super(pos, state); }
    public boolean method_49840(class_8242 text, boolean front) { // setText
        if (front) this.front = text; else back = text;
        return true;
    }
    public class_8242 method_49853() { return front; } // getFrontText
    public class_8242 method_49854() { return back; } // getBackText
}
