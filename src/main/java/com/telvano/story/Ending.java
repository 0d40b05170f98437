package com.telvano.story;

import com.telvano.TelvaNo;
import com.telvano.chicken.TheChicken;
import com.telvano.entity.FigureEntity;
import com.telvano.entity.ModEntities;
import com.telvano.mob.FigureSpawner;
import com.telvano.network.ClientEffect;
import com.telvano.network.Network;
import com.telvano.player.PlayerUtil;
import com.telvano.world.CopyHouse;
import com.telvano.world.Home;
import com.telvano.world.HouseSave;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1321;
import net.minecraft.class_1428;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2508;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2625;
import net.minecraft.class_2756;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7718;
import net.minecraft.class_8103;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The two endings.
 *
 * <p><b>Winning</b> ({@code ENDING_WON}). From stage 4 on, a copy of the
 * home house is built far from home once the player is on the surface.
 * While the player is away and not looking, it grows. Finding it and then
 * getting through the following nights wins.
 *
 * <p><b>Losing</b> ({@code ENDING_LOST}). The player blacks out, loses their
 * inventory and wakes away from home; the doors of home stay shut for a day
 * and a hunter waits at its post near the home bed.
 */
public final class Ending {

    /** No ending in progress. */
    public static final int ENDING_NONE = 0;
    /** The player won. */
    public static final int ENDING_WON = 1;
    /** The player lost. */
    public static final int ENDING_LOST = 2;

    /** Blocks from the copy's site at which a sighting counts. */
    private static final int FIND_DIST = 28;

    /** How long home stays locked after losing, in ticks (one day). */
    private static final long LOCK_TIME = 24000L;
    /** Nights after finding the copy needed to win. */
    private static final long NIGHTS = 3L;

    /** The hunter gives chase when the player comes this close... */
    private static final double CLOSE_DIST = 12.0;

    /** ...or this close while the player can see it... */
    private static final double FAR_DIST = 28.0;

    /** ...and withdraws once the player has left it this far behind. */
    private static final double GIVE_UP_DIST = 72.0;

    /** UUID of the current hunter. */
    @Nullable private static UUID figure;

    /** Cached guard spot for the hunter to return to between chases. */
    @Nullable private static class_2338 post;

    /** Is the hunter currently chasing a player? */
    private static boolean hunting;

