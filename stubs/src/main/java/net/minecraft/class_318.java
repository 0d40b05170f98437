// Stand-in for Minecraft's client/util/ScreenshotRecorder (class_318), written for this project.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_318 {
    /** Writes the framebuffer's image as PNG to runDir/screenshots/name and reports it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void method_22690(File runDir, String name, class_276 fb, java.util.function.Consumer messages) { // saveScreenshot
        File file = new File(new File(runDir, "screenshots"), name);
        try {
            file.getParentFile().mkdirs();
            // Written at once here; Minecraft writes screenshots on a background thread.
            javax.imageio.ImageIO.write(fb.image, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("[screenshot] saved " + file);
        messages.accept(class_2561.method_43470("Saved screenshot as " + name));
    }
}
