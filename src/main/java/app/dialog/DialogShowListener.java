/*
 * Starts the LoadingDialog's rotate animation on its image when the dialog window is shown, so it
 * restarts on every show.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener
{
    public final LoadingDialog owner;

    public DialogShowListener(LoadingDialog loadingDialog) {
        owner = loadingDialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        owner.imageView.startAnimation(owner.animation);
    }
}
