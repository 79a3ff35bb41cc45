/*
 * Runs one of three HomeActivity UI steps, chosen by the type given at construction, so one
 * Runnable class can be posted for each step. Type 0 shows the update dialog, 1 handles the double
 * back press, and any other value shows the opinion dialog.
 */
package home;

import com.prilavel.home.ui.activity.HomeActivity;

public final class HomeTabRunnable implements Runnable {
    public final int type;
    public final HomeActivity activity;

    public HomeTabRunnable(HomeActivity homeActivity, int i) {
        this.type = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                HomeActivity.showUpdateDialogOnUi$lambda$15(homeActivity);
                return;
            case 1:
                HomeActivity.handleDoubleBackPress$lambda$22(homeActivity);
                return;
            default:
                HomeActivity.showOpinionDialogOnUi$lambda$18(homeActivity);
                return;
        }
    }
}