    /**
     * Hooks the locked doors of home, the damage rules for figures and the
     * tracking of a loaded hunter.
     */
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (world.method_8608() || !(player instanceof class_3222 sp)) {
                return class_1269.field_5811;
            }
            // The lock only applies to a lost game and only until lockedUntil; once the world time
            // passes it, doors work again.
            final ModState state = ModState.get(sp.field_13995);
            final class_2338 bed = state.homeBed();
            if (state.ending() != ENDING_LOST || bed == null
                    || world.method_8510() > state.lockedUntil()) {
                return class_1269.field_5811;
            }
            final class_2338 pos = hit.method_17777();
            // Only door blocks inside home are blocked; any other block use goes on as normal.
            if (!Home.isInside(bed, pos)
                    || !(world.method_8320(pos).method_26204() instanceof class_2323)) {
                return class_1269.field_5811;
            }
            // While home is locked, its doors will not open.
            world.method_8396(null, pos, class_3417.field_14731,
                    class_3419.field_15245, 1.0F, 0.8F);
            // Returning a non-pass result cancels the use, so the door stays shut and only the
            // sound plays.
            return class_1269.field_5814;
        });

        // Figures only take damage tagged class_8103.field_42242; anything
        // else is refused, and a figure that is not the hunter vanishes.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof FigureEntity fig
                    && !source.method_48789(class_8103.field_42242)) {
                // A non-hunter figure hit by any other kind of damage is removed instead of hurt;
                // the hunter just ignores the hit.
                if (!fig.isHunter()) {
                    fig.method_31472();
                }
                return false;
            }
            return true;
        });

        // The hunter's UUID is picked up again when it loads from disk, since the static field
        // does not survive a restart.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof FigureEntity fig && fig.isHunter()) {
                figure = fig.method_5667();
            }
        });
    }

    // --- host tick ----------------------------------------------------------

    /** Server tick: drives the hunter and whichever ending is reachable. */
    public static void tick(MinecraftServer server, ModState state) {
        // Only the first player in the list is driven here; the mod treats the game as
        // single-player, and an empty player list would throw before anything else runs.
        final class_3222 player =
                server.method_3760().method_14571().getFirst();

        // The hunter is ticked before the finished check below, so it keeps chasing after a loss
        // has already set the ending.
        figureTick(server, player, state);

        if (state.finished() || state.homeBed() == null) {
            return;
        }

        // From stage 2 on, re-snapshot the home house once a minute while
        // the player is near it.
        if (state.stage() >= 2
                && server.method_3780() % 1200 == 0
                && Math.sqrt(state.homeBed().method_19770(
                player.method_19538())) < 48) {
            // At 1200 ticks, for example, the snapshot is retaken every 60 seconds, but only
            // within 48 blocks of the bed.
            HouseSave.get(server).take(server.method_30002(), state.homeBed());
        }

        // The copy only starts from stage 4.
        if (state.stage() < Stages.MAX_STAGE) return;

        if (state.copyPos() == null) {
            // Trying only every 200 ticks keeps the surface and distance checks cheap while
            // waiting for a chance to build.
            if (server.method_3780() % 200 == 0) {
                buildCopy(server, player, state);
            }
            return;
        }

        // The copy can only grow every 100 ticks, and only under the conditions checked in
        // updateCopy.
        if (server.method_3780() % 100 == 0) {
            updateCopy(server, player, state);
        }

        if (!state.foundCopy()) {
            if (server.method_3780() % 10 == 0) {
                checkIfFound(player, state);
            }
            return;
        }

        // Found and enough nights since, and you win.
        if (state.nightsAfter() >= NIGHTS) {
            win(server, player, state);
        }
    }

    /**
     * Builds the copy once the player is on the surface and at least two
     * hundred blocks from home, then moves the pets, the first inventory and
     * the stolen item into it.
     */
    private static void buildCopy(MinecraftServer server, class_3222 player,
                                  ModState state) {
        final class_2338 home = state.homeBed();
        if (home == null || !PlayerUtil.onSurface(player)) {
            return;
        }
        // The copy is only built at least 200 blocks from the home bed, measured in 3D.
        if (Math.sqrt(home.method_19770(player.method_19538())) < 200.0) {
            return;
        }
        final HouseSave save = HouseSave.get(server);
        if (!save.usable()) {
            return;
        }
        final class_3218 world = player.method_51469();
        final class_2338 site = CopyHouse.build(world, player, save,
                server.method_30002().method_8409());
        // A null site means the build failed; the state is left unchanged so the next attempt 200
        // ticks later can try again.
        if (site != null) {
            state.setCopyPos(site);
            movePets(world, state, site);
            fillChest(world, state, site);
            putItemBack(world, state, site);
        }
    }

    /** Respawns the saved pets sitting inside the copy, each with a new random owner. */
    private static void movePets(class_3218 world, ModState state, class_2338 site) {
        for (class_2487 data : state.givePetsBack()) {
            // Only entries that load back as tameable entities are respawned; anything else is
            // dropped, since givePetsBack has already handed them over.
            if (class_1299.method_17842(data, world, e -> e)
                    instanceof class_1321 pet) {
                class_2338 sit = spotInside(world, site);
                pet.method_5808(sit.method_10263() + 0.5, sit.method_10264(),
                        sit.method_10260() + 0.5, pet.method_36454(), 0.0F);

                // A random new owner means the pets no longer belong to the player.
                pet.method_6174(UUID.randomUUID());
                pet.method_24346(true);
                pet.method_6179(true);
                pet.method_5971();
                world.method_8649(pet);
            }
        }
    }

    /** Two free blocks over solid ground around the site, else the block above it. */
    private static class_2338 spotInside(class_3218 world, class_2338 site) {
        for (class_2338 p : class_2338.method_10097(site.method_10069(-2, -1, -2),
                site.method_10069(2, 1, 2))) {
            if (world.method_8320(p).method_26215()
                    && world.method_8320(p.method_10084()).method_26215()
                    && world.method_8320(p.method_10074()).method_26216(world, p.method_10074())) {
                // The position is copied to an immutable one because the iterated position is
                // reused and changes on the next step.
                return p.method_10062();
            }
        }
        // If no 5x3x5 spot fits, the pet is placed on the block above the site, which may be
        // inside blocks.
        return site.method_10084();
    }

    /** Put the saved first inventory into the first chest found in the copy. */
    private static void fillChest(class_3218 world, ModState state, class_2338 site) {
        // The items are written only into the first chest found, in piece order; slots that the
        // chest does not have are skipped.
        if (state.firstInv().isEmpty()) {
            return;
        }
        for (HouseSave.Piece piece : HouseSave.get(world.method_8503()).pieces()) {
            final class_2338 pos = site.method_10081(piece.offset());
            if (world.method_8321(pos) instanceof class_2595 chest) {
                for (int i = 0; i < state.firstInv().size(); i++) {
                    class_2487 entry = state.firstInv().method_10602(i);
                    int slot = entry.method_10550("slot");
                    if (slot < chest.method_5439()) {
                        class_1799.method_57360(world.method_30349(),
                                entry.method_10562("item")).ifPresent(stack ->
                                chest.method_5447(slot, stack));
                    }
                }
                // Marking the chest dirty makes the new contents get saved.
                chest.method_5431();
                return;
            }
        }
    }

    /** Put the stolen item into the last empty slot of a chest in the copy, if not returned yet. */
    private static void putItemBack(class_3218 world, ModState state, class_2338 site) {
        // itemBack is shared with putFigure, so the stolen item goes to only one of the copy chest
        // or the hunter's hand.
        if (state.stolenItem().method_33133() || state.itemBack()) {
            return;
        }
        class_1799 stack = class_1799.method_57360(world.method_30349(),
                state.stolenItem()).orElse(class_1799.field_8037);
        if (stack.method_7960()) {
            return;
        }
        for (HouseSave.Piece piece : HouseSave.get(world.method_8503()).pieces()) {
            if (world.method_8321(site.method_10081(piece.offset())) instanceof class_2595 chest) {
                // The search runs from the highest slot down, so the item goes in the last empty
                // slot; if every chest is full it is not placed and itemBack stays false.
                for (int i = chest.method_5439() - 1; i >= 0; i--) {
                    if (chest.method_5438(i).method_7960()) {
                        chest.method_5447(i, stack);
                        chest.method_5431();
                        state.setItemBack();
                        return;
                    }
                }
            }
        }
    }

    /** Grow the copy while the player is away from it and not looking at it. */
    private static void updateCopy(MinecraftServer server, class_3222 player,
                                   ModState state) {
        final class_2338 site = state.copyPos();
        final class_3218 world = server.method_30002();
        // The copy grows only while loaded, with the player in the overworld, at least 24 blocks
        // away and not seeing the site.
        if (site == null || !world.method_22340(site)
                || player.method_37908() != world
                || Math.sqrt(site.method_19770(player.method_19538())) < 24.0
                || PlayerUtil.seesBlock(player, site)) {
            return;
        }
        // The day number, world time / 24000, is given to grow; at time 72000 that is day 3.
        CopyHouse.grow(world, site, HouseSave.get(server), world.method_8409(),
                world.method_8510() / 24000L);
    }

    /** Mark the copy found when the player stands near it or looks at it from close enough. */
    private static void checkIfFound(class_3222 player, ModState state) {
        class_2338 site = state.copyPos();
        if (site == null || Math.sqrt(site.method_19770(
                player.method_19538())) > FIND_DIST) {
            return;
        }
        // Within 8 blocks it counts as found without looking; otherwise up to 18 points (y 0, 3, 6
        // by x and z -4, 0, 4) are checked until one is looked at.
        boolean seen = Math.sqrt(site.method_19770(player.method_19538())) <= 8.0;
        for (int y = 0; y <= 6 && !seen; y += 3) {
            for (int x = -4; x <= 4 && !seen; x += 4) {
                for (int z = -4; z <= 4 && !seen; z += 4) {
                    seen = PlayerUtil.lookingAt(player,
                            class_243.method_24953(site.method_10069(x, y, z)));
                }
            }
        }
        if (seen) {
            // The day it was found is stored as the day-time divided by 24000.
            state.setFoundCopy(player.method_51469().method_8532() / 24000L);
            Stingers.seen(player);
        }
    }

    /**
     * Called when the player sleeps after the copy was found: wins if
     * neither of the last two recorded sleeps is marked, otherwise loses.
     */
    public static void sleptAfterFound(class_3222 player, ModState state) {
        // It does nothing unless the copy has been found and the game is not finished yet.
        if (!state.foundCopy() || state.finished()) {
            return;
        }
        final List<Boolean> recent = state.countedSleeps();
        // An empty list or a list with one entry counts the missing sleeps as unmarked.
        final boolean last = !recent.isEmpty()
                && recent.get(recent.size() - 1);
        final boolean beforeLast = recent.size() >= 2
                && recent.get(recent.size() - 2);
        if (!last && !beforeLast) {
            win(player.field_13995, player, state);
            return;
        }
        lose(player.field_13995, player, state);
    }

    /** Winning: the music, a calm home, the sign and the advancement. */
    private static void win(MinecraftServer server, class_3222 player,
                            ModState state) {
        state.setEnding(ENDING_WON);
        // The state is synced before the effects run, so the client already knows it won when the
        // music starts.
        Network.syncState(player, state, true);
        Network.sendFx(player, ClientEffect.FULL_MUSIC, 0);
        chickenCalm(server, player, state);
        placeSign(server.method_30002(), state);
        giveAdvancement(server, player);
    }

    /** Losing: the blackout, the locked home, waking away and the hunter on the post. */
    private static void lose(MinecraftServer server, class_3222 player,
                             ModState state) {
        state.setEnding(ENDING_LOST);
        final class_3218 world = server.method_30002();
        Network.sendFx(player, ClientEffect.BLACKOUT, 160);
        // The lock is set before the delayed teleport, so the doors are already shut while the
        // screen is black.
        state.lockHome(world.method_8510() + LOCK_TIME);

        // The chicken stays paused while the hunt is on.
        TheChicken.setPaused(true);

        // The teleport waits 10 ticks so it happens under the blackout effect.
        Scheduler.run(server, 10, () -> {
            final class_2338 spawn = wakeSpot(world, state);
            // The inventory is cleared before the player is moved, and the spawn point is forced
            // to the wake spot.
            player.method_31548().method_5448();
            player.method_26284(world.method_27983(), spawn, 0.0F, true, false);
            player.method_14251(world, spawn.method_10263() + 0.5, spawn.method_10264(),
                    spawn.method_10260() + 0.5, player.method_36454(), 0.0F);
            putFigure(world, state, player);
        });
    }

    /**
     * Where the player wakes after losing: the world spawn, unless it lies
     * within 150 blocks of the home bed; then a random open spot without
     * fluid below, 220 blocks from the home bed.
     */
    private static class_2338 wakeSpot(class_3218 world, ModState state) {
        final class_2338 fallback = world.method_43126();
        final class_2338 home = state.homeBed();
        if (home == null || Math.hypot(fallback.method_10263() - home.method_10263(),
                fallback.method_10260() - home.method_10260()) >= 150.0) {
            return fallback;
        }
        for (int tries = 0; tries < 12; tries++) {
            double ang = world.method_8409().method_43058() * Math.PI * 2;
            // Well past the 150-block limit.
            final int dist = 220;
            int x = (int) (home.method_10263() + Math.cos(ang) * dist);
            int z = (int) (home.method_10260() + Math.sin(ang) * dist);
            // The chunk is loaded first so the heightmap read is valid at that spot.
            world.method_8497(x >> 4, z >> 4);
            int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 p = new class_2338(x, y, z);
            // A spot with fluid under it or a block in it is rejected.
            if (world.method_8316(p.method_10074()).method_15769()
                    && world.method_8320(p).method_26215()) {
                return p;
            }
        }
        // No usable spot in twelve rolls: fall back to the world spawn.
        return fallback;
    }

    /**
     * Spawn the hunter on its post near home, named after the player and
     * holding the stolen item if it has not been returned yet.
     */
    private static void putFigure(class_3218 world, ModState state,
                                  class_3222 player) {
        final class_2338 home = state.homeBed();
        if (home == null) {
            return;
        }
        post = getPost(world, home);

        final FigureEntity fig = ModEntities.FIGURE.method_5883(world);
        if (fig == null) {
            return;
        }
        fig.method_5808(post.method_10263() + 0.5, post.method_10264(),
                post.method_10260() + 0.5, 0.0F, 0.0F);
        fig.method_5665(player.method_5477());
        fig.setHunter(true);
        if (!state.stolenItem().method_33133() && !state.itemBack()) {
            class_1799.method_57360(world.method_30349(),
                            state.stolenItem())
                    .ifPresent(stack -> fig.method_5673(class_1304.field_6173, stack));
            // A zero drop chance means killing the hunter never drops the stolen item.
            fig.method_5946(class_1304.field_6173, 0.0F);
            // itemBack is set even if the item fails to load, so it is never tried again.
            state.setItemBack();
        }
        figure = fig.method_5667();
        world.method_8649(fig);
    }

    /**
     * The hunter's post: a covered standing spot beside one of the matching
     * blocks near home, else a free spot around the bed.
     */
    private static class_2338 getPost(class_3218 world, class_2338 home) {
        for (class_2338 found : Home.find(world, home,
                (p, s) -> s.method_27852(class_2246.field_10033)
                        || s.method_27852(class_2246.field_10285), 32)) {
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                class_2338 stand = FigureSpawner.findStandSpot(
                        world, found.method_10093(dir).method_10074());
                // The post must have no sky above it, so the hunter stands under a roof.
                if (stand != null && !world.method_8311(stand)) {
                    return stand;
                }
            }
        }
        for (class_2338 p : class_2338.method_10097(home.method_10069(-4, -1, -4),
                home.method_10069(4, 1, 4))) {
            if (world.method_8320(p).method_26215()
                    && world.method_8320(p.method_10084()).method_26215()
                    && world.method_8320(p.method_10074()).method_26216(world, p.method_10074())) {
                return p.method_10062();
            }
        }
        return home.method_10084();
    }

    /** A free spot under open sky near the site, else the block above it. */
    private static class_2338 spotNear(class_3218 world, class_2338 site) {
        for (class_2338 p : class_2338.method_10097(site.method_10069(-6, -2, -6),
                site.method_10069(6, 2, 6))) {
            if (world.method_8320(p).method_26215()
                    && world.method_8320(p.method_10084()).method_26215()
                    && world.method_8320(p.method_10074()).method_26216(world, p.method_10074())
                    && world.method_8311(p)) {
                return p.method_10062();
            }
        }
        return site.method_10084();
    }

    /** Maintain the hunt: chase when close, walk home when it is not. */
    private static void figureTick(MinecraftServer server, class_3222 player,
                                   ModState state) {
        if (state.ending() != ENDING_LOST) {
            return;
        }
        final class_3218 world = server.method_30002();
        final class_2338 home = state.homeBed();
        // The hunter is looked up by UUID each tick; an unloaded or missing entity comes back as
        // null, which is handled as a dead hunter.
        final FigureEntity fig =
                figure == null ? null : world.method_14190(figure) instanceof FigureEntity found ? found : null;

        // A dead or unloaded hunter is replaced at most every 100 ticks (5 seconds), and only
        // while home is loaded and the player is not looking at the post, so a new one never
        // appears in view.
        if (fig == null || !fig.method_5805()) {
            figure = null;
            hunting = false;
            if (home != null && server.method_3780() % 100 == 0
                    && world.method_22340(home) && !PlayerUtil.seesBlock(player,
                            post != null ? post : getPost(world, home))) {
                putFigure(world, state, player);
            }
            return;
        }

        // The post is static and not saved, so after a restart it is worked out again the first
        // time a loaded hunter is ticked.
        if (post == null && home != null) {
            post = getPost(world, home);
        }

        // Spectators, creative players, dead players and players in another dimension are never
        // chased; any of these ends an active chase.
        final boolean chasable = player.method_5805() && !player.method_7325()
                && !player.method_7337() && player.method_37908() == world;
        final double dist = fig.method_5739(player);

        // Once a chase has started it is only dropped beyond GIVE_UP_DIST (72), well past the 28
        // needed to start it, so a player at the edge does not make it flip between chasing and
        // waiting.
        if (hunting) {
            if (!chasable || dist > GIVE_UP_DIST) {
                hunting = false;
                fig.method_5980(null);
                if (post != null) {
                    fig.method_5942().method_6337(
                            post.method_10263() + 0.5, post.method_10264(),
                            post.method_10260() + 0.5, 0.9);
                }
            } else {
                fig.method_5980(player);
            }
            return;
        }
        // The hunter starts a chase at 12 blocks or less, or at up to 28 blocks if the player has
        // line of sight to it.
        if (chasable && (dist <= CLOSE_DIST
                || dist <= FAR_DIST && player.method_6057(fig))) {
            hunting = true;
            fig.method_5980(player);
            Stingers.seen(player);
            return;
        }

        // waiting: walk back to the post when idle, and watch the player
        if (post != null && fig.method_24515().method_10262(post) > 2
                && fig.method_5942().method_6357()) {
            fig.method_5942().method_6337(
                    post.method_10263() + 0.5, post.method_10264(), post.method_10260() + 0.5, 0.9);
        }
        fig.method_5988().method_6226(player, 30.0F, 30.0F);
    }

    /**
     * Place a sign reading "yours" in front of a door near home, beside it,
     * on solid ground and rotated to the door's facing.
     */
    private static void placeSign(class_3218 world, ModState state) {
        final class_2338 home = state.homeBed();
        if (home == null) {
            return;
        }
        for (class_2338 door : Home.find(world, home,
                (p, s) -> s.method_26204() instanceof class_2323
                && s.method_11654(class_2323.field_10946) == class_2756.field_12607, 8)) {
            final class_2350 facing = world.method_8320(door).method_11654(class_2323.field_10938);
            for (class_2350 side : new class_2350[]{facing.method_10170(),
                    facing.method_10160()}) {
                // The sign goes one block in front of the door and one to the side, trying left
                // then right, and only the first spot that fits is used.
                final class_2338 p = door.method_10093(facing).method_10093(side);
                if (world.method_8320(p).method_45474()
                        && world.method_8320(p.method_10074()).method_26206(
                                world, p.method_10074(), class_2350.field_11036)) {
                    world.method_8652(p, class_2246.field_10121.method_9564()
                            .method_11657(class_2508.field_11559, class_7718.method_45481(facing)), 3);
                    if (world.method_8321(p) instanceof class_2625 sign) {
                        sign.method_49840(sign.method_49853().method_49857(
                                1, class_2561.method_43470("yours")), true);
                        sign.method_5431();
                    }
                    return;
                }
            }
        }
    }

    /** Grant the win advancement's criterion. */
    private static void giveAdvancement(MinecraftServer server, class_3222 player) {
        class_8779 adv =
                server.method_3851().method_12896(TelvaNo.id("someone_slept_here"));
        if (adv != null) {
            // Nothing is granted if the advancement is not loaded.
            player.method_14236().method_12878(adv, "kept_it");
        }
    }

    /** Send TheChicken away for good and leave an ordinary chicken near home. */
    private static void chickenCalm(MinecraftServer server, class_3222 player,
                                    ModState state) {
        TheChicken.vanishNow(server);
        TheChicken.setPaused(true);
        final class_2338 home = state.homeBed();
        if (home == null) {
            return;
        }

        final class_3218 world = server.method_30002();

        // A plain, persistent chicken on open ground near home.
        final class_2338 spot = spotNear(world, home);
        final class_1428 chicken = class_1299.field_6132.method_5883(world);
        if (chicken != null) {
            chicken.method_5808(spot.method_10263() + 0.5, spot.method_10264(),
                    spot.method_10260() + 0.5, 0.0F, 0.0F);
            // The chicken is made persistent so it does not despawn.
            chicken.method_5971();
            world.method_8649(chicken);
        }
    }

    /**
     * Snapshot home and build the copy right away, without the usual
     * distance and surface checks.
     *
     * @return whether the copy was built
     */
    public static boolean forceBuild(MinecraftServer server, class_3222 player,
                                     ModState state) {
        final class_2338 home = state.homeBed();
        if (home == null) {
            return false;
        }
        // Take a fresh snapshot of home first.
        final HouseSave save = HouseSave.get(server);
        save.take(server.method_30002(), home);
        final class_2338 site = CopyHouse.build(player.method_51469(), player, save,
                server.method_30002().method_8409());
        if (site == null) {
            return false;
        }
        state.setCopyPos(site);
        movePets(player.method_51469(), state, site);
        fillChest(player.method_51469(), state, site);
        putItemBack(player.method_51469(), state, site);
        return true;
    }

    /**
     * Start an ending at once.
     *
     * @param result {@link #ENDING_WON} to win, anything else to lose
     */
    public static void setEndingNow(MinecraftServer server, class_3222 player,
                                    ModState state, int result) {
        // The ending is cleared first so win or lose starts fresh even over an ending already in
        // progress.
        state.setEnding(ENDING_NONE);
        if (result == ENDING_WON) {
            win(server, player, state);
        } else {
            lose(server, player, state);
        }
    }

    /** Remove the hunter, clear the ending and let TheChicken run again. */
    public static void clearEnding(MinecraftServer server, class_3222 player,
                                   ModState state) {
        // The hunter can only be removed if it is loaded; an unloaded one stays, but is forgotten
        // by reset.
        if (figure != null && server.method_30002().method_14190(figure)
                instanceof FigureEntity fig) {
            fig.method_31472();
        }
        state.clearEnding();
        TheChicken.setPaused(false);
        Network.syncState(player, state, true);
        reset();
    }

    /** Forget the hunter, its post and the chase. */
    public static void reset() {
        figure = null;
        post = null;
        hunting = false;
    }

    private Ending() {}
}
