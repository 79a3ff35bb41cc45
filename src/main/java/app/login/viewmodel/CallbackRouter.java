/*
 * One class implements five callback interfaces and routes each callback to a static handler
 * chosen by kind, casting target to the type that handler needs. kind only matters in onAction,
 * onActivityResult and onRefresh; the payment and token callbacks ignore it. Because target is
 * stored as Object and cast on each call, a kind that does not match the target's real type fails
 * with ClassCastException when the callback fires, not at construction.
 */
package app.login.viewmodel;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hbb20.PersianDateUtils;
import com.prilavel.payment.pay.ui.subscription.SubscriptionPaymentFragment;
import com.prilavel.payment.pay.util.sadad.SadadPaymentListener;
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment;
import com.prilavel.ticket.ui.tickets_list_screen.TicketListFragment;
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment;
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;

import app.lorrario.ZekrCallback;

import app.update.UpdateChecker;
import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRouter implements PersianDateUtils, SadadPaymentListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ZekrCallback {
    /**
     * Chooses the branch within a callback: 8 in onAction, 3 in onActivityResult and 5 in
     * onRefresh; every other value takes that callback's default branch.
     */
    public final int kind;
    /**
     * Passed to the chosen handler after a cast; its required type depends on both kind and which
     * callback fires.
     */
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind other than 8 treats target as a BrisaToFragment.
     */
    @Override // app.lorrario.ZekrCallback
    public final void onAction() {
        switch (this.kind) {
            case 8:
                ZekrCounterFragment.onVibrationClick((ZekrCounterFragment) this.target);
                return;
            default:
                BrisaToFragment.openHistory((BrisaToFragment) this.target);
                return;
        }
    }

    /**
     * Any kind other than 3 treats target as a IxvoViaFragment.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 3:
                // The result arrives untyped and is cast to ActivityResult in both branches.
                NewTicketActivity.handleActivityResult((NewTicketActivity) this.target, (ActivityResult) result);
                return;
            default:
                IxvoViaFragment.onSelectFileResult((IxvoViaFragment) this.target, (ActivityResult) result);
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 5:
                TicketListFragment.runCheckLoginRefresh((TicketListFragment) this.target);
                return;
            default:
                // In this default branch the target must be the SwipeRefreshLayout itself, not a
                // fragment.
                TicketListFragment.clearRefreshingState((SwipeRefreshLayout) this.target);
                return;
        }
    }

    @Override // com.prilavel.payment.pay.util.sadad.SadadPaymentListener
    public final void sadadPaymentResult(boolean isSuccess, String message, String url) {
        // Casts target whatever kind was given, so this callback always needs a
        // SubscriptionPaymentFragment target.
        SubscriptionPaymentFragment.onSadadPaymentResult((SubscriptionPaymentFragment) this.target, isSuccess, message, url);
    }

    @Override // com.hbb20.PersianDateUtils
    public final void onTokenReceived(String token, boolean successful) {
        UpdateChecker updateChecker = (UpdateChecker) this.target;
        Intrinsics.checkNotNullParameter(updateChecker, "this$0");
        // A failed fetch or a null token leaves any previously stored "token_fcm" value unchanged.
        if (successful && token != null) {
            SharedPreferences.Editor editor = AppPreferences.getInstance(updateChecker.context).sharedPreferences.edit();
            editor.putString("token_fcm", token);
            // commit writes synchronously and returns whether it succeeded; that result is ignored
            // here.
            editor.commit();
        }
    }
}
