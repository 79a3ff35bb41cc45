/*
 * Routes UI callbacks to one of several screens, acting both as an RxJava Consumer and as a
 * behavior-dialog listener. The kind field picks a branch in every method. target holds the object
 * that branch casts to and acts on, so the same kind number means a different target type in each
 * method. accept() passes ShareItem events to onEvent() for kinds 0 and 1, and for other kinds
 * stores the received Disposable in target. A target of the wrong type for the chosen kind and
 * method throws ClassCastException at the cast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.dialog.BehaviorDialogListener;
import app.download.AppTaskHelper;
import app.glide.GlideComponentFactory;
import app.model.ShareItem;
import app.navigation3.DeepLinkTarget;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.prilavel.base.BaseActivity;
import com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingFragment;
import com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingFragment;
import com.prilavel.news.ui.ShowNewsActivity;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.payment.pay.ui.subscription.SubscriptionPaymentFragment;
import com.prilavel.payment.pay.util.gift.GiftPayment;
import com.prilavel.payment.pay.util.market.subscription.SubscriptionPayment;
import com.prilavel.payment.webview.ui.WebViewPayment;

public final class EventDispatcher
        implements Consumer, BehaviorDialogListener
{
    public final int kind;
    /**
     * Not final, because accept() can overwrite it with a Disposable.
     */
    public Object target;

    public EventDispatcher(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the two-argument constructor, with the activity as target.
     */
    public EventDispatcher(BaseActivity activity, int kind)
    {
        this.kind = kind;
        target = activity;
    }

    /**
     * Kind 2 with no target; accept() later stores the received Disposable into target.
     */
    public EventDispatcher()
    {
        kind = 2;
    }

    public void onEvent(ShareItem event)
    {
        // Kind 0 expects a ShowNewsActivity target; every other kind treats target as a
        // WebViewPayment.
        switch (this.kind) {
            case 0:
                // Calling equals on the literals means a null key or value simply fails the test
                // and does not throw; both must match before the news list refreshes.
                if ("news".equals(event.key) && "getNews".equals(event.value)) {
                    ((ShowNewsActivity) target).updateListFromNews();
                }
                return;
            default:
                // Only the key is checked here; the value is ignored.
                if ("finisPaymentWebView".equals(event.key)) {
                    ((WebViewPayment) target).finish();
                }
                return;
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean cancelableFlag)
    {
        // Kinds 0 to 3 ignore a cancel press.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                SubscriptionPaymentFragment tempTarget = (SubscriptionPaymentFragment) target;
                // The status page opens only when the dialog type is 2 and isSadadPaymentResult
                // holds; any other combination closes the page.
                if (SubscriptionPaymentFragment.getDialogType(tempTarget) == 2 && SubscriptionPaymentFragment.isSadadPaymentResult(tempTarget)) {
                    SubscriptionPaymentFragment.openPaymentStatusPage(tempTarget, SubscriptionPaymentFragment.getWebViewUrl(tempTarget));
                } else {
                    SubscriptionPaymentFragment.closePage(tempTarget);
                }
                break;
            case 5:
                GiftPayment giftPayment = (GiftPayment) target;
                // On cancel only dialog type 1 opens the status page; confirm also accepts type 5.
                if (giftPayment.dialogType == 1) {
                    giftPayment.openPaymentStatus(giftPayment.webViewUrl);
                } else {
                    giftPayment.finishPage();
                }
                return;
            // Any kind above 5 finishes the subscription page on cancel, whatever webViewUrl
            // holds.
            default:
                ((SubscriptionPayment) target).finishPage();
                return;
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int id)
    {
        switch (this.kind) {
            case 0:
                DisplayQuickSettingFragment displayFragment = (DisplayQuickSettingFragment) this.target;
                // The reset runs before the listener call, so the listener sees the factory
                // values.
                displayFragment.resetFactorySetting();
                displayFragment.getDisplayQuickSettingListener().onDisplaySettingChanged();
                return;
            case 1:
                SoundQuickSettingFragment soundFragment = (SoundQuickSettingFragment) this.target;
                soundFragment.resetFactorySetting();
                soundFragment.mListener.onSoundSettingChanged();
                return;
            case 2:
                AppTaskHelper taskHelper = (AppTaskHelper) this.target;
                // The helper's context is cast to Context, so it must hold one; the extras ask
                // PaymentActivity for the web view page with the subscription target.
                Intent intent = new Intent((Context) taskHelper.context, PaymentActivity.class);
                intent.putExtra("url_target_key", DeepLinkTarget.SUBSCRIPTION);
                intent.putExtra("keyFragment", "web_view_page");
                ((Context) taskHelper.context).startActivity(intent);
                return;
            case 3:
                GlideComponentFactory loadingCheckFactory = (GlideComponentFactory) this.target;
                Intent intentPayment = new Intent(loadingCheckFactory.context, PaymentActivity.class);
                // Unlike kind 2, this passes the target under auth_type_key and opens the verify
                // page, flagged as coming from the profile.
                intentPayment.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION);
                intentPayment.putExtra("keyFragment", "verify_page");
                intentPayment.putExtra("IS_FROM_PROFILE_KEY", true);
                loadingCheckFactory.context.startActivity(intentPayment);
                return;
            case 4:
                SubscriptionPaymentFragment tempTarget1 = (SubscriptionPaymentFragment) this.target;
                if (SubscriptionPaymentFragment.getDialogType(tempTarget1) == 2 && SubscriptionPaymentFragment.isSadadPaymentResult(tempTarget1)) {
                    SubscriptionPaymentFragment.openPaymentStatusPage(tempTarget1, SubscriptionPaymentFragment.getWebViewUrl(tempTarget1));
                } else {
                    SubscriptionPaymentFragment.closePage(tempTarget1);
                }
                return;
            case 5:
                GiftPayment giftPayment = (GiftPayment) this.target;
                // Dialog types 1 and 5 open the status page with the stored URL; every other type
                // finishes the page.
                if (giftPayment.dialogType != 1 && giftPayment.dialogType != 5) {
                    giftPayment.finishPage();
                } else {
                    giftPayment.openPaymentStatus(giftPayment.webViewUrl);
                }
                return;
            default:
                SubscriptionPayment subscriptionPayment = (SubscriptionPayment) this.target;
                // Here the choice rests on webViewUrl alone; the dialog type is not checked.
                if (subscriptionPayment.webViewUrl != null) {
                    subscriptionPayment.openPaymentStatus(subscriptionPayment.webViewUrl);
                } else {
                    subscriptionPayment.finishPage();
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0 and 1 forward to onEvent, where kind 1 takes the payment branch. Other kinds
        // replace target with the received Disposable.
        switch (this.kind) {
            case 0:
            case 1:
                onEvent((ShareItem) obj);
                break;
            default:
                target = ((Disposable) obj);
                break;
        }
    }
}
