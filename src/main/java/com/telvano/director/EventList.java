/*
 * Registers every event instance once, in a static initializer, into two insertion-ordered maps
 * keyed by id: timed events, which Director draws from through getTimed, and sleep events, exposed
 * through getSleep. Registration order fixes iteration order, which in turn fixes the order in
 * which Director's weighted roll walks its pool. A later registration with an id already present
 * replaces the earlier instance in that map. get looks in the timed map first, so an id present in
 * both resolves to the timed event.
 */
package com.telvano.director;

import com.telvano.event.ArmorWear;
import com.telvano.event.DiamondShortEvent;
import com.telvano.event.HalfMusicEvent;
import com.telvano.event.HungerDropEvent;
import com.telvano.event.ItemDropEvent;
import com.telvano.event.ItemVanishEvent;
import com.telvano.event.RefillEvent;
import com.telvano.event.TorchGone;
import com.telvano.event.figure.DistantFigureEvent;
import com.telvano.event.figure.StalkerEvent;
import com.telvano.event.figure.WindowFigureEvent;
import com.telvano.event.figure.WindowStareEvent;
import com.telvano.event.home.BedColorEvent;
import com.telvano.event.home.ChestShuffleEvent;
import com.telvano.event.home.DoorTryEvent;
import com.telvano.event.home.HouseTweakEvent;
import com.telvano.event.home.IronDoorEvent;
import com.telvano.event.home.Knock;
import com.telvano.event.home.MapEvent;
import com.telvano.event.home.SignChangeEvent;
import com.telvano.event.home.StealItem;
import com.telvano.event.home.Unfinished;
import com.telvano.event.meta.FakeAdvancementEvent;
import com.telvano.event.meta.LastPlayedEvent;
import com.telvano.event.meta.PresenceEvents;
import com.telvano.event.meta.RepeatedChatEvent;
import com.telvano.event.meta.ScreenshotEvent;
import com.telvano.event.mine.AheadEvent;
import com.telvano.event.mine.DiggingEvent;
import com.telvano.event.mob.ColdVillagers;
import com.telvano.event.mob.DogStareEvent;
import com.telvano.event.mob.MimicZombieEvent;
import com.telvano.event.mob.MoblessEvent;
import com.telvano.event.mob.OwnNameEvent;
import com.telvano.event.mob.SpawnInLight;
import com.telvano.event.mob.StaringAnimalsEvent;
import com.telvano.event.mob.VillagersHideEvent;
import com.telvano.event.sleep.DoorTracksEvent;
import com.telvano.event.sleep.Insomnia;
import com.telvano.event.sleep.NewTorchEvent;
import com.telvano.event.sleep.RecipeUnlockEvent;
import com.telvano.event.sleep.SpawnShiftEvent;
import com.telvano.event.sleep.StatsEvent;
import com.telvano.event.sleep.StrangeItemEvent;
import com.telvano.event.sleep.TakePetEvent;
import com.telvano.event.sound.DistantHurtEvent;
import com.telvano.event.sound.EchoStepsEvent;
import com.telvano.event.sound.ReplayEvent;
import com.telvano.event.sound.SilenceEvent;
import com.telvano.event.sound.WrongDir;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventList {
    /**
     * Values are shared single instances; the collections returned by getTimed and getSleep read
     * straight from these maps.
     */
    private static final Map<String, BaseEvent> TIMED = new LinkedHashMap<>();
    private static final Map<String, BaseEvent> SLEEP = new LinkedHashMap<>();

    private static void timed(BaseEvent e) {
        TIMED.put(e.id(), e);
    }

    private static void sleep(BaseEvent e) {
        SLEEP.put(e.id(), e);
    }

    /**
     * Returns the map's live values view, not a copy, so it reflects the registered instances
     * directly.
     */
    public static Collection<BaseEvent> getTimed() {
        return TIMED.values();
    }

    public static Collection<BaseEvent> getSleep() {
        return SLEEP.values();
    }

    /**
     * Builds a new list on each call, timed events first and then sleep events, so callers may
     * change it without touching the maps.
     */
    public static Collection<BaseEvent> all() {
        List<BaseEvent> all = new ArrayList<>(TIMED.values());
        all.addAll(SLEEP.values());
        return all;
    }

    /**
     * Returns null when neither map has the id.
     */
    public static BaseEvent get(String id) {
        BaseEvent e = TIMED.get(id);
        return e != null ? e : SLEEP.get(id);
    }

    static {
        // These constructor calls run during class initialization, so the first use of EventList
        // builds every event.
        timed(new ItemVanishEvent());
        timed(new ItemDropEvent());
        timed(new ArmorWear());
        timed(new HungerDropEvent());
        timed(new HalfMusicEvent());
        timed(new TorchGone());
        timed(new RefillEvent());
        timed(new ChestShuffleEvent());
        timed(new HouseTweakEvent());
        timed(new SignChangeEvent());

        timed(new EchoStepsEvent());
        timed(new WrongDir());
        timed(new DistantHurtEvent());
        timed(new SilenceEvent());

        timed(new StaringAnimalsEvent());
        timed(new SpawnInLight());
        timed(new DogStareEvent());
        timed(new VillagersHideEvent());
        timed(new MimicZombieEvent());
        timed(new OwnNameEvent());
        timed(new MoblessEvent());

        timed(new DiamondShortEvent());
        // Insomnia comes from the sleep package but is registered as timed, so Director can pick
        // it on its own schedule.
        timed(new Insomnia());

        timed(new FakeAdvancementEvent());
        timed(new LastPlayedEvent());
        timed(new Knock());
        timed(new Unfinished());
        timed(new ColdVillagers());
        timed(new RepeatedChatEvent());

        timed(new DistantFigureEvent());
        timed(new WindowFigureEvent());

        timed(new DiggingEvent());
        timed(new MapEvent());
        timed(new AheadEvent());

        timed(new ReplayEvent());
        timed(new ScreenshotEvent());
        // Nested classes of PresenceEvents are registered one by one; each is its own BaseEvent
        // with its own id, weight and limits.
        timed(new PresenceEvents.BehindYou());
        timed(new PresenceEvents.SecondShadow());
        timed(new PresenceEvents.CompassSpin());

        timed(new BedColorEvent());
        timed(new IronDoorEvent());
        timed(new WindowStareEvent());
        timed(new StalkerEvent());
        timed(new DoorTryEvent());
        timed(new StealItem());

        // Sleep events go only into SLEEP, so Director's timed pick never sees them; they are
        // reachable through getSleep, all and get.
        sleep(new SpawnShiftEvent());
        sleep(new NewTorchEvent());
        sleep(new RecipeUnlockEvent());
        sleep(new StatsEvent());
        sleep(new DoorTracksEvent());
        sleep(new TakePetEvent());
        sleep(new StrangeItemEvent());
    }

    private EventList() {
    }
}
