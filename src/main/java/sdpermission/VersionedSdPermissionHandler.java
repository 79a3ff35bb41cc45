package sdpermission;

import android.content.Context;

import app.folderpicker.FolderPickerDialog;

import com.prilavel.babonnaeim.R;

/**
 * The SD permission request by platform version: type 0 (API 24 to 28) explains the steps in a
 * dialog and opens the picker; type 1 opens the picker through the folder guide dialog.
 */
public final class VersionedSdPermissionHandler extends SdPermissionHandler {
    public final int type;

    public VersionedSdPermissionHandler(Context context, SdDirectionCallback callback, int type) {
        super(context, callback);
        this.type = type;
    }

    @Override
    public final void requestPermission(int requestCode, String path, String action) {
        this.requestCode = requestCode;
        this.path = path == null ? "" : path;
        this.action = action == null ? "" : action;
        FolderPickerDialog dialog = new FolderPickerDialog(this.context, R.layout.dialog_folder_picker);
        dialog.mode = 5;
        dialog.controller = this;
        dialog.show2();
    }

    /** The user declined: the manual steps are shown with a button that opens the picker again. */
    public final void onPermissionDenied() {
        this.dialogType = 30;
        this.showMessageDialog(0, this.context.getString(R.string.manual_sdcard_Message), this.context.getString(R.string.select_button_name));
    }
}
