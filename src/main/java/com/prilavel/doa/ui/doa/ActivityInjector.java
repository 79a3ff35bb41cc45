/*
 * Runs the dependency injection of one of several activity types once the activity's context
 * becomes available, choosing the type by a fixed kind number.
 */
package com.prilavel.doa.ui.doa;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.home.ui.activity.Hilt_HomeActivity;
import com.prilavel.search.ui.activity.Hilt_SearchActivity;
import com.prilavel.splash.Hilt_SplashActivity;
import com.prilavel.ticket.ui.add_new_ticket_activity.Hilt_NewTicketActivity;
import com.prilavel.zekrCounter.ui.activity.Hilt_ZekrActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int kind;
    public final BaseMVVMActivity activity;

    public ActivityInjector(BaseMVVMActivity baseMVVMActivity, int kind) {
        this.kind = kind;
        this.activity = baseMVVMActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Kind picks the cast: 0 doa, 1 home, 2 search, 3 splash, 4 new ticket, any other value
        // zekr; a kind that does not match the activity's real class throws ClassCastException.
        switch (kind) {
            case 0:
                ((Hilt_DoaActivity) activity).inject();
                break;
            case 1:
                ((Hilt_HomeActivity) this.activity).inject();
                break;
            case 2:
                ((Hilt_SearchActivity) this.activity).inject();
                break;
            case 3:
                ((Hilt_SplashActivity) this.activity).inject();
                break;
            case 4:
                ((Hilt_NewTicketActivity) this.activity).inject();
                break;
            default:
                ((Hilt_ZekrActivity) this.activity).inject();
        }

    }
}
