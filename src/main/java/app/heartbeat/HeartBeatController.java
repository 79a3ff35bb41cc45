/*
 * Decides which heartbeat kinds are due for a user agent by asking the storage about that agent's
 * key and the fire-global key with one timestamp.
 */
package app.heartbeat;

import app.inject.StorageProvider;

public final class HeartBeatController implements HeartBeatService {
    public static final LockHolder LOCK = new LockHolder();

    public StorageProvider storage;

    public final HeartBeatType getHeartBeatType(String userAgent) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean sdkHeartBeat = ((HeartBeatStorage) this.storage.get()).shouldRecordHeartBeat(userAgent, currentTimeMillis);
        HeartBeatStorage sharedPreferencesStorage = (HeartBeatStorage) this.storage.get();
        boolean globalHeartBeat;
        synchronized (sharedPreferencesStorage) {
            globalHeartBeat = sharedPreferencesStorage.shouldRecordHeartBeat("fire-global", currentTimeMillis);
        }
        // Both due gives COMBINED, otherwise global wins over SDK; each check that returns true
        // also records the time, so a second call on the same day gives NONE.
        return sdkHeartBeat && globalHeartBeat ? HeartBeatType.COMBINED : globalHeartBeat ? HeartBeatType.GLOBAL : sdkHeartBeat ? HeartBeatType.SDK : HeartBeatType.NONE;
    }
}
