/*
 * Holds the story's saved progress: stage and tick counters, bed sleep history, per-event counts
 * and last-run ticks, copy-house and ending state, milestones, a capped chat history, taken pets
 * and several one-shot flags. get looks up the shared instance stored under NAME using FACTORY,
 * which pairs the no-arg constructor with load. Mutators call method_80 after any change they
 * make. method_75 writes every field under a fixed key, and load reads the same keys back. When an
 * optional value is absent, load restores -1 for the tick and day fields and leaves positions
 * null.
 */
package com.telvano.story;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/** Persistent mod state: story stage, timers, etc. – saved in world data. */
public final class ModState extends class_18 {

	// Story and timing
	private int stage;
	private long totalTicks;
	private long stageTicks;
	/**
	 * -1 means no next-event tick has been set yet; load restores -1 when the key is absent, so a
	 * fresh state and an old save agree.
	 */
	private long nextEvent = -1;
	/**
	 * Empty until eventHappened records a category; resetEvents sets it back to empty.
	 */
	private String lastCategory = "";

	// Bed tracking
	@Nullable
	private class_2338 homeBed;
	/**
	 * Once set by freeze, addBedSleep keeps counting sleeps but stops moving homeBed.
	 */
	private boolean frozen;
	/**
	 * Number of sleeps per bed position, with keys stored via method_10062; while not frozen, the
	 * position with the highest count becomes homeBed.
	 */
	private final Map<class_2338, Integer> bedSleeps = new HashMap<>();
	/**
	 * One entry per countSleep call, in call order; it is saved as one byte per entry.
	 */
	private final List<Boolean> countedSleeps = new ArrayList<>();

	// Events
	private final Map<String, Integer> eventCounts = new HashMap<>();
	/**
	 * totalTicks value at which each event id last happened; ids never run read as Long.MIN_VALUE
	 * / 2 through lastEventTime.
	 */
	private final Map<String, Long> lastEventTime = new HashMap<>();

	// Copy house state
	@Nullable
	private class_2338 copyPos;
	private boolean foundCopy;
	/**
	 * -1 until the copy house is found; holds the day number passed to setFoundCopy.
	 */
	private long foundDay = -1;

	// Ending/lock state
	private int ending;
	/**
	 * Tick passed to lockHome; clearEnding puts it back to 0.
	 */
	private long lockedUntil;
	private boolean hookDone;

	// Milestones and timers
	private final Set<String> milestones = new HashSet<>();
	private boolean deathMsgUsed;
	private boolean respawnUsed;
	private int nightsAfter;
	/**
	 * Tick stored by setColdUntil; it is saved and loaded as a plain long, and 0 is the default.
	 */
	private long coldUntil;

	// Chat and NPC state
	private final List<ChatLine> chats = new ArrayList<>();
	/**
	 * Tags collected by takePet and held until givePetsBack hands all of them out at once.
	 */
	private final List<class_2487> takenPets = new ArrayList<>();
	@Nullable
	private class_2338 skelPos;
	private boolean skelBuilt;
	/**
	 * Replaced as a whole by setFirstInv rather than edited in place; it starts as an empty list.
	 */
	private class_2499 firstInv = new class_2499();
	private class_2487 morning = new class_2487();
	/**
	 * -1 until startShrink stamps the current totalTicks, so a negative value means shrinking has
	 * not started.
	 */
	private long shrinkStart = -1;
	@Nullable
	private class_2338 firstBed;
	private boolean watchSeen;
	private boolean chickenInside;
	private boolean chestDone;

	public boolean watchSeen() {
		return this.watchSeen;
	}

	public void setWatchSeen() {
		this.watchSeen = true;
		this.method_80();
	}

	public boolean chickenInside() {
		return this.chickenInside;
	}

	public void setChickenInside() {
		this.chickenInside = true;
		this.method_80();
	}

	public boolean chestDone() {
		return this.chestDone;
	}

	public void setChestDone() {
		this.chestDone = true;
		this.method_80();
	}

	/**
	 * Clears only the three night flags; stolenItem and itemBack keep their values.
	 */
	public void resetNights() {
		this.watchSeen = false;
		this.chickenInside = false;
		this.chestDone = false;
		this.method_80();
	}

	private class_2487 stolenItem = new class_2487();
	private boolean itemBack;

	public class_2487 stolenItem() {
		return this.stolenItem;
	}

	public void setStolenItem(final class_2520 element) {
		// Anything that is not a compound tag, including null, is stored as an empty compound, so
		// stolenItem never becomes null through this setter.
		this.stolenItem = element instanceof class_2487 tag ? tag : new class_2487();
		this.method_80();
	}

