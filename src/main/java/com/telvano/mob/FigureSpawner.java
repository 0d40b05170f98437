package com.telvano.mob;

import com.telvano.entity.FigureEntity;
import com.telvano.entity.ModEntities;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;
import com.telvano.story.Stingers;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Spawns and drives the single scripted figure: distant, window, outside the
 * window, or stalker.
 */
public final class FigureSpawner {

    /**
     * Used by the outside figure: it stops walking once this far from where it spawned.
     */
    private static final double MAX_APPROACH = 10.0; // blocks
    /** Window figure: approach stops here. */
    private static final double WINDOW_DIST = 10.0;
    /** Never looked at for this long, the figure leaves. */
    private static final int UNSEEN_TIME = 20 * 90;
    /** Seen this long ago and no longer looked at, the figure leaves. */
    private static final int SEEN_WAIT = 20 * 40;
    /** Seen this long ago, the outside figure starts walking away. */
    private static final int STARE_TICKS = 20 * 4;
    /** Walk speed of the outside figure, per tick. */
    private static final double WALK_SPEED = 0.11;

    // Stalker: speed per tick, time limit, and ticks the player may stay safe.
    private static final double STALK_SPEED = 0.085;
    private static final int STALK_TIME = 20 * 150;
    private static final int SAFE_TIME = 200;

    /**
     * Only one figure is tracked at a time; its id is how every other figure is recognised.
     */
    @Nullable private static UUID figure;
    public enum Kind { DISTANT, WINDOW, WINDOW_OUTSIDE, STALKER }
    private static Kind kind = Kind.DISTANT;
    private static int age;
    private static int safeTicks;
    private static int seenAt = -1;
    private static double seenDist;
    @Nullable private static class_243 origin;

    private FigureSpawner() {}

