// Stand-in for Minecraft's nbt/NbtCompound (class_2487), written for this project.
package net.minecraft;

public class class_2487 implements class_2520 {
    public long method_10537(java.lang.String a0) { return 0; } // getLong
    public void method_10539(java.lang.String a0, int[] a1) { } // putIntArray
    public java.util.Set<String> method_10541() { return null; } // getKeys
    public void method_10544(java.lang.String a0, long a1) { } // putLong
    public boolean method_10545(java.lang.String a0) { return false; } // contains
    public byte[] method_10547(java.lang.String a0) { return null; } // getByteArray
    public void method_10548(java.lang.String a0, float a1) { } // putFloat
    public int method_10550(java.lang.String a0) { return 0; } // getInt
    public class_2499 method_10554(java.lang.String a0, int a1) { return null; } // getList
    public void method_10556(java.lang.String a0, boolean a1) { } // putBoolean
    public java.lang.String method_10558(java.lang.String a0) { return null; } // getString
    public int[] method_10561(java.lang.String a0) { return null; } // getIntArray
    public class_2487 method_10562(java.lang.String a0) { return null; } // getCompound
    public void method_10564(java.lang.String a0, long[] a1) { } // putLongArray
    public long[] method_10565(java.lang.String a0) { return null; } // getLongArray
    public class_2520 method_10566(java.lang.String a0, class_2520 a1) { return null; } // put
    public void method_10569(java.lang.String a0, int a1) { } // putInt
    public void method_10570(java.lang.String a0, byte[] a1) { } // putByteArray
    public boolean method_10577(java.lang.String a0) { return false; } // getBoolean
    public void method_10582(java.lang.String a0, java.lang.String a1) { } // putString
    public float method_10583(java.lang.String a0) { return 0; } // getFloat
    public boolean method_33133() { return false; } // isEmpty
    public class_2487 method_10553() { return null; } // copy
}
