/*
 * Routes a value from a ValueConsumer callback to the static handlers of BackupRestoreFragment,
 * chosen by the type fixed at construction. Type 0 casts the value to PermissionEvent, and every
 * other type casts it to ShareItem, so an object of the other class throws ClassCastException.
 */
package com.prilavel.setting.ui.fragment;

import app.callback.ValueConsumer;
import app.model.ShareItem;
import app.permission.PermissionEvent;

public final class BackupRestoreConsumer implements ValueConsumer {
    public final int type;
    public final BackupRestoreFragment fragment;

    public BackupRestoreConsumer(BackupRestoreFragment backupRestoreFragment, int type) {
        this.type = type;
        this.fragment = backupRestoreFragment;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        BackupRestoreFragment backupRestoreFragment = this.fragment;
        switch (type) {
            case 0:
                BackupRestoreFragment.handlePermissionGranted(backupRestoreFragment, (PermissionEvent) obj);
                return;
            default:
                BackupRestoreFragment.handleSettingPermission(backupRestoreFragment, (ShareItem) obj);
                return;
        }
    }
}
