/*
 * Wraps one final PlaySound reference. SeekBarListener reaches the player through it.
 */
package com.prilavel.playsound;

public final class PlayerHolder {
    public final PlaySound player;

    public PlayerHolder(PlaySound player) {
        this.player = player;
    }
}
