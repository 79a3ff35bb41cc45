/*
 * Wraps one final PlaySound reference so that it can be passed around as a single object.
 */
package com.prilavel.playsound;

public final class PlayerStateHolder {
    public final PlaySound player;

    public PlayerStateHolder(PlaySound player) {
        this.player = player;
    }
}
