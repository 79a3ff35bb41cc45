/*
 * Pairs the activity context with the AppPreferences instance obtained for it, both fixed once in
 * the constructor.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;

import app.prefs.AppPreferences;

public final class BackupSession
{
    final public AppPreferences manager;
    final public Context context;

    public BackupSession(Activity mContext)
    {
        super();
        this.context = mContext;
        this.manager = AppPreferences.getInstance(context);
    }
}
