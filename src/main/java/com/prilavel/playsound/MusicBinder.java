/*
 * Binder that MusicService.onBind returns, so that a client in the same process can reach the
 * service instance.
 */
package com.prilavel.playsound;

import android.os.Binder;

public final class MusicBinder extends Binder {
    public final com.prilavel.playsound.MusicService service;

    public MusicBinder(com.prilavel.playsound.MusicService service) {
        this.service = service;
    }
}
