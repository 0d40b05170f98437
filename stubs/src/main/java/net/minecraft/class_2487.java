// Stand-in for Minecraft's nbt/NbtCompound (class_2487), written for this project.
package net.minecraft;

import java.io.*;
import java.nio.file.*;

/**
 * Named values in insertion order: Byte (booleans), Integer, Long, Float, Double, byte[]/int[]/long[], and the
 * elements NbtString, NbtList, NbtCompound. A missing or mistyped key reads as 0, false, "" or empty.
 * Binary form: per entry a type byte, the key (UTF) and the value; a 0 byte ends the compound.
 */
public class class_2487 extends java.util.LinkedHashMap<String, Object> implements class_2520 {
    public void method_10556(String k, boolean v) { put(k, (byte) (v ? 1 : 0)); } // putBoolean
    public void method_10569(String k, int v) { put(k, v); } // putInt
    public void method_10544(String k, long v) { put(k, v); } // putLong
    public void method_10548(String k, float v) { put(k, v); } // putFloat
    public void method_10549(String k, double v) { put(k, v); } // putDouble
    public void method_10582(String k, String v) { put(k, class_2519.method_23256(v)); } // putString
    public void method_10570(String k, byte[] v) { put(k, v); } // putByteArray
    public void method_10539(String k, int[] v) { put(k, v); } // putIntArray
    public void method_10564(String k, long[] v) { put(k, v); } // putLongArray
    public class_2520 method_10566(String k, class_2520 v) { return put(k, v) instanceof class_2520 e ? e : null; } // put
    public boolean method_10577(String k) { return get(k) instanceof Number n && n.byteValue() != 0; } // getBoolean
    public int method_10550(String k) { return get(k) instanceof Number n ? n.intValue() : 0; } // getInt
    public long method_10537(String k) { return get(k) instanceof Number n ? n.longValue() : 0; } // getLong
    public float method_10583(String k) { return get(k) instanceof Number n ? n.floatValue() : 0; } // getFloat
    public double method_10574(String k) { return get(k) instanceof Number n ? n.doubleValue() : 0; } // getDouble
    public String method_10558(String k) { return get(k) instanceof class_2519 s ? s.value : ""; } // getString
    public byte[] method_10547(String k) { return get(k) instanceof byte[] a ? a : new byte[0]; } // getByteArray
    public int[] method_10561(String k) { return get(k) instanceof int[] a ? a : new int[0]; } // getIntArray
    public long[] method_10565(String k) { return get(k) instanceof long[] a ? a : new long[0]; } // getLongArray
    public class_2487 method_10562(String k) { return get(k) instanceof class_2487 c ? c : new class_2487(); } // getCompound
    /** The list under k if its elements have the given type (10 compound, 8 string, 9 list), else an empty list. */
    public class_2499 method_10554(String k, int type) { // getList
        return get(k) instanceof class_2499 l && (l.isEmpty() || type(l.get(0)) == type) ? l : new class_2499();
    }
    public boolean method_10545(String k) { return containsKey(k); } // contains
    public java.util.Set<String> method_10541() { return keySet(); } // getKeys
    public boolean method_33133() { return isEmpty(); } // isEmpty
    public class_2487 method_10553() { return (class_2487) copy(this); } // copy (deep)

    static Object copy(Object v) {
        if (v instanceof class_2487 c) { class_2487 n = new class_2487(); c.forEach((k, x) -> n.put(k, copy(x))); return n; }
        if (v instanceof class_2499 l) { class_2499 n = new class_2499(); for (class_2520 e : l) n.add((class_2520) copy(e)); return n; }
        if (v instanceof byte[] a) return a.clone();
        if (v instanceof int[] a) return a.clone();
        if (v instanceof long[] a) return a.clone();
        return v;
    }
    static int type(Object v) {
        return v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof byte[] ? 7
                : v instanceof class_2519 ? 8 : v instanceof class_2499 ? 9 : v instanceof class_2487 ? 10 : v instanceof int[] ? 11 : 12;
    }
    static void writeValue(DataOutput o, Object v) throws IOException {
        switch (v) {
            case Byte b -> o.writeByte(b);
            case Integer i -> o.writeInt(i);
            case Long l -> o.writeLong(l);
            case Float f -> o.writeFloat(f);
            case Double d -> o.writeDouble(d);
            case byte[] a -> { o.writeInt(a.length); o.write(a); }
            case class_2519 s -> o.writeUTF(s.value);
            case class_2499 l -> { o.writeByte(l.isEmpty() ? 0 : type(l.get(0))); o.writeInt(l.size()); for (class_2520 e : l) writeValue(o, e); }
            case class_2487 c -> c.write(o);
            case int[] a -> { o.writeInt(a.length); for (int x : a) o.writeInt(x); }
            case long[] a -> { o.writeInt(a.length); for (long x : a) o.writeLong(x); }
            default -> throw new IOException("not NBT: " + v);
        }
    }
    static Object readValue(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return a; }
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: { int t = in.readByte(), n = in.readInt(); class_2499 l = new class_2499(); for (int i = 0; i < n; i++) l.add((class_2520) readValue(in, t)); return l; }
            case 10: return read(in);
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return a; }
            // Type 2 (short) is not handled, so reading it fails here, while Minecraft's NBT has a
            // short tag.
            default: throw new IOException("bad NBT type " + type);
        }
    }
    public void write(DataOutput o) throws IOException {
        for (var e : entrySet()) { o.writeByte(type(e.getValue())); o.writeUTF(e.getKey()); writeValue(o, e.getValue()); }
        o.writeByte(0);
    }
    /**
     * This stub reads with no size or depth limit, while Minecraft's NBT reader tracks both and
     * stops on overly large or deep input.
     */
    public static class_2487 read(DataInput in) throws IOException {
        class_2487 c = new class_2487();
        for (int t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); c.put(k, readValue(in, t)); }
        return c;
    }
    /**
     * The file holds only the compound body, with no leading type byte, root name or compression,
     * so it differs from what Minecraft's NbtIo writes.
     */
    public void write(Path f) throws IOException { try (var o = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(f)))) { write((DataOutput) o); } }
    public static class_2487 read(Path f) throws IOException { try (var in = new DataInputStream(new BufferedInputStream(Files.newInputStream(f)))) { return read((DataInput) in); } }
}
