// Stand-in for Minecraft's client/render/GameRenderer (class_757), written for this project.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_757 {
    private final class_310 client;
    public class_757(class_310 client) { this.client = client; }

    /** Clears the framebuffer to the sky colour and draws the entities (the server world's and the client's own) through their renderers. */
    public void method_3188(class_9779 tickCounter) { // renderWorld
        java.awt.image.BufferedImage image = client.method_1522().image;
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(client.field_1687.method_8530() ? 0x78A7FF : 0x0B0F26));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        class_638 world = client.field_1687;
        class_1297 cam = client.method_1560();
        for (class_1297 e : java.util.stream.Stream.concat(world.server.entities.stream(), world.entities.stream()).toList()) {
            class_922<class_1309, ?> r = client.renderer(e);
            if (r != null && e instanceof class_1309 living && (cam == null || e.method_5640(cam.method_19538().method_1025(e.method_19538()))))
                r.method_4054(living, e.method_36454(), 1, new class_4587(), null, 0xF000F0);
        }
    }

    /** One frame: the world (while there is one), then the HUD painted over it. */
    public void method_3192(class_9779 tickCounter, boolean tick) { // render
        // Without a world this draws nothing; Minecraft still draws the current screen.
        if (client.field_1687 == null) return;
        this.method_3188(tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(client.method_1522().image), tickCounter);
    }
}
