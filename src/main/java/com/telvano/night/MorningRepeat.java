package com.telvano.night;

import com.telvano.player.PlayerUtil;
import com.telvano.story.ModState;
import com.telvano.story.Scheduler;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1472;
import net.minecraft.class_1642;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * A morning is recorded and later played back. At a dawn in stage 2 the animals
 * near the player are remembered, a zombie is spawned on an open spot nearby and
 * rain is scheduled a few minutes later. At a later dawn, from stage 3 and near the
 * recorded center, missing animals come back where they stood, the zombie comes
 * again and the same rain follows; nothing is spawned where the player can see it.
 *
 * <p>State is one compound in {@link ModState}: center (replay only near it),
 * animals (type, pos, yaw, sheep color; at most 12), the zombie spot, the rain
 * delay, and whether the morning has been replayed.</p>
 */
public final class MorningRepeat {

    private static final int DAWN = 0;      // dawn starts at day time 0; the window is its length
    /**
     * Dawn counts as day time 0 to 400, checked on every 20th tick.
     */
    private static final int DAWN_WINDOW = 400;
    private static final double RADIUS = 40.0;
    private static final int RAIN_LENGTH = 2400;   // 2 minutes of rain, no thunder

    /**
     * The day last handled, so that record or replay happens at most once per day.
     */
    private static long lastDay = -1;

    private MorningRepeat() {}

    public static void tick(MinecraftServer server, ModState s) {
        // Checking once a second is enough to catch the 400-tick dawn window.
        if (s.finished() || server.method_3780() % 20 != 0) return;
        class_3218 overworld = server.method_30002();
        long dayTime = overworld.method_8532();
        long time = dayTime % 24000;
        long day = dayTime / 24000;
        if (time < DAWN || time > DAWN + DAWN_WINDOW || day == lastDay) return;

        class_3222 p = server.method_3760().method_14571().getFirst();
        // The day is not marked handled here, so the check is tried again later in the same dawn.
        if (!PlayerUtil.onSurface(p)) return;   // wait while the player is underground
        class_2487 morning = s.morning();

        // An empty compound means nothing has been recorded yet; recording happens only in stage
        // 2.
        if (morning.method_33133() && s.stage() == 2) {
            lastDay = day;                      // record this morning
            record(overworld, p, s);
        } else if (!morning.method_33133() && !morning.method_10577("replayed")
                && s.stage() >= 3) {
            class_2338 c = class_2338.method_10092(morning.method_10537("center"));
            // Only horizontal distance counts; height is ignored.
            if (Math.hypot(p.method_23317() - c.method_10263(), p.method_23321() - c.method_10260()) < RADIUS) {
                lastDay = day;                  // exactly one return morning
                replay(overworld, p, s, morning);
            }
        }
    }

    private static void record(class_3218 level, class_3222 p, ModState s) {
        class_2487 morning = new class_2487();
        // Positions are packed into longs so that they fit in the compound as single values.
        morning.method_10544("center", p.method_24515().method_10063());
        class_2499 animals = new class_2499();
        for (class_1429 a : level.method_8390(class_1429.class,
                p.method_5829().method_1014(RADIUS), class_1309::method_5805)) {
            // At most 12 animals are stored; any after that are dropped.
            if (animals.size() >= 12) break;    // grazers, not the whole field
            class_2487 tag = new class_2487();
            tag.method_10582("type", class_7923.field_41177.method_10221(a.method_5864()).toString());
            tag.method_10544("pos", a.method_24515().method_10063());
            tag.method_10548("yaw", a.method_36454());
            if (a instanceof class_1472 sheep) tag.method_10569("color", sheep.method_6633().method_7789());
            animals.add(tag);
        }
        morning.method_10566("animals", animals);

        class_2338 zombieSpot = skySpot(level, p);
        if (zombieSpot != null) {
            morning.method_10544("zombie", zombieSpot.method_10063());
            burningZombie(level, zombieSpot);
        }
        // The rain delay is 20 times 60 to 179 seconds, so 1200 to 3580 ticks. It is stored so the
        // replay uses the same delay.
        int rainIn = 20 * (60 + level.method_8409().method_43048(120));
        morning.method_10569("rainIn", rainIn);
        rainLater(level, rainIn);               // rain follows this morning
        s.setMorning(morning);
    }

