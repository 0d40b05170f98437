/*
 * Holds an event's fixed scheduling settings and its run hook. Director filters on minStage,
 * maxCount, affectsPlayer and canRun, weights its random pick by weight, and reads run's result to
 * schedule the next event or a retry.
 */
package com.telvano.director;

public abstract class BaseEvent {
    private final String id;
    private final Category category;
    private final int minStage, maxCount, weight;
    private final boolean affectsPlayer;

    protected BaseEvent(String id, Category category, int minStage, int maxCount, int weight, boolean affectsPlayer) {
        this.id = id;
        this.category = category;
        this.minStage = minStage;
        this.maxCount = maxCount;
        this.weight = weight;
        this.affectsPlayer = affectsPlayer;
    }

    public final String id() {
        return id;
    }

    public final Category category() {
        return category;
    }

    public final int minStage() {
        return minStage;
    }

    public final int maxCount() {
        return maxCount;
    }

    public final int weight() {
        return weight;
    }

    public final boolean affectsPlayer() {
        return affectsPlayer;
    }

    /**
     * Default accepts every context; an override returning false only drops the event from the
     * current pick.
     */
    public boolean canRun(Ctx c) {
        return true;
    }

    public abstract boolean run(Ctx c);
}
