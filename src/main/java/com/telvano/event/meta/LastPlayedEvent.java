package com.telvano.event.meta;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Arms a marker file in the world folder holding today's date at 3:14 AM
 * (local time, epoch millis). The marker is written once by
 * {@link #writeMarker} after the event has run.
 */
public class LastPlayedEvent extends BaseEvent {
    public static final String MARKER = "telvano-lastplayed.txt";
    /**
     * Static, so arming is shared across all worlds in this JVM until reset or the marker is
     * written.
     */
    private static boolean armed;

    public LastPlayedEvent() { super("last_played", Category.META, 3, 1, 6, false); }

    @Override
    public boolean run(Ctx ctx) {
        // Running only arms the event; nothing is written until writeMarker is called from
        // elsewhere.
        armed = true;
        return true;
    }

    /** Writes the marker if the event is armed, then disarms it. */
    public static void writeMarker(MinecraftServer server) {
        if (!armed) return;
        // Disarmed before writing, so a failed write is not retried on a later call.
        armed = false;
        // Today's local date at 03:14 in the system zone, so the value shifts with the host's time
        // zone.
        long fake = LocalDateTime
            .of(LocalDateTime.now().toLocalDate(), LocalTime.of(3, 14))
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Path marker = server.method_27050(class_5218.field_24188).resolve(MARKER);
        // Write failures are swallowed; the marker is then simply absent.
        try { Files.writeString(marker, Long.toString(fake)); } catch (IOException ignored) {}
    }

    /**
     * Clears the static flag so a pending marker does not carry over.
     */
    public static void reset() { armed = false; }
}