	public boolean itemBack() {
		return this.itemBack;
	}

	public void setItemBack() {
		this.itemBack = true;
		this.method_80();
	}

	@Nullable
	public class_2338 firstBed() {
		return this.firstBed;
	}

	/**
	 * Only the first call takes effect; once firstBed is set, later positions are ignored and
	 * method_80 is not called.
	 */
	public void setFirstBed(final class_2338 pos) {
		if (this.firstBed == null) {
			this.firstBed = pos.method_10062();
			this.method_80();
		}
	}

	public long shrinkStart() {
		return this.shrinkStart;
	}

	/**
	 * Runs once; a second call finds shrinkStart non-negative and leaves the first start tick in
	 * place.
	 */
	public void startShrink() {
		if (this.shrinkStart < 0) {
			this.shrinkStart = this.totalTicks;
			this.method_80();
		}
	}

	public class_2499 firstInv() {
		return this.firstInv;
	}

	public void setFirstInv(final class_2499 firstInv) {
		this.firstInv = firstInv;
		this.method_80();
	}

	public class_2487 morning() {
		return this.morning;
	}

	public void setMorning(final class_2487 morning) {
		this.morning = morning;
		this.method_80();
	}

	/**
	 * storyTick is the totalTicks value at the moment addChat recorded the line.
	 */
	public record ChatLine(String text, long storyTick) {
	}

	@Nullable
	public class_2338 skelPos() {
		return this.skelPos;
	}

	public void setSkelPos(final class_2338 pos) {
		this.skelPos = pos.method_10062();
		this.method_80();
	}

	public boolean skelBuilt() {
		return this.skelBuilt;
	}

	public void setSkelBuilt() {
		this.skelBuilt = true;
		this.method_80();
	}

	private static final String NAME = "telvano_story";

	private static final class_18.class_8645<ModState> FACTORY = new class_18.class_8645<>(ModState::new, ModState::load, null);

	public static ModState get(final MinecraftServer server) {
		return server.method_30002().method_17983().method_17924(FACTORY, NAME);
	}

	public ModState() {
	}

	// ---------------- story / timing ----------------

	public int stage() {
		return this.stage;
	}

	/**
	 * Resets stageTicks to 0, so time at a stage is measured from the latest change, even when the
	 * new stage equals the old one.
	 */
	void setStage(final int stage) {
		this.stage = stage;
		this.stageTicks = 0;
		this.method_80();
	}

	/** All story ticks counted so far – used for event history. */
	public long totalTicks() {
		return this.totalTicks;
	}

	/** Ticks spent at current stage – stage escalation. */
	public long stageTicks() {
		return this.stageTicks;
	}

	/**
	 * Advances both counters by one. totalTicks is the clock that eventHappened, addChat and
	 * startShrink stamp.
	 */
	void addTick() {
		this.totalTicks++;
		this.stageTicks++;
		this.method_80();
	}

	public long nextEvent() {
		return this.nextEvent;
	}

	public void setNextEvent(final long nextEvent) {
		this.nextEvent = nextEvent;
		this.method_80();
	}

	public String lastCategory() {
		return this.lastCategory;
	}

	// ---------------- bed ----------------

	@Nullable
	public class_2338 homeBed() {
		return this.homeBed;
	}

	public boolean frozen() {
		return this.frozen;
	}

	public void setHomeBed(final class_2338 pos) {
		this.homeBed = pos.method_10062();
		this.method_80();
	}

	/**
	 * Does nothing while homeBed is null, so frozen can only become true once a home bed exists.
	 */
	void freeze() {
		if (this.homeBed != null) {
			this.frozen = true;
			this.method_80();
		}
	}

	/**
	 * Example: counts {A:2, B:1}; two more sleeps at B give B:3, which beats A:2, so homeBed moves
	 * to B unless frozen. The orElse(key) fallback cannot apply here, because the merge has just
	 * put key into the map.
	 */
	void addBedSleep(final class_2338 pos) {
		final class_2338 key = pos.method_10062();
		this.bedSleeps.merge(key, 1, Integer::sum);

		if (!this.frozen) {
			this.homeBed = this.bedSleeps.entrySet().stream()
					.max(Map.Entry.comparingByValue())
					.map(Map.Entry::getKey)
					.orElse(key);
		}

		this.method_80();
	}

	/**
	 * Appends in order and never removes, so the list grows by one per call.
	 */
	void countSleep(final boolean counted) {
		this.countedSleeps.add(counted);
		this.method_80();
	}

