/*
 * A profile item that counts down remaining days. It uses a yellow tooltip and selector and black
 * text, and builds its text from a format string filled in with the day count.
 */
package app.menu.item;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class RemainingDaysMenuItem extends ProfileMenuItem {
    public final int remainingDays;

    public RemainingDaysMenuItem(int remainingDays) {
        super(Integer.valueOf(com.prilavel.babonnaeim.R.string.remaining_days_title), Integer.valueOf(com.prilavel.babonnaeim.R.drawable.tooltip_yellow), com.prilavel.babonnaeim.R.drawable.bottom_navigation_profile_selector_yellow);
        this.remainingDays = remainingDays;
    }

    @Override
    public String getText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The text comes from the subscription-end format resource, not from titleRes; for
        // remainingDays 5, the int 5 is passed as the only format argument.
        String string = context.getString(com.prilavel.babonnaeim.R.string.remaining_days_subscription_end, new Object[]{Integer.valueOf(this.remainingDays)});
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ption_end, remainingDays)");
        return string;
    }

    @Override
    public int getColorRes() {
        // Replaces the white colour the base class stores in colorRes.
        return com.prilavel.babonnaeim.R.color.black;
    }
}
