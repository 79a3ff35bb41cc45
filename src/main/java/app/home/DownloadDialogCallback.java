/*
 * Bridges a behavior dialog to HomeFragment: confirming starts the download through
 * downloadBadeSaba, while cancelling, whether by a button or a back press, does nothing.
 */
package app.home;

import app.dialog.BehaviorDialogListener;

import com.prilavel.home.ui.homeFragment.HomeFragment;

public final class DownloadDialogCallback implements BehaviorDialogListener {
    public final HomeFragment fragment;

    public DownloadDialogCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // app.dialog.BehaviorDialogListener
    public final void behaviorDialogCancelPressed(boolean backPressed) {
    }

    @Override // app.dialog.BehaviorDialogListener
    public final void behaviorDialogConfirmPressed(int mode) {
        // The mode argument is ignored, so every confirm choice triggers the same download.
        this.fragment.downloadBadeSaba();
    }
}
