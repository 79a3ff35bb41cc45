/*
 * Connects a behavior dialog to LoginFragment, routing cancel and confirm to the fragment's two
 * handlers.
 */
package app.login.viewmodel;

import app.dialog.BehaviorDialogListener;

import com.prilavel.payment.login.ui.login.LoginFragment;

public final class LoginDialogCallback implements BehaviorDialogListener {
    public final LoginFragment fragment;

    public LoginDialogCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // app.dialog.BehaviorDialogListener
    public final void behaviorDialogCancelPressed(boolean backPressed) {
        // backPressed is ignored, so a back press and a cancel button are handled alike.
        this.fragment.handleCustomBehaviorDialogCancelPressed();
    }

    @Override // app.dialog.BehaviorDialogListener
    public final void behaviorDialogConfirmPressed(int mode) {
        // mode is ignored; every confirm goes to the same handler.
        this.fragment.handleCustomBehaviorDialogConfirmPressed();
    }
}
