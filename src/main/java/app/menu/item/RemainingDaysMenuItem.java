package app.menu.item;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class RemainingDaysMenuItem extends MenuItem2 {
    public final int remainingDays;

    public RemainingDaysMenuItem(int remainingDays) {
        super(Integer.valueOf(2131886766), Integer.valueOf(2131231722), 2131230926);
        this.remainingDays = remainingDays;
    }

    /**
     * Overrides the base text, so the title resource passed to super is never shown.
     */
    @Override
    public String getText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // remainingDays is boxed and passed as the single format argument of the string resource.
        String string = context.getString(2131887194, new Object[]{Integer.valueOf(this.remainingDays)});
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ption_end, remainingDays)");
        return string;
    }

    @Override
    public int getColorRes() {
        return 2131099716;
    }
}
