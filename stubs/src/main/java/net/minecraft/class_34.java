// Stand-in for Minecraft's world/level/storage/LevelSummary (class_34), written for this project.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/** One world folder of a saves directory. */
public class class_34 {
    private final Path folder;
    public class_34(Path folder) { this.folder = folder; }

    /** The summaries of the world folders in a saves directory, by name (none if it is missing). */
    public static List<class_34> list(Path saves) throws IOException {
        if (!Files.isDirectory(saves)) return List.of();
        try (Stream<Path> s = Files.list(saves)) {
            return s.filter(Files::isDirectory).sorted().map(class_34::new).toList();
        }
    }

    public java.lang.String method_248() { return folder.getFileName().toString(); } // getName
    /**
     * The game reads the time stored in level.dat, not file times.
     */
    public long method_249() { // getLastPlayed: level.dat's modification time, else the folder's
        Path dat = folder.resolve("level.dat");
        try {
            return Files.getLastModifiedTime(Files.exists(dat) ? dat : folder).toMillis();
        } catch (IOException e) {
            return 0;
        }
    }
    public java.nio.file.Path method_27020() { return folder.resolve("icon.png"); } // getIconPath
}
