// Stand-in for Minecraft's util/Identifier (class_2960), written for this project.
package net.minecraft;

/** namespace:path; the namespace defaults to "minecraft". */
public final class class_2960 {
    private final String namespace, path;
    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); } // of
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); } // ofVanilla
    /**
     * No character check, unlike Minecraft, which throws on bad ids; ":x" gets an empty namespace,
     * not minecraft.
     */
    public static class_2960 method_60654(String id) { // of("ns:path")
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }
    public String method_12832() { return path; } // getPath
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return toString().hashCode(); }
}
