package com.telvano.network;

/**
 * The one-shot client effects we can ask for, in packet enum-ordinal form.
 *
 * <p>Why ordinals. Store the enum as its position. We do not need fancy IDs, we just need both
 * sides to agree on which enum constant maps to which integer.
 *
 * <p>Keep names stable. If we ever reorder or delete values here, existing servers and clients
 * will disagree about which effect ID means what, which is how you end up with the wrong effects
 * happening.
 */
public enum ClientEffect {
    /**
     * Each constant's position is its wire ID, so add new effects only at the end; HALF_MUSIC is 0
     * and SPIN_NEEDLES is 11.
     */
    HALF_MUSIC,
    ECHO_STEPS,
    WRONG_DIRECTION,
    SILENCE,
    FAKE_ADVANCEMENT,
    BLACKOUT,
    FULL_MUSIC,
    SCREENSHOT_EYES,
    SCREENSHOT_BED,
    BEHIND_YOU,
    SECOND_SHADOW,
    SPIN_NEEDLES
}
