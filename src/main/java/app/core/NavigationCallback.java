/*
 * Custom tabs callback that keeps a type and an owner but hands every navigation event to the base
 * CustomTabsCallback in both branches, so neither field changes behavior in the shown code.
 */
package app.core;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class NavigationCallback extends CustomTabsCallback
{
    public final int type;
    public final Object owner;

    public NavigationCallback(int type, Object owner)
    {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras)
    {
        switch (type)
        {
            case 0:
                super.onNavigationEvent(navigationEvent, extras);
                return;
            default:
                super.onNavigationEvent(navigationEvent, extras);
                return;
        }
    }
}
