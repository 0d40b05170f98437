// Stand-in for Minecraft's item/ItemStack (class_1799), written for this project.
package net.minecraft;

public class class_1799 {
    public class_1799(class_1792 item) { }
    public class_1799(class_1792 item, int count) { }
    public static class_1799 field_8037; // EMPTY
    public class_1792 method_7909() { return null; } // getItem
    public int method_7919() { return 0; } // getDamage
    public void method_7934(int a0) { } // decrement
    public int method_7936() { return 0; } // getMaxDamage
    public boolean method_7942() { return false; } // hasEnchantments
    public int method_7947() { return 0; } // getCount
    public boolean method_7960() { return false; } // isEmpty
    public boolean method_7963() { return false; } // isDamageable
    public class_1799 method_7972() { return null; } // copy
    public void method_7974(int a0) { } // setDamage
    public boolean method_31573(class_6862<class_1792> a0) { return false; } // isIn
    public boolean method_31574(class_1792 a0) { return false; } // isOf
    public class_2520 method_57358(class_7225.class_7874 a0) { return null; } // encode
    public static java.util.Optional<class_1799> method_57360(class_7225.class_7874 a0, class_2520 a1) { return null; } // fromNbt
    public <T> T method_57379(class_9331<? super T> a0, T a1) { return null; } // set
}
