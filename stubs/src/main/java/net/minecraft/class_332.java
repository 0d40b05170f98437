// Stand-in for Minecraft's client/gui/DrawContext (class_332), written for this project.
package net.minecraft;

import java.awt.image.BufferedImage;

/** Paints ARGB fills into an image, blended over what is there. */
public class class_332 {
    private final BufferedImage image;
    public class_332(BufferedImage image) { this.image = image; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { method_25296(x1, y1, x2, y2, color, color); } // fill

    /**
     * Colours are interpolated per row and blended straight into the image, with no matrix
     * transform or scissor applied, unlike Minecraft, which draws fills through its render
     * pipeline.
     */
    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) { // fillGradient (top to bottom)
        int xa = Math.max(0, Math.min(x1, x2)), xb = Math.min(image.getWidth(), Math.max(x1, x2));
        int ya = Math.min(y1, y2), yb = Math.max(y1, y2);
        for (int y = Math.max(0, ya); y < Math.min(image.getHeight(), yb); y++) {
            float t = yb - ya <= 1 ? 0 : (y - ya) / (float) (yb - ya - 1);
            int c = 0;
            for (int s = 0; s < 32; s += 8) {
                c |= Math.round(((top >>> s) & 255) * (1 - t) + ((bottom >>> s) & 255) * t) << s;
            }
            float a = (c >>> 24) / 255f;
            for (int x = xa; x < xb; x++) {
                int d = image.getRGB(x, y), o = 0;
                for (int s = 0; s < 24; s += 8) {
                    o |= Math.round(((c >> s) & 255) * a + ((d >> s) & 255) * (1 - a)) << s;
                }
                image.setRGB(x, y, o);
            }
        }
    }

    public int method_51421() { return image.getWidth(); } // getScaledWindowWidth
    public int method_51443() { return image.getHeight(); } // getScaledWindowHeight
}
