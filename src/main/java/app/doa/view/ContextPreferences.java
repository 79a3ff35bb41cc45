package app.doa.view;

import android.content.Context;

import app.zalvolio.data.ZalvolioDataStore;

/**
 * Pairs a Context with a ZalvolioDataStore, stored as given without checks.
 */
public final class ContextPreferences {

    public final Context context;
    public final ZalvolioDataStore preferences;

    public ContextPreferences(Context context, ZalvolioDataStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
