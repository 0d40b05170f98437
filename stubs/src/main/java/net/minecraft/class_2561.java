// Stand-in for Minecraft's text/Text (class_2561), written for this project.
package net.minecraft;

import java.util.*;

/** A literal text, or a translation key with arguments (shown as the key followed by its arguments). */
public class class_2561 {
    protected final String text;
    protected final Object[] args; // null for a literal
    protected class_2561(String text, Object[] args) { this.text = text; this.args = args; }
    public static class_5250 method_43470(String s) { return new class_5250(s, null); } // literal
    public static class_5250 method_43471(String key) { return new class_5250(key, new Object[0]); } // translatable
    public static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args.clone()); } // translatable
    /** The literal text; for a translatable one, "key arg1 arg2 ...". */
    public String getString() {
        if (args == null) return text;
        StringBuilder b = new StringBuilder(text);
        for (Object a : args) b.append(' ').append(a instanceof class_2561 t ? t.getString() : String.valueOf(a));
        return b.toString();
    }
    @Override public String toString() { return getString(); }
    @Override public boolean equals(Object o) { return o instanceof class_2561 t && t.text.equals(text) && Arrays.equals(t.args, args); }
    @Override public int hashCode() { return text.hashCode(); }
}
