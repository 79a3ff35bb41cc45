/*
 * Listener that calls inject() on its Hilt_SettingActivity once that activity's context becomes
 * available; the activity registers it in its constructor.
 */
package com.prilavel.setting.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingActivityInjector implements OnContextAvailableListener {
    public final Hilt_SettingActivity activity;
    public SettingActivityInjector(Hilt_SettingActivity activity) { this.activity = activity; }
    @Override
    public final void onContextAvailable(Context context) { activity.inject(); }
}
