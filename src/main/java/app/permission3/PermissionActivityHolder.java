/*
 * Holds a SettingPermissionActivity and stands in for it wherever an AllowClickListener or
 * UpdateDialogListener is expected; it declares no methods of its own.
 */
package app.permission3;

import com.prilavel.permission.storage.SettingPermissionActivity;

import permission.AllowClickListener;
import permission.UpdateDialogListener;

public final class PermissionActivityHolder implements AllowClickListener, UpdateDialogListener {
   public final SettingPermissionActivity activity;

   public PermissionActivityHolder(SettingPermissionActivity activity) {
      this.activity = activity;
   }
}
