package com.telvano.client.hud;

import com.telvano.client.ClientData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Darkens the edges of the screen as ClientData.insomnia grows. The shown
 * value eases toward the target and drops back to nothing without a player.
 */
@Environment(EnvType.CLIENT)
public final class InsomniaOverlay {

    /** How dark the edges get at full insomnia. */
    private static final float MAX_ALPHA = 0.34f;

    private static float shown;

    private InsomniaOverlay() {
    }

    public static void render(class_332 g) {
        if (class_310.method_1551().field_1724 == null) {
            shown = 0.0f;
            return;
        }
        // Eases 2% of the remaining gap per frame, so the shown value lags the target and never
        // jumps.
        shown += (ClientData.insomnia - shown) * 0.02f;
        // Below 0.01 nothing is drawn, which also skips the work when insomnia is near zero.
        if (shown < 0.01f) {
            return;
        }
        final int w = g.method_51421();
        final int h = g.method_51443();
        final float cap = MAX_ALPHA * class_3532.method_15363(shown, 0.0f, 1.0f);
        int outside = class_3532.method_15375(cap * 255.0f) << 24;
        // The band is a fifth of the longer side; on a 1000 by 500 screen it is 200 pixels on
        // every edge.
        int band = Math.max(w, h) / 5;
        // Top and bottom are darkened from the edge in; the sides run full
        // length on top of that, so every corner darkens twice.
        g.method_25296(0, 0, w, band, outside, 0);
        g.method_25296(0, h - band, w, h, 0, outside);
        int step = 4;
        for (int i = 0; i < band; i += step) {
            // Each 4-pixel strip is fainter toward the centre, from full cap at the edge to near
            // zero at the band's inner end.
            int a = class_3532.method_15375((1.0f - i / (float) band) * class_3532.method_15363(shown, 0.0f, 1.0f)
                    * MAX_ALPHA * 255.0f) << 24;
            g.method_25294(i, 0, i + step, h, a);
            g.method_25294(w - i - step, 0, w - i, h, a);
        }
    }
}
