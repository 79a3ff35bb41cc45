/*
 * Continues home start-up once the consume check has finished. It asks the activity's view model
 * to check the content path through a new ContentPathDialogHelper, then starts automatic update
 * handling only when the activity has no bundle.
 */
package home;

import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.home.ui.activity.HomeActivityViewModel;

import app.contentpath.ContentPathDialogHelper;
import payment2.ConsumeCheckListener;

public final class HomeUpdateCallback implements ConsumeCheckListener {
    public final HomeActivity activity;

    public HomeUpdateCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onCheckFinished() {
        HomeActivity homeActivity = this.activity;
        ((HomeActivityViewModel) HomeActivity._access$getMViewModel$p$s_594849490(homeActivity)).checkContentPath(new ContentPathDialogHelper(homeActivity, homeActivity));
        if (!homeActivity.hasBundle) {
            homeActivity.manageUpdateAuto();
        }
    }
}
