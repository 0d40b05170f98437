// Stand-in for Minecraft's network/message/SignedMessage (class_7471), written for this project.
package net.minecraft;

public class class_7471 {
    private final String content;

    public class_7471(String content) { this.content = content; }

    public java.lang.String method_44862() { return content; } // getSignedContent
}
