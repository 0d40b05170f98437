package com.telvano.chicken;

import com.telvano.mixin.MobAccessor;
import com.telvano.player.PlayerUtil;
import com.telvano.player.Players;
import com.telvano.story.Config;
import com.telvano.story.ModState;
import com.telvano.world.Home;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * A single chicken that follows the player at a distance while they stay
 * above ground. Players cannot hurt it: hitting it or walking at it makes
 * it vanish, and it comes back later somewhere behind the player.
 */
public final class TheChicken {
	public static final String TAG = "telvano_watcher";

	// ticks between samples of the player's position, and how many are kept
	private static final int SAMPLE_TIME = 10;
	private static final int SAMPLES = 5;

	@Nullable private static UUID chickenId;
	private static long respawnAt;
	private static int surfaceTime;
	private static boolean paused;
	private static int fails;

	// quirk placement to happen on the next spawn, in place of a
	// spot behind the player
	private enum Placement { FOLLOW, TREE, ROOF }
	private static Placement nextMove = Placement.FOLLOW;
	// the current one was placed up in a tree or on a roof and does
	// not follow the player
	private static boolean anchored;
	private static long quirkAt, mirrorTime;

	// SAMPLE_TIME ticks apart, used to spot the player walking at it
	private static final Deque<class_243> PLAYER_POS = new ArrayDeque<>();
	private static final Deque<Double> DISTS = new ArrayDeque<>();
	private static final Set<UUID> TO_REMOVE = new HashSet<>();

	private TheChicken() {}

