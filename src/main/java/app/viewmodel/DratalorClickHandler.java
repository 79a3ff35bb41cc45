/*
 * Routes a click to one of six static handlers on DratalorMainFragment, picked by the action code
 * fixed at construction, so one listener class can serve several views. Each instance passes its
 * fragment and the clicked view straight through.
 */
package app.viewmodel;

import android.view.View;

import com.prilavel.dratalor.ui.main.DratalorMainFragment;

public final class DratalorClickHandler implements View.OnClickListener {
    public final int action;
    public final DratalorMainFragment view;

    public DratalorClickHandler(DratalorMainFragment fragment, int action) {
        this.action = action;
        this.view = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        switch(this.action) {
            case 0:
                DratalorMainFragment.onGeneralClickHandler(this.view, clickedView);
                break;
            case 1:
                DratalorMainFragment.onPrayerClickHandler(this.view, clickedView);
                break;
            case 2:
                DratalorMainFragment.onAmalClickHandler(this.view, clickedView);
                break;
            case 3:
                DratalorMainFragment.onZiaratClickHandler(this.view, clickedView);
                break;
            case 4:
                DratalorMainFragment.onAdiyeClickHandler(this.view, clickedView);
                break;
            // Codes 0 to 4 map to named handlers; any other value, such as 5 or -1, falls through
            // to the lunar FAB handler.
            default:
                DratalorMainFragment.onLunarFabClickHandler(this.view, clickedView);
        }

    }
}