	public List<Boolean> countedSleeps() {
		return Collections.unmodifiableList(this.countedSleeps);
	}

	// ---------------- events ----------------

	public int eventCount(final String id) {
		return this.eventCounts.getOrDefault(id, 0);
	}

	public long lastEventTime(final String id) {
		// The default is Long.MIN_VALUE / 2 rather than the minimum itself. totalTicks minus it
		// stays a huge positive number without overflowing, so an event that has never run passes
		// any minimum-gap check.
		return this.lastEventTime.getOrDefault(id, Long.MIN_VALUE / 2);
	}

	public Map<String, Integer> eventCounts() {
		return Collections.unmodifiableMap(this.eventCounts);
	}

	/**
	 * Stamps the event with the current totalTicks. Increases its count by one, starting from 1
	 * for a new id. Overwrites lastCategory with this event's category.
	 */
	public void eventHappened(final String id, final String category) {
		this.eventCounts.merge(id, 1, Integer::sum);
		this.lastEventTime.put(id, this.totalTicks);
		this.lastCategory = category;
		this.method_80();
	}

	// ---------------- copy house ----------------

	@Nullable
	public class_2338 copyPos() {
		return this.copyPos;
	}

	public void setCopyPos(final class_2338 pos) {
		this.copyPos = pos.method_10062();
		this.method_80();
	}

	public boolean foundCopy() {
		return this.foundCopy;
	}

	public long foundDay() {
		return this.foundDay;
	}

	public void setFoundCopy(final long day) {
		this.foundCopy = true;
		this.foundDay = day;
		this.method_80();
	}

	public int ending() {
		return this.ending;
	}

	/**
	 * True for any ending value other than Ending.ENDING_NONE.
	 */
	public boolean finished() {
		return this.ending != Ending.ENDING_NONE;
	}

	public void setEnding(final int ending) {
		this.ending = ending;
		this.method_80();
	}

	/**
	 * Resets the ending together with the found flag, the found day, the night counter and the
	 * home lock. copyPos, milestones, event history and tick counters are kept.
	 */
	public void clearEnding() {
		this.ending = Ending.ENDING_NONE;
		this.foundCopy = false;
		this.foundDay = -1;
		this.nightsAfter = 0;
		this.lockedUntil = 0;
		this.method_80();
	}

	/**
	 * True only for Ending.ENDING_WON; any other ending, including none, returns false.
	 */
	public boolean musicAllowed() {
		return this.ending == Ending.ENDING_WON;
	}

	public long lockedUntil() {
		return this.lockedUntil;
	}

	public void lockHome(final long until) {
		this.lockedUntil = until;
		this.method_80();
	}

	public boolean hookDone() {
		return this.hookDone;
	}

	public void setHookDone() {
		this.hookDone = true;
		this.method_80();
	}

	/**
	 * Returns true only when the id is new. A duplicate returns false and does not call method_80.
	 */
	public boolean addMilestone(final String id) {
		final boolean added = this.milestones.add(id);
		if (added) {
			this.method_80();
		}
		return added;
	}

	/** Time leap: advances both stage and total ticks. */
	public void skipTime(final long ticks) {
		// Both counters move by the same amount, so the stage itself does not change; a negative
		// argument would move both back.
		this.stageTicks += ticks;
		this.totalTicks += ticks;
		this.method_80();
	}

	public boolean deathMsgUsed() {
		return this.deathMsgUsed;
	}

	public void setDeathMsgUsed() {
		this.deathMsgUsed = true;
		this.method_80();
	}

	public boolean respawnUsed() {
		return this.respawnUsed;
	}

	public void setRespawnUsed() {
		this.respawnUsed = true;
		this.method_80();
	}

	public int nightsAfter() {
		return this.nightsAfter;
	}

	public void addNightAfter() {
		this.nightsAfter++;
		this.method_80();
	}

	public long coldUntil() {
		return this.coldUntil;
	}

	public void setColdUntil(final long tick) {
		this.coldUntil = tick;
		this.method_80();
	}

	/**
	 * History is capped at 20 lines: adding a 21st removes the oldest line, index 0, so the newest
	 * 20 remain in order.
	 */
	public void addChat(final String text) {
		this.chats.add(new ChatLine(text, this.totalTicks));
		while (this.chats.size() > 20) {
			this.chats.removeFirst();
		}
		this.method_80();
	}

	public List<ChatLine> chats() {
		return Collections.unmodifiableList(this.chats);
	}

	public void takePet(final class_2487 nbt) {
		this.takenPets.add(nbt);
		this.method_80();
	}

