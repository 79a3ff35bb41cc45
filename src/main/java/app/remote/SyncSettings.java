package app.remote;

import com.google.gson.n_2;

/**
 * Mutable holder with public fields; nothing here checks or defaults them.
 */
public final class SyncSettings {
    public boolean enabled;
    public boolean forced;
    public n_2 payload;
    public int version;
}
