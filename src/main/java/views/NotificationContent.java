/*
 * Switches among the three panels of the store subscription screen (activation, no connection and
 * error) as subscription callbacks arrive. The private show method makes the given panel visible
 * and hides the other two, so each callback that uses it leaves exactly one panel on screen.
 * hideMessage instead hides the no-connection and error panels and leaves the activation panel as
 * it was. The error text is formatted from a string resource with the error code.
 */
package views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilavel.babonnaeim.R;
import com.prilavel.payment.pay.util.market.subscription.SubscriptionListener;

/**
 * The panels of the store subscription page: activation in progress, no connection, and the
 * payment error with its retry button. Each show method leaves one panel visible.
 */
public final class NotificationContent implements SubscriptionListener {
    public final Fragment fragment;
    public final View layoutNoConnection;
    public final View layoutActivation;
    public final View layoutError;
    public final Button btnRetry;
    public final TextView tvError;

    public NotificationContent(Fragment fragment, View layoutNoConnection, View layoutActivation, View layoutError,
            Button btnRetry, TextView tvError) {
        this.fragment = fragment;
        this.layoutNoConnection = layoutNoConnection;
        this.layoutActivation = layoutActivation;
        this.layoutError = layoutError;
        this.btnRetry = btnRetry;
        this.tvError = tvError;
    }

    /**
     * Compares by reference against the three panel fields, so a view that is none of them hides
     * all three.
     */
    private void show(View visible) {
        layoutNoConnection.setVisibility(visible == layoutNoConnection ? View.VISIBLE : View.GONE);
        layoutActivation.setVisibility(visible == layoutActivation ? View.VISIBLE : View.GONE);
        layoutError.setVisibility(visible == layoutError ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        show(layoutActivation);
    }

    /**
     * A successful payment shows the same activation panel as loading does.
     */
    public void onPaymentSuccess() {
        show(layoutActivation);
    }

    public void showNoConnection() {
        show(layoutNoConnection);
    }

    public void hideMessage() {
        layoutNoConnection.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Goes through showPaymentError, so a plain error code gets the same panel, the same
     * retry-button rule and the same message.
     */
    public void showErrorCode(int errorCode) {
        showPaymentError(errorCode);
    }

    /** 400 and 500 hide the retry button; -1000 keeps the text already shown. */
    public void showPaymentError(int errorCode) {
        show(layoutError);
        if (errorCode == 400 || errorCode == 500) {
            btnRetry.setVisibility(View.GONE);
        }
        if (errorCode != -1000) {
            // The message resource is filled with the code itself, e.g. 403 for an error code of
            // 403.
            tvError.setText(fragment.getString(R.string.bazaar_subscription_error_message, errorCode));
        }
    }
}
