/*
 * Handles the buttons of a behaviour dialog: cancel does nothing, and confirm restarts the app at
 * SplashActivity when mode is 2, using the stored context.
 */
package app.reminder2;

import android.content.Context;
import android.content.Intent;

import com.prilavel.splash.SplashActivity;

import app.core.StorageHelper;
import app.dialog.BehaviorDialogListener;

public final class SplashRedirectHandler implements BehaviorDialogListener {
    public int mode;
    public Context context;

    @Override
    public void behaviorDialogCancelPressed(boolean isNotAgain) {
    }

    @Override
    public void behaviorDialogConfirmPressed(int valueIndex) {
        if (mode == 2) {
            StorageHelper.getInstance();
            // Restart the app from the splash screen in a fresh task.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags replaces the flag added above, leaving NEW_TASK and CLEAR_TASK, which clear
            // the existing task before the splash screen starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
