/*
 * Keeps only the data store; the context argument is accepted but not stored.
 */
package app.doa.view;

import android.content.Context;

import app.zalvolio.data.ZalvolioDataStore;

public final class PreferencesHolder {

    public final ZalvolioDataStore preferences;

    public PreferencesHolder(Context context, ZalvolioDataStore preferences) {
        this.preferences = preferences;
    }
}
