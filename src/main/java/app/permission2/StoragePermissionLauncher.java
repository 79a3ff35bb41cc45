/*
 * Launches SettingPermissionActivity with texts and options the caller sets in the public fields
 * first. launchSettingPermission packs those fields into a Bundle under fixed keys and starts the
 * activity. It does nothing without a context, and any exception is caught and printed.
 */
package app.permission2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavel.permission.storage.SettingPermissionActivity;

public final class StoragePermissionLauncher {

    public Context context;
    public String actionSetting;
    public PermissionType permissionType;
    public String guidanceTitle = "";
    public String descriptionTitle = "";
    public String deniedMessage = "";
    public Integer gifId = 0;
    public String buttonText;

    public final void launchSettingPermission() {
        try {
            if (context != null) {
                Intent intent = new Intent(context, SettingPermissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("guidanceTitle", guidanceTitle);
                bundle.putString("descriptionTitle", descriptionTitle);
                bundle.putString("deniedMessage", deniedMessage);
                // gifId is unboxed here, so a null value throws and no activity starts.
                bundle.putInt("gifId", gifId);
                bundle.putString("actionSetting", actionSetting);
                // name() requires permissionType to be set; a null value throws, ends in the catch
                // block and skips the launch.
                bundle.putString("permission", permissionType.name());
                bundle.putString("buttonText", buttonText);

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
