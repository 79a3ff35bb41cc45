package com.prilavel.setting.ui.fragment;

import app.model.ShareItem;
import io.reactivex.functions.Consumer;
import result.PermissionResult;

/**
 * Forwards a consumed value to AppSettingFragment. Type 0 expects a PermissionResult; any
 * other type expects a ShareItem. A different object fails the cast.
 */
public final class AppSettingConsumer implements Consumer {
    public final int type;
    public final AppSettingFragment fragment;

    public AppSettingConsumer(AppSettingFragment appSettingFragment, int type) {
        this.type = type;
        this.fragment = appSettingFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int type = this.type;
        AppSettingFragment appSettingFragment = this.fragment;
        switch (type) {
            case 0:
                appSettingFragment.handlePermissionResult((PermissionResult) obj);
                return;
            default:
                appSettingFragment.handleSettingPermissionResult((ShareItem) obj);
                return;
        }
    }
}
