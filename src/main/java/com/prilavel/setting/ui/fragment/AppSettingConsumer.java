package com.prilavel.setting.ui.fragment;

import app.callback.ValueConsumer;
import app.model.ShareItem;
import app.permission.PermissionEvent;

/**
 * Forwards a ValueConsumer value to AppSettingFragment. Type 0 expects a PermissionEvent; any
 * other type expects a ShareItem. A different object fails the cast.
 */
public final class AppSettingConsumer implements ValueConsumer {
    public final int type;
    public final AppSettingFragment fragment;

    public AppSettingConsumer(AppSettingFragment appSettingFragment, int type) {
        this.type = type;
        this.fragment = appSettingFragment;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        AppSettingFragment appSettingFragment = this.fragment;
        switch (type) {
            case 0:
                AppSettingFragment.invokePermissionObserver(appSettingFragment, (PermissionEvent) obj);
                return;
            default:
                AppSettingFragment.invokeSettingPermissionObserver(appSettingFragment, (ShareItem) obj);
                return;
        }
    }
}
