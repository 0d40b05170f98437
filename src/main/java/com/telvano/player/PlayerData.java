/*
 * Keeps per-player counters that Players.tick advances with one tick call each pass and that other
 * code reads through the getters. Most counters count calls since some condition last held and
 * drop to zero when it holds again; caveTicks instead accumulates time spent in caves.
 */
package com.telvano.player;

import net.minecraft.class_3222;

/** Transient per-player session tracking. */
public final class PlayerData {
    private boolean menuOpen;
    private int notMoving;
    private int idle;
    /**
     * Starts at half of Integer.MAX_VALUE so a new session reads as long past any threshold, such
     * as the 200 in PlayerUtil.inTrouble, with about 1.07 billion increments of room before
     * overflow.
     */
    private int sinceHurt = Integer.MAX_VALUE / 2;
    private int caveTicks;
    private int sinceCave = Integer.MAX_VALUE / 2;
    private double lastX;
    private double lastY;
    private double lastZ;
    private float lastYRot;
    private float lastXRot;

    void tick(class_3222 player) {
        // Each of the three values must differ from the stored one by more than 0.01 to count as
        // movement, so tiny drift still counts as standing still; the rotation values are compared
        // exactly.
        boolean moved = Math.abs(player.method_23317() - lastX) > 0.01
                || Math.abs(player.method_23318() - lastY) > 0.01
                || Math.abs(player.method_23321() - lastZ) > 0.01;
        boolean looked = player.method_36454() != lastYRot || player.method_36455() != lastXRot;
        notMoving = moved ? 0 : notMoving + 1;
        // idle also resets when either rotation value changes, so a player turning in place has
        // notMoving rising while idle stays at 0.
        idle = moved || looked ? 0 : idle + 1;
        lastX = player.method_23317();
        lastY = player.method_23318();
        lastZ = player.method_23321();
        lastYRot = player.method_36454();
        lastXRot = player.method_36455();
        // Resets whenever field_6235 is positive and otherwise counts up, giving calls since that
        // value was last set.
        sinceHurt = player.field_6235 > 0 ? 0 : sinceHurt + 1;

        if (PlayerUtil.inCave(player)) {
            caveTicks++;
            sinceCave = 0;
        } else {
            // caveTicks survives short trips out of caves and is zeroed only once sinceCave passes
            // 30 * 20 = 600, that is on the 601st consecutive call outside.
            sinceCave++;
            if (sinceCave > 30 * 20) {
                caveTicks = 0;
            }
        }
    }

    public int caveTicks() {
        return caveTicks;
    }

    public int sinceCave() {
        return sinceCave;
    }

    public boolean menuOpen() {
        return menuOpen;
    }

    public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
    }

    public int notMoving() {
        return notMoving;
    }

    public int idle() {
        return idle;
    }

    public int sinceHurt() {
        return sinceHurt;
    }
}
