package sdpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.prefs.AppPreferences;

import storagestatus.WriteStatusChecker;

/**
 * Asks the user for the SD card's document tree (Storage Access Framework) so that files can be
 * written there, and checks the tree that comes back: it must be the root of a removable volume.
 * The granted tree is kept in pref uriSD.
 */
public abstract class SdPermissionHandler {
    public final Context context;
    public final SdDirectionCallback callback;
    public WriteStatusChecker writeStatusChecker;
    public String path = "";
    public String action = "";
    public int requestCode;
    public int dialogType;

    public SdPermissionHandler(Context context, SdDirectionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract void requestPermission(int requestCode, String path, String action);

    /** Opens the system folder picker; its result comes back to the activity under requestCode. */
    public final void openTreePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        ((Activity) this.context).startActivityForResult(intent, this.requestCode);
    }

    /** A message with one button that opens the folder picker. */
    public final void showMessageDialog(int type, String message, String buttonText) {
        new AlertDialog.Builder(this.context).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonText, (dialog, which) -> this.openTreePicker()).show();
    }

    /**
     * True when the picked tree is the root of a volume other than the primary one; the grant is
     * then made persistent and stored.
     */
    public final boolean checkPermissionResult(int requestCode, int resultCode, Intent resultData, String path) {
        if (resultCode != Activity.RESULT_OK || resultData == null || resultData.getData() == null) {
            return false;
        }
        Uri treeUri = resultData.getData();
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        if (documentId == null || !documentId.endsWith(":") || documentId.startsWith("primary")) {
            return false;
        }
        this.context.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        AppPreferences.getInstance(this.context).saveUriSD(treeUri.toString());
        return true;
    }
}
