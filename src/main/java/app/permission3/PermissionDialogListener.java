/*
 * Dialog callbacks for SettingPermissionActivity, chosen by kind. Cancelling always finishes the
 * activity. Confirming finishes it directly for kind 0, and for any other kind first opens the
 * device settings.
 */
package app.permission3;

import app.dialog.BehaviorDialogListener;

import com.prilavel.permission.storage.SettingPermissionActivity;

public final class PermissionDialogListener implements BehaviorDialogListener {
   public final SettingPermissionActivity activity;
   /**
    * Either 0 or any other value; only the confirm callback treats the two differently.
    */
   public final int kind;

   public PermissionDialogListener(SettingPermissionActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void behaviorDialogCancelPressed(boolean flag) {
      switch(this.kind) {
      case 0:
         this.activity.finish();
         break;
      default:
         this.activity.finish();
      }

   }

   @Override
   public final void behaviorDialogConfirmPressed(int which) {
      SettingPermissionActivity activity = this.activity;
      switch(this.kind) {
      case 0:
         activity.finish();
         return;
      default:
         activity.openDeviceSetting();
         activity.finish();
      }

   }
}