    private static void replay(class_3218 level, class_3222 p, ModState s, class_2487 morning) {
        // Type 10 selects compound entries; a missing list reads as empty.
        class_2499 animals = morning.method_10554("animals", 10);
        for (int i = 0; i < animals.size(); i++) {
            class_2487 tag = animals.method_10602(i);
            class_2338 pos = class_2338.method_10092(tag.method_10537("pos"));
            class_1299<?> type = class_7923.field_41177.method_10223(
                    class_2960.method_60654(tag.method_10558("type")));
            // Unloaded positions and ones the player can see are skipped, so nothing appears in
            // view.
            if (!level.method_22340(pos) || PlayerUtil.seesBlock(p, pos)) continue;
            // A same-type animal already within 2 blocks counts as still present, so no duplicate
            // is spawned.
            if (!level.method_8390(class_1429.class,
                    new class_238(pos).method_1014(2.0), other -> other.method_5864() == type).isEmpty()) continue;
            // Skips types that fail to create or are no longer animals.
            if (!(type.method_5883(level) instanceof class_1429 a)) continue;
            a.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, tag.method_10583("yaw"), 0);
            if (a instanceof class_1472 sheep && tag.method_10545("color"))
                sheep.method_6631(class_1767.method_7791(tag.method_10550("color")));
            level.method_8649(a);
        }
        if (morning.method_10545("zombie")) {
            class_2338 pos = class_2338.method_10092(morning.method_10537("zombie"));
            if (level.method_22340(pos) && !PlayerUtil.seesBlock(p, pos))
                burningZombie(level, pos);
        }
        rainLater(level, morning.method_10550("rainIn"));
        // A copy is marked as replayed and stored, so the replay never happens again.
        class_2487 copy = morning.method_10553();
        copy.method_10556("replayed", true);
        s.setMorning(copy);
    }

    private static void burningZombie(class_3218 level, class_2338 pos) {
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        if (zombie == null) return;
        zombie.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        zombie.method_5943(level, level.method_8404(pos),
                class_3730.field_16459, null);
        // The head slot is emptied so that daylight sets the zombie alight.
        zombie.method_5673(class_1304.field_6169, class_1799.field_8037);   // burning, not helmeted
        level.method_8649(zombie);
    }

    /** Rain, deferred {@code delay} ticks — only if it isn't raining by then. */
    private static void rainLater(class_3218 level, int delay) {
        Scheduler.run(level.method_8503(), delay, () -> {
            // Existing weather is left alone; this only starts rain if it is dry.
            if (!level.method_8419())
                level.method_27910(0, RAIN_LENGTH, true, false);
        });
    }

    /** A dry, open-sky spot 16 to 28 blocks from the player, with air above it,
     *  that the player isn't looking at. */
    private static class_2338 skySpot(class_3218 level, class_3222 p) {
        // There are 16 random tries; null means no spot qualified this morning and no zombie is
        // recorded.
        for (int i = 0; i < 16; i++) {
            double ang = level.method_8409().method_43058() * Math.PI * 2.0;
            double r = 16.0 + level.method_8409().method_43058() * 12.0;
            int x = class_3532.method_15357(p.method_23317() + Math.cos(ang) * r);
            int z = class_3532.method_15357(p.method_23321() + Math.sin(ang) * r);
            // The motion-blocking heightmap gives the first free block above the ground.
            class_2338 ground = new class_2338(x, level.method_8624(class_2902.class_2903.field_13203, x, z), z);
            if (level.method_22340(ground)
                    && level.method_8320(ground).method_26215()
                    && level.method_8320(ground.method_10084()).method_26215()
                    && level.method_8316(ground.method_10074()).method_15769()
                    && level.method_8311(ground)
                    && !PlayerUtil.lookingAt(p, class_243.method_24955(ground).method_1031(0, 1, 0)))
                return ground;
        }
        return null;
    }

    public static void reset() {
        lastDay = -1;
    }
}
