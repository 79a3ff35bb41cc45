/*
 * Handles cancellation of a progress dialog, where type picks the behaviour: 0 is used by the
 * backup dialog, and any other value hands the dialog to ProfileFragment.onProgressDialogCancel.
 */
package backup;

import android.content.DialogInterface;

import com.prilavel.profile.ui.profile.ProfileFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;

    public DialogCancelListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // Used by the backup progress dialog, which does nothing on cancel.
                int mode = BackupTask.DEFAULT_MODE;
                return;
            default:
                ProfileFragment.onProgressDialogCancel(dialogInterface);
                return;
        }
    }
}
