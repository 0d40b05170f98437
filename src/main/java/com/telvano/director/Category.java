/*
 * Groups events; Director compares these names to avoid repeating the previous category.
 */
package com.telvano.director;

public enum Category {
    INVENTORY, PLAYER, SLEEP, HOME, MOB, SOUND, MINE, WORLD, META
}
