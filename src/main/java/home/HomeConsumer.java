/*
 * Routes each BusEvent from an RxJava stream to one of two HomeActivity handlers, chosen by the
 * type given at construction. Type 0 goes to the auto-update handler, and any other value goes to
 * the open handler.
 */
package home;

import com.prilavel.home.ui.activity.HomeActivity;

import event.BusEvent;

public final class HomeConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final HomeActivity activity;

    public HomeConsumer(HomeActivity homeActivity, int i) {
        this.type = i;
        this.activity = homeActivity;
    }

    @Override
    public final void accept(Object obj) {
        BusEvent event = (BusEvent) obj;
        switch (this.type) {
            case 0:
                HomeActivity.manageUpdateAuto$lambda$10(this.activity, event);
                return;
            default:
                HomeActivity.open$lambda$14(this.activity, event);
                return;
        }
    }
}