	public static void register() {
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			if (!(entity instanceof class_1428 chicken) || !chicken.method_5752().contains(TAG)) return true;

			// Damage with this tag still goes through.
			if (source.method_48789(class_8103.field_42242)) return true;

			class_1297 attacker = source.method_5529();
			// Only a hit from a player makes it vanish.
			if (attacker instanceof class_3222) vanish(chicken, Config.respawnHit(chicken.method_59922()));
			// any other damage is cancelled
			return false;
		});

		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			// only one ever: a tagged chicken that is not the current one
			// is removed on the next tick
			if (entity instanceof class_1428 chicken && chicken.method_5752().contains(TAG) && !chicken.method_5667().equals(chickenId)) {
				TO_REMOVE.add(chicken.method_5667());
			}
		});
	}

	public static void tick(MinecraftServer server, ModState state) {
		cleanup(server);

		// Takes only the first online player. This throws if the list is empty.
		class_3222 player = server.method_3760().method_14571().getFirst();
		class_1428 chicken = current(server);

		// the surface-time gate: it only comes out once the player has
		// stayed above ground a while
		boolean exposed = state.stage() >= 1 && !state.finished() && !paused && PlayerUtil.onSurface(player) && !player.method_7325() && !player.method_6113();
		// Any tick that fails the gate starts the count again from zero.
		surfaceTime = exposed ? surfaceTime + 1 : 0;

		if (chicken == null) {
			// It needs more than CHICKEN_WARMUP ticks of exposure and the respawn delay to be over.
			// It then tries only once every 20 ticks.
			if (exposed && surfaceTime > Config.CHICKEN_WARMUP && server.method_3780() >= respawnAt && server.method_3780() % 20 == 0) {
				trySpawn(server, player, state);
			}
			return;
		}

		// Any one of these ends the follow: the gate is lost, it is in another dimension, or it is
		// more than 96 blocks away. It waits until it is out of the player's view, then comes back
		// after CHICKEN_MOVE ticks.
		if (!exposed || chicken.method_37908() != player.method_37908() || chicken.method_5739(player) > 96) {
			// out of reach: it disappears while the player is not looking
			if (!PlayerUtil.lookingAt(player, chicken.method_33571())) vanish(chicken, Config.CHICKEN_MOVE);
			return;
		}

		doQuirks(server, player, chicken, state);
		follow(player, chicken, state);
	}

	private static void doQuirks(MinecraftServer server, class_3222 player, class_1428 chicken, ModState state) {
		long now = server.method_3780();
		// A value of zero means no quirk is scheduled yet. doQuirkNow sets it to 1, which makes it
		// due at once.
		if (quirkAt == 0) quirkAt = now + Config.quirkTime(chicken.method_59922());

		if (nextMove != Placement.FOLLOW) {
			// a placement is queued: it leaves unseen so it can reappear there
			if (!PlayerUtil.lookingAt(player, chicken.method_33571())) vanish(chicken, 20);
			return;
		}

		if (now < quirkAt) return;
		quirkAt = now + Config.quirkTime(chicken.method_59922());

		// the roof quirk only while near, but not inside, the home
		class_2338 home = state.homeBed();
		boolean nearHome = home != null && Math.sqrt(home.method_19770(player.method_19538())) < 40 && !Home.isInside(home, player.method_24515());

		// Without a home nearby, only the values 0 and 1 can come up, so the roof quirk is never
		// picked.
		switch (chicken.method_59922().method_43048(nearHome ? 3 : 2)) {
			// the mirror stutter: it faces the way you are looking for
			// forty to sixty seconds, still and wrong
			case 0 -> mirrorTime = now + 20L * (40 + chicken.method_59922().method_43048(20));
			case 1 -> nextMove = Placement.TREE;
			default -> nextMove = Placement.ROOF;
		}
	}

	private static void follow(class_3222 player, class_1428 chicken, ModState state) {
		faceThePlayer(player, chicken);

		// Uses the chicken's own age as the clock, so sampling and pathing run on every tenth tick
		// of its life.
		if (chicken.field_6012 % 10 != 0) return; // the rest on a half-second clock

		double dist = chicken.method_5739(player);
		sample(player.method_19538(), dist);

		if (playerComing(player, chicken)) {
			// the player is walking at it: it leaves
			vanish(chicken, Config.respawnApproach(chicken.method_59922()));
			return;
		}

		int min = Config.chickenMin(state.stage());
		int max = Config.chickenMax(state.stage());

		// it stands still while anchored or once the player has stopped moving
		boolean frozen = anchored || Players.get(player).notMoving() > 10;

		if (!frozen) {
			// Past max + 40, for example 80 when max is 40, it is too far to walk back in, so it
			// leaves instead.
			boolean tooFar = dist > max + 40;
			// fallen too far behind: it leaves once out of the player's view
			if (tooFar) {
				if (!PlayerUtil.lookingAt(player, chicken.method_33571())) vanish(chicken, Config.CHICKEN_MOVE);
				return;
			}
			boolean wrongDist = dist > max || dist < min;
			if (wrongDist) {
				class_243 off = chicken.method_19538().method_1020(player.method_19538());
				// Pointed from the player out toward the chicken, kept flat. When the two are
				// almost at the same spot there is no direction, so it falls back to +x.
				class_243 dir = off.method_37267() < 0.1 ? new class_243(1, 0, 0) : off.method_18805(1, 0, 1).method_1029();
				// Aims for the middle of the band. For example, min 20 and max 40 sends it to 30
				// blocks out on that line.
				class_243 walkTo = player.method_19538().method_1019(dir.method_1021((min + max) / 2.0));
				class_2338 tp = getGround(player.method_51469(), walkTo);

				// faster when it has fallen far behind
				double speed = dist > max + 12 ? 1.6 : 1.15;
				chicken.method_5942().method_6337(tp.method_10263() + 0.5, tp.method_10264(), tp.method_10260() + 0.5, speed);
			} else chicken.method_5942().method_6340();
		} else chicken.method_5942().method_6340();
	}

	private static void faceThePlayer(class_3222 player, class_1428 chicken) {
		MinecraftServer server = chicken.method_5682();
		// While the stutter lasts it copies the player's yaw onto its body and head and stands
		// still, instead of looking at the player.
		if (server != null && server.method_3780() < mirrorTime) { // stutter
			float yaw = player.method_36454();
			chicken.method_36456(yaw);
			chicken.field_6283 = yaw;
			chicken.field_6241 = yaw;
			chicken.method_5942().method_6340();
			return;
		}
		chicken.method_5988().method_6226(player, 360, 360);
		if (chicken.method_5942().method_6357()) {
			class_243 to = player.method_19538().method_1020(chicken.method_19538());
			// atan2(dz, dx) in degrees minus 90 turns the direction into the game's yaw, where 0
			// faces +z.
			float yaw = (float) (class_3532.method_15349(to.field_1350, to.field_1352) * (180 / Math.PI)) - 90;
			// standing still, the whole body turns to face the player
			chicken.method_36456(yaw);
			chicken.field_6283 = yaw;
			chicken.field_6241 = yaw;
		}
	}

	/**
	 * Whether the sampled position history shows the player walking
	 * straight at it.
	 */
	private static boolean playerComing(class_3222 player, class_1428 chicken) {
		// With SAMPLES 5 taken every 10 ticks, this looks back about 40 ticks. It is false until
		// five samples exist, and every vanish and place empties them.
		if (PLAYER_POS.size() < SAMPLES) return false;

		class_243 old = PLAYER_POS.getFirst();
		// The two deques are filled in step, so the head of DISTS is the distance at the time of
		// the oldest position. The player must have closed at least 2.5 blocks over that span.
		if (DISTS.getFirst() - chicken.method_5739(player) < 2.5) return false; // not moving at it

		class_243 move = player.method_19538().method_1020(old).method_18805(1, 0, 1);
		if (move.method_1033() < 2) return false; // barely moved

		// also needs to actually be pointed at it, not just passing by
		class_243 goal = chicken.method_19538().method_1020(old).method_18805(1, 0, 1);
		// The cosine between the horizontal move and the line from the old spot to the chicken
		// must be above 0.6, about 53 degrees. The 0.1 guard keeps normalize off a near-zero
		// vector when the player started on top of it.
		return goal.method_1033() > 0.1 && move.method_1029().method_1026(goal.method_1029()) > 0.6;
	}

	private static void sample(class_243 pos, double dist) {
		PLAYER_POS.addLast(pos);
		DISTS.addLast(dist);
		while (PLAYER_POS.size() > SAMPLES) {
			PLAYER_POS.removeFirst();
			DISTS.removeFirst();
		}
	}

	private static void trySpawn(MinecraftServer server, class_3222 player, ModState state) {
		class_3218 world = player.method_51469();
		class_5819 rng = world.method_8409();
		int min = Config.chickenMin(state.stage());
		int max = Config.chickenMax(state.stage());
		Placement mode = nextMove;
		// The queued placement is used up whether it works or not. If it fails, this same call
		// falls through to a normal spot behind the player.
		nextMove = Placement.FOLLOW;

		if (mode == Placement.ROOF && roofSpawn(world, player, state)) return;
		if (mode == Placement.TREE && treeSpawn(world, player, min, max)) return;

		for (int i = 0; i < 24; i++) {
			// somewhere behind the player, within a 140 degree arc
			float face = player.method_36454() + 180 + (rng.method_43057() - 0.5f) * 140;
			double rad = Math.toRadians(face);
			double d = min + rng.method_43058() * (max - min);
			// These are the look vector's signs negated, so a positive d lands on the side the
			// face angle points to.
			double x = player.method_23317() - Math.sin(rad) * d;
			double z = player.method_23321() + Math.cos(rad) * d;
			class_2338 col = new class_2338(class_3532.method_15357(x), 0, class_3532.method_15357(z));
			// Skips columns that are not loaded, so it never forces chunk loading.
			if (!world.method_22340(col)) continue;

			int y = world.method_8624(class_2902.class_2903.field_13203, col.method_10263(), col.method_10260());
			class_2338 spot = new class_2338(col.method_10263(), y, col.method_10260());
			// not far above or below the player
			if (Math.abs(y - player.method_23318()) > 12) continue;
			if (!world.method_8320(spot).method_26215() || !world.method_8316(spot.method_10074()).method_15769() || !world.method_8320(spot.method_10074()).method_26216(world, spot.method_10074())) continue;
			if (PlayerUtil.lookingAt(player, class_243.method_24955(spot).method_1031(0, 0.5, 0))) continue; // never where the player is looking

			// The face angle points from the player to the spot. Adding 180 turns the chicken back
			// toward the player.
			place(world, spot, face + 180, false);
			return;
		}
		// Counts spawn rounds that found no spot. place sets it back to zero.
		fails++; // reported by describe
	}

	private static void place(class_3218 world, class_2338 pos, float yaw, boolean anchor) {
		// create can return null. Nothing is claimed in that case, and the next spawn attempt
		// retries.
		class_1428 chicken = class_1299.field_6132.method_5883(world);
		if (chicken == null) return; // let it try again later
		chicken.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
		prepare(chicken);
		// The id is set before spawning. That way ENTITY_LOAD, which fires during the spawn, sees
		// this one as the current chicken and does not mark it for removal.
		chickenId = chicken.method_5667();
		world.method_8649(chicken);
		anchored = anchor;
		fails = 0;
		PLAYER_POS.clear();
		DISTS.clear(); // the history starts fresh for the new spot
	}

	/** Beside a tree trunk, at the follow distance from the player. */
	private static boolean treeSpawn(class_3218 world, class_3222 player, int min, int max) {
		class_5819 rng = world.method_8409();
		for (int i = 0; i < 40; i++) {
			double rad = rng.method_43058() * Math.PI * 2;
			double d = min + rng.method_43058() * (max - min);
			int x = class_3532.method_15357(player.method_23317() + Math.cos(rad) * d);
			int z = class_3532.method_15357(player.method_23321() + Math.sin(rad) * d);
			if (!world.method_22340(new class_2338(x, 0, z))) continue;
			int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
			class_2338 leaf = new class_2338(x, y, z);
			if (!world.method_8320(leaf).method_26215() || !world.method_8320(leaf.method_10074()).method_26216(world, leaf.method_10074())) continue;
			if (PlayerUtil.lookingAt(player, class_243.method_24955(leaf).method_1031(0, 0.5, 0))) continue;

			for (class_2350 dir : class_2350.class_2353.field_11062) {
				// The spot counts only if a horizontally adjacent block is a log. It faces back
				// along the random angle, toward the player.
				if (world.method_8320(leaf.method_10093(dir)).method_26164(class_3481.field_15475)) {
					place(world, leaf, (float) (Math.toDegrees(rad) + 90), true);
					return true;
				}
			}
		}
		return false;
	}

	/** Up on the roof of the home, on the highest spot found. */
	private static boolean roofSpawn(class_3218 world, class_3222 player, ModState state) {
		class_2338 home = state.homeBed();
		if (home == null) return false;
		class_2338 best = null;
		for (class_2338 pos : Home.find(world, home, (p, s) ->
				s.method_26216(world, p) && world.method_8320(p.method_10084()).method_26215() && world.method_8311(p.method_10084()), 256)) {
			// Keeps the highest of the candidates. A tie keeps the first one found.
			if (best == null || pos.method_10264() > best.method_10264()) best = pos;
		}
		// Gives up if the roof spot is in view, and trySpawn falls back to a spot behind the
		// player.
		if (best == null || PlayerUtil.lookingAt(player, class_243.method_24955(best.method_10084()).method_1031(0, 0.5, 0))) return false;

		place(world, best.method_10084(), player.method_36454() + 180, true);
		return true;
	}

	private static void prepare(class_1428 chicken) {
		chicken.method_5780(TAG);
		chicken.method_5971();
		// no goals at all, its movement is driven from here
		((MobAccessor) chicken).telvano$getGoalSelector().method_35113(goal -> true);
		// Holding the breeding cooldown at the maximum keeps it from ever becoming ready to breed.
		chicken.field_6739 = Integer.MAX_VALUE; // never ready to breed
	}

	private static void vanish(class_1428 chicken, int delay) {
		anchored = false; // the next one follows again
		MinecraftServer server = chicken.method_5682();
		// The id is cleared only when it matches. That way a stray chicken vanishing leaves the
		// current one tracked.
		chicken.method_31472();
		if (chicken.method_5667().equals(chickenId)) chickenId = null;
		if (server != null) respawnAt = server.method_3780() + delay;
		PLAYER_POS.clear();
		DISTS.clear();
	}

	@Nullable
	private static class_1428 current(MinecraftServer server) {
		if (chickenId == null) return null;
		// Looks only in the overworld, so a chicken in any other dimension counts as gone.
		if (server.method_30002().method_14190(chickenId) instanceof class_1428 chicken && chicken.method_5805()) return chicken;
		chickenId = null;
		return null;
	}

	/** Stray chickens found while loading are deleted from the tick. */
	private static void cleanup(MinecraftServer server) {
		if (TO_REMOVE.isEmpty()) return;
		for (UUID id : TO_REMOVE) {
			// Entities that no longer load are skipped. The set is then emptied anyway.
			if (server.method_30002().method_14190(id) instanceof class_1428 chicken) chicken.method_31472();
		}
		TO_REMOVE.clear();
	}

	private static class_2338 getGround(class_3218 world, class_243 pos) {
		class_2338 col = class_2338.method_49638(pos);
		int y = world.method_8624(class_2902.class_2903.field_13203, col.method_10263(), col.method_10260());
		return new class_2338(col.method_10263(), y, col.method_10260());
	}

	public static void onServerStopping(MinecraftServer server) {
		class_1428 chicken = current(server);
		if (chicken != null) chicken.method_31472();
		reset();
	}

	public static void setPaused(boolean paused) {
		TheChicken.paused = paused;
	}

	public static void reset() {
		nextMove = Placement.FOLLOW;
		anchored = false;
		quirkAt = 0;
		mirrorTime = 0;
		chickenId = null;
		respawnAt = 0;
		surfaceTime = 0;
		paused = false;
		PLAYER_POS.clear();
		DISTS.clear();
		TO_REMOVE.clear();
	}

	public static String describe(MinecraftServer server) {
		class_1428 chicken = current(server);
		if (chicken != null) return "at " + chicken.method_24515().method_23854();

		ModState state = ModState.get(server);
		class_3222 player = server.method_3760().method_14571().getFirst();
		StringBuilder sb = new StringBuilder("none:");
		if (state.stage() < 1) sb.append(" story not started (sleep once);");
		if (state.finished()) sb.append(" story has ended (/ssh ending reset);");
		if (paused) sb.append(" hidden for now (mobless moment or ending);");
		if (!PlayerUtil.onSurface(player)) sb.append(" you are underground;");
		if (surfaceTime <= Config.CHICKEN_WARMUP) sb.append(" waiting for you to stay above ground (").append((Config.CHICKEN_WARMUP - surfaceTime) / 20).append("s);");

		long left = Math.max(0, respawnAt - server.method_3780());
		if (left > 0) sb.append(" comes back in ").append(left / 20).append("s;");

		// If nothing else was added, the only reason left is failed spawn attempts.
		if (sb.length() == "none:".length()) {
			sb.append(" no free spot behind you yet (").append(fails).append(" tries), keep moving on open ground");
		}
		return sb.toString();
	}

	/** Makes a quirk happen at the next chance. */
	public static void doQuirkNow() {
		quirkAt = 1;
	}

	/** Removes the current chicken. Reports whether there was one. */
	public static boolean vanishNow(MinecraftServer server) {
		class_1428 chicken = current(server);
		if (chicken == null) return false;
		vanish(chicken, 20);
		return true;
	}
}
