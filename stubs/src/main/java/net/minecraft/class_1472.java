// Stand-in for Minecraft's entity/passive/SheepEntity (class_1472), written for this project.
package net.minecraft;

public class class_1472 extends class_1429 {
    private class_1767 color;
    public class_1472(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_6631(class_1767 a0) { color = a0; } // setColor
    public class_1767 method_6633() { return color != null ? color : class_1767.method_7791(0); } // getColor (white unless dyed)
    public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("Color", method_6633().method_7789()); }
    public void method_5749(class_2487 nbt) { super.method_5749(nbt); color = class_1767.method_7791(nbt.method_10550("Color")); }
}