	public List<class_2487> givePetsBack() {
		// The copy is taken before clearing, so the caller gets every stored tag and a second call
		// returns an empty list.
		final List<class_2487> result = new ArrayList<>(this.takenPets);
		this.takenPets.clear();
		this.method_80();
		return result;
	}

	/**
	 * Clears the per-event counts, the last-run ticks and lastCategory. totalTicks, stage and
	 * milestones are left unchanged.
	 */
	public void resetEvents() {
		this.eventCounts.clear();
		this.lastEventTime.clear();
		this.lastCategory = "";
		this.method_80();
	}

	@Override
	public class_2487 method_75(final class_2487 nbt, final class_7225.class_7874 registries) {
		nbt.method_10569("stage", this.stage);
		nbt.method_10544("storyTicks", this.totalTicks);
		nbt.method_10544("stageTicks", this.stageTicks);
		nbt.method_10544("nextEventTick", this.nextEvent);
		nbt.method_10582("lastCategory", this.lastCategory);

		if (this.homeBed != null) {
			nbt.method_10544("homeBed", this.homeBed.method_10063());
		}
		nbt.method_10556("homeFrozen", this.frozen);

		final class_2499 bedList = new class_2499();
		this.bedSleeps.forEach((pos, count) -> {
			final class_2487 entry = new class_2487();
			entry.method_10544("pos", pos.method_10063());
			entry.method_10569("count", count);
			bedList.add(entry);
		});
		nbt.method_10566("bedSleeps", bedList);

		final byte[] sleeps = new byte[this.countedSleeps.size()];
		for (int i = 0; i < sleeps.length; i++) {
			sleeps[i] = (byte) (this.countedSleeps.get(i) ? 1 : 0);
		}
		nbt.method_10570("countedSleeps", sleeps);

		final class_2487 counts = new class_2487();
		// Each event id becomes a key in its own compound, so ids share one namespace per compound
		// rather than being stored in a list.
		this.eventCounts.forEach(counts::method_10569);
		nbt.method_10566("eventCounts", counts);

		final class_2487 times = new class_2487();
		this.lastEventTime.forEach(times::method_10544);
		nbt.method_10566("eventLastTick", times);

		if (this.copyPos != null) {
			nbt.method_10544("copyHouse", this.copyPos.method_10063());
		}
		nbt.method_10556("copyHouseFound", this.foundCopy);
		nbt.method_10544("copyHouseFoundDay", this.foundDay);
		nbt.method_10569("ending", this.ending);
		nbt.method_10544("homeLockedUntil", this.lockedUntil);
		nbt.method_10556("earlyHookDone", this.hookDone);

		final class_2499 milestoneList = new class_2499();
		// Milestones are written as a list of string tags, in the set's iteration order.
		this.milestones.forEach(id -> milestoneList.add(class_2519.method_23256(id)));
		nbt.method_10566("milestones", milestoneList);
		nbt.method_10556("deathMessageUsed", this.deathMsgUsed);
		nbt.method_10556("respawnTrickUsed", this.respawnUsed);
		nbt.method_10569("nightsSinceFound", this.nightsAfter);
		nbt.method_10544("villagersColdUntil", this.coldUntil);

		final class_2499 chatList = new class_2499();
		for (final ChatLine line : this.chats) {
			final class_2487 chatTag = new class_2487();
			chatTag.method_10582("text", line.text());
			chatTag.method_10544("tick", line.storyTick());
			chatList.add(chatTag);
		}
		nbt.method_10566("chatHistory", chatList);

		final class_2499 pets = new class_2499();
		// The stored pet compounds go into the list as they are, not as copies.
		pets.addAll(this.takenPets);
		nbt.method_10566("takenPets", pets);

		if (this.skelPos != null) {
			nbt.method_10544("skeletonTarget", this.skelPos.method_10063());
		}
		nbt.method_10556("skeletonBuilt", this.skelBuilt);
		nbt.method_10566("firstInventory", this.firstInv);
		nbt.method_10566("morning", this.morning);
		nbt.method_10544("shrinkStartTick", this.shrinkStart);

		if (this.firstBed != null) {
			nbt.method_10544("firstPlacedBed", this.firstBed.method_10063());
		}
		nbt.method_10566("stolenItem", this.stolenItem);
		nbt.method_10556("firstWatchSeen", this.watchSeen);
		nbt.method_10556("insideChickenDone", this.chickenInside);
		nbt.method_10556("chestOpenDone", this.chestDone);
		nbt.method_10556("stolenItemReturned", this.itemBack);

		return nbt;
	}

