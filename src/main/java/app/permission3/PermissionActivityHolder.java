package app.permission3;

import com.prilavel.permission.storage.SettingPermissionActivity;

/**
 * Holds the activity for permission and update callbacks and declares no members of its own.
 */
public final class PermissionActivityHolder implements PermissionCallback, UpdateDialogListener {
   public final SettingPermissionActivity activity;

   public PermissionActivityHolder(SettingPermissionActivity activity) {
      this.activity = activity;
   }
}
