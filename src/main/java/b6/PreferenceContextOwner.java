package b6;

import android.content.Context;

/**
 * Holds the context that the app's preferences are opened with.
 */
public final class PreferenceContextOwner {
    public Context context;
}