	/**
	 * Reverses method_75 on a new ModState. Positions and the three -1 defaults are filled only
	 * when their keys are present, which keeps an absent value distinct from a stored 0.
	 */
	private static ModState load(final class_2487 nbt, final class_7225.class_7874 registries) {
		final ModState state = new ModState();
		state.stage = nbt.method_10550("stage");
		state.totalTicks = nbt.method_10537("storyTicks");
		state.stageTicks = nbt.method_10537("stageTicks");
		state.nextEvent = nbt.method_10545("nextEventTick") ? nbt.method_10537("nextEventTick") : -1;
		state.lastCategory = nbt.method_10558("lastCategory");

		if (nbt.method_10545("homeBed")) {
			state.homeBed = class_2338.method_10092(nbt.method_10537("homeBed"));
		}
		state.frozen = nbt.method_10577("homeFrozen");

		// List type 10 = compound tags
		final class_2499 bedList = nbt.method_10554("bedSleeps", 10);
		for (int i = 0; i < bedList.size(); i++) {
			final class_2487 bedTag = bedList.method_10602(i);
			state.bedSleeps.put(class_2338.method_10092(bedTag.method_10537("pos")), bedTag.method_10550("count"));
		}

		// Any nonzero byte reads back as true, matching the 1/0 encoding used when saving.
		for (final byte value : nbt.method_10547("countedSleeps")) {
			state.countedSleeps.add(value != 0);
		}

		final class_2487 countsTag = nbt.method_10562("eventCounts");
		for (final String id : countsTag.method_10541()) {
			state.eventCounts.put(id, countsTag.method_10550(id));
		}

		final class_2487 timesTag = nbt.method_10562("eventLastTick");
		for (final String id : timesTag.method_10541()) {
			state.lastEventTime.put(id, timesTag.method_10537(id));
		}

		if (nbt.method_10545("copyHouse")) {
			state.copyPos = class_2338.method_10092(nbt.method_10537("copyHouse"));
		}
		state.foundCopy = nbt.method_10577("copyHouseFound");
		state.foundDay = nbt.method_10545("copyHouseFoundDay") ? nbt.method_10537("copyHouseFoundDay") : -1;
		state.ending = nbt.method_10550("ending");
		state.lockedUntil = nbt.method_10537("homeLockedUntil");
		state.hookDone = nbt.method_10577("earlyHookDone");

		// List type 8 = string tags
		final class_2499 milestoneList = nbt.method_10554("milestones", 8);
		for (int i = 0; i < milestoneList.size(); i++) {
			state.milestones.add(milestoneList.method_10608(i));
		}
		state.deathMsgUsed = nbt.method_10577("deathMessageUsed");
		state.respawnUsed = nbt.method_10577("respawnTrickUsed");
		state.nightsAfter = nbt.method_10550("nightsSinceFound");
		state.coldUntil = nbt.method_10537("villagersColdUntil");

		final class_2499 chatList = nbt.method_10554("chatHistory", 10);
		for (int i = 0; i < chatList.size(); i++) {
			final class_2487 chatTag = chatList.method_10602(i);
			state.chats.add(new ChatLine(chatTag.method_10558("text"), chatTag.method_10537("tick")));
		}

		final class_2499 pets = nbt.method_10554("takenPets", 10);
		for (int i = 0; i < pets.size(); i++) {
			state.takenPets.add(pets.method_10602(i));
		}

		if (nbt.method_10545("skeletonTarget")) {
			state.skelPos = class_2338.method_10092(nbt.method_10537("skeletonTarget"));
		}
		state.skelBuilt = nbt.method_10577("skeletonBuilt");
		// Read as a list of compound tags, using the same type code 10 as the other compound
		// lists.
		state.firstInv = nbt.method_10554("firstInventory", 10);
		state.morning = nbt.method_10562("morning");
		state.shrinkStart = nbt.method_10545("shrinkStartTick") ? nbt.method_10537("shrinkStartTick") : -1;

		if (nbt.method_10545("firstPlacedBed")) {
			state.firstBed = class_2338.method_10092(nbt.method_10537("firstPlacedBed"));
		}
		state.stolenItem = nbt.method_10562("stolenItem");
		state.watchSeen = nbt.method_10577("firstWatchSeen");
		state.chickenInside = nbt.method_10577("insideChickenDone");
		state.chestDone = nbt.method_10577("chestOpenDone");
		state.itemBack = nbt.method_10577("stolenItemReturned");

		return state;
	}
}