    public static void register() {
        // Any loaded figure that is neither a hunter nor the current one is discarded.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            // Runs on any entity load, so figures left from an earlier session or a replaced one
            // are removed; hunters are kept.
            if (entity instanceof FigureEntity f && !f.isHunter()
                    && !f.method_5667().equals(figure)) {
                // Removal is deferred to the server thread instead of discarding the entity during
                // its own load.
                level.method_8503().execute(f::method_31472);
            }
        });
    }

    public static boolean active() { return figure != null; }

    @Nullable
    public static FigureEntity spawn(class_3218 level, class_3222 player, class_243 pos, Kind kind) {
        FigureEntity figure = ModEntities.FIGURE.method_5883(level);
        if (figure == null) return null;
        figure.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0, 0);
        figure.method_5665(player.method_5477());
        // Spawned facing the player, named after them, and with the flag set before it is added to
        // the level.
        figure.method_5977(true);
        face(figure, player.method_19538());
        // The id is stored before the entity is added, so the load listener keeps it instead of
        // discarding it.
        FigureSpawner.figure = figure.method_5667();
        level.method_8649(figure);

        FigureSpawner.kind = kind;
        age = 0;
        safeTicks = 0;
        seenAt = -1;
        origin = pos;
        if (kind == Kind.STALKER) Stingers.approach(player);
        return figure;
    }

    public static void tick(MinecraftServer server, class_3222 player) {
        if (figure == null) return;
        // Looked up only in the overworld; a figure that is gone, dead or in a different level
        // from the player is forgotten without being removed.
        if (!(server.method_30002().method_14190(figure) instanceof FigureEntity f)
                || !f.method_5805() || f.method_37908() != player.method_37908()) {
            clear();
            return;
        }
        age++;
        class_3218 level = (class_3218) f.method_37908();
        double dist = f.method_5739(player);

        // Looking is checked only every fifth tick once seen, but every tick until first seen, so
        // the first sighting is caught at once.
        if ((age % 5 == 0 || seenAt < 0) && PlayerUtil.lookingAt(player, f.method_33571())) {
            if (seenAt < 0) {
                seenAt = age;
                // The distance at first sighting is the reference for the distant figure's
                // retreat.
                seenDist = dist;
                if (kind != Kind.STALKER) Stingers.seen(player);
            }
        }

        // Each branch returns whether the figure should leave on this tick.
        boolean retreat = switch (kind) {
            case DISTANT -> {
                face(f, player.method_19538());
                // Once seen, it leaves when the player comes 10 blocks closer.
                yield seenAt >= 0 && dist < seenDist - 10;
            }
            case WINDOW -> {
                face(f, player.method_19538());
                yield dist < WINDOW_DIST;
            }
            case WINDOW_OUTSIDE -> outsideTick(level, f, player);
            case STALKER -> stalkerTick(level, f, player, dist);
        };

        // Other kinds leave when never seen for long, or when seen long ago
        // and no longer looked at.
        if (kind != Kind.STALKER) {
            if (seenAt < 0 && age > UNSEEN_TIME) retreat = true;
            if (seenAt >= 0 && age - seenAt > SEEN_WAIT
                    && !PlayerUtil.lookingAt(player, f.method_33571())) retreat = true;
        }
        if (retreat) {
            f.method_31472();
            clear();
        }
    }

    /** Outside figure: faces the player until seen for a while, then walks away. */
    private static boolean outsideTick(class_3218 level, FigureEntity f, class_3222 player) {
        if (seenAt >= 0 && age - seenAt >= STARE_TICKS) {
            // Ends when blocked, far enough from its origin, or no longer looked at.
            class_243 to = f.method_19538().method_1020(player.method_19538()).method_18805(1, 0, 1);
            if (to.method_1027() < 0.01) return true;
            boolean moved = step(level, f, to.method_1029(), WALK_SPEED);
            return !moved
                    || origin != null && f.method_19538().method_1022(origin) > MAX_APPROACH
                    || (age % 5 == 0 && !PlayerUtil.lookingAt(player, f.method_33571()));
        }
        face(f, player.method_19538());
        return false;
    }

    /** Follows the player while they are outside in the dark; contact is the
     *  scare. Once safe too long, out of time or too far, it ends when not
     *  looked at. */
    private static boolean stalkerTick(class_3218 level, FigureEntity f,
                                       class_3222 player, double dist) {
        class_2338 pp = player.method_24515();
        // The player counts as safe by day, when not under open sky, or when block light is 10 or
        // more.
        boolean lit = level.method_8530() || !level.method_8311(pp)
                || level.method_8314(class_1944.field_9282, pp) >= 10;
        // Safe ticks reset to 0 whenever the player is back in the dark, so only an unbroken safe
        // stretch counts.
        safeTicks = lit ? safeTicks + 1 : 0;
        if (safeTicks > SAFE_TIME || age > STALK_TIME || dist > 96) {
            // Once ending, it waits until the player looks away, but leaves anyway 400 ticks past
            // the time limit.
            return !PlayerUtil.lookingAt(player, f.method_33571()) || age > STALK_TIME + 400;
        }
        if (dist < 2.2) {
            // Contact: stinger, blackout and a status effect, then it is removed.
            Stingers.contact(player);
            Network.sendFx(player, ClientEffect.BLACKOUT, 30);
            // The effect lasts 120 ticks, amplifier 0, without particles or icon.
            player.method_6092(new class_1293(class_1294.field_38092, 120, 0, false, false));
            return true;
        }
        // One footstep every 24 ticks, only until it has been seen.
        if (seenAt < 0 && age % 24 == 0) { // quiet steps while unseen
            level.method_8396(null, f.method_24515(), class_3417.field_14573,
                    class_3419.field_15254, 0.9F, 0.85F);
        }
        class_243 to = player.method_19538().method_1020(f.method_19538()).method_18805(1, 0, 1);
        if (to.method_1027() > 0.01) {
            class_243 dir = to.method_1029();
            // Tries straight at the player, then turned 0.8 radians one way, then the other; if
            // all are blocked it stays put this tick.
            if (!step(level, f, dir, STALK_SPEED)
                    && !step(level, f, dir.method_1024(0.8F), STALK_SPEED)) {
                step(level, f, dir.method_1024(-0.8F), STALK_SPEED);
            }
        }
        return false;
    }

    /** Moves stepLen along dir, following the terrain; false if blocked. */
    private static boolean step(class_3218 level, FigureEntity f, class_243 dir, double stepLen) {
        class_243 next = f.method_19538().method_1031(dir.field_1352 * stepLen, 0, dir.field_1350 * stepLen);
        // Probe is half a block above the feet at the next position; unloaded chunks count as
        // blocked.
        class_2338 probe = class_2338.method_49637(next.field_1352, f.method_23318() + 0.5, next.field_1350);
        if (!level.method_22340(probe)) return false;
        class_2338 foot = findStandSpot(level, probe);
        // Rejects spots more than 1.5 blocks above or below, so it climbs or drops at most one
        // block per step.
        if (foot == null || Math.abs(foot.method_10264() - f.method_23318()) > 1.5) return false;
        f.method_5814(next.field_1352, foot.method_10264(), next.field_1350);
        // Heading converted to degrees, minus 90 to match the game's yaw where 0 faces +Z.
        float yaw = (float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * (180 / Math.PI)) - 90;
        f.method_36456(yaw);
        // Body and head yaw are set with the rotation so the model turns at once.
        f.field_6283 = yaw;
        f.field_6241 = yaw;
        return true;
    }

    private static void face(FigureEntity f, class_243 target) {
        class_243 to = target.method_1020(f.method_19538());
        float yaw = (float) (class_3532.method_15349(to.field_1350, to.field_1352) * (180 / Math.PI)) - 90;
        f.method_36456(yaw);
        f.field_6283 = yaw;
        f.field_6241 = yaw;
    }

    /** Removes the figure and resets. */
    public static void remove(MinecraftServer server) {
        // Only discarded if it can be found in the overworld; state is reset either way.
        if (figure != null && server.method_30002().method_14190(figure) instanceof FigureEntity f) {
            f.method_31472();
        }
        clear();
    }

    /**
     * kind, safeTicks and seenDist are not reset here; spawn sets them again.
     */
    public static void clear() {
        figure = null;
        age = 0;
        seenAt = -1;
        origin = null;
    }

    /** Searches from two above to three below {@code at}, top first, for two
     *  air blocks over a solid one; null if there is none. */
    @Nullable
    public static class_2338 findStandSpot(class_3218 level, class_2338 at) {
        // The first match from the top wins, so a higher spot is chosen over a lower one.
        for (int dy = 2; dy >= -3; dy--) {
            class_2338 foot = at.method_10069(0, dy, 0);
            if (level.method_8320(foot).method_26215()
                    && level.method_8320(foot.method_10084()).method_26215()
                    && level.method_8320(foot.method_10074()).method_26216(level, foot.method_10074())) {
                return foot;
            }
        }
        return null;
    }
}
