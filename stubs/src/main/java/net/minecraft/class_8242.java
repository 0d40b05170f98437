// Stand-in for Minecraft's block/entity/SignText (class_8242), written for this project.
package net.minecraft;

/** Four lines of a sign side; unchangeable, withMessage gives a changed copy. */
public class class_8242 {
    private final class_2561[] lines;

    public class_8242() { this(new class_2561[] {class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470("")}); }
    private class_8242(class_2561[] lines) { this.lines = lines; }
    public class_8242 method_49857(int i, class_2561 t) { class_2561[] l = lines.clone(); l[i] = t; return new class_8242(l); } // withMessage
    /**
     * filtered is ignored here, unlike Minecraft.
     */
    public class_2561 method_49859(int i, boolean filtered) { return lines[i]; } // getMessage
}
