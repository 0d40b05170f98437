// Stand-in for Minecraft's nbt/NbtString (class_2519), written for this project.
package net.minecraft;

public final class class_2519 implements class_2520 {
    public final String value;
    private class_2519(String value) { this.value = value; }
    public static class_2519 method_23256(String s) { return new class_2519(java.util.Objects.requireNonNull(s)); } // of
    @Override public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * Quotes without escaping; Minecraft escapes inner quotes and backslashes.
     */
    @Override public String toString() { return '"' + value + '"'; }
}
