// Stand-in for Fabric API's EntitySleepEvents, written for this project.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
    private EntitySleepEvents() {
    }

    /**
     * Asked by the host when a player tries to sleep in the bed at {@code sleepingPos}. The first
     * listener that returns a reason refuses the sleep with it (the rest are not asked); null from
     * every listener leaves the decision to the game's own rules.
     */
    public static final Event<AllowSleeping> ALLOW_SLEEPING = EventFactory.createArrayBacked(AllowSleeping.class,
            listeners -> (player, sleepingPos) -> {
                for (AllowSleeping listener : listeners) {
                    class_1657.class_1658 reason = listener.allowSleep(player, sleepingPos);
                    if (reason != null) {
                        return reason;
                    }
                }
                return null;
            });

    /** Fired by the host when an entity starts sleeping in the bed at {@code sleepingPos}. */
    public static final Event<StartSleeping> START_SLEEPING = EventFactory.createArrayBacked(StartSleeping.class,
            listeners -> (entity, sleepingPos) -> {
                for (StartSleeping listener : listeners) {
                    listener.onStartSleeping(entity, sleepingPos);
                }
            });

    @FunctionalInterface
    public interface AllowSleeping {
        /** @return null to allow, or the reason the sleep is refused */
        class_1657.class_1658 allowSleep(class_1657 player, class_2338 sleepingPos);
    }

    @FunctionalInterface
    public interface StartSleeping {
        void onStartSleeping(class_1309 entity, class_2338 sleepingPos);
    }
}
