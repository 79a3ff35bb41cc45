/*
 * Counts down one minute in one-second steps for the OTP resend control. Each tick hides the
 * resend text, sets its color, shows the timer label and writes the time left as mm:ss. On finish
 * it shows the resend text, hides the timer and calls the fragment's stopTimer. Both callbacks
 * read the fragment's binding and throw when it is null, so the timer has to be cancelled before
 * that binding is cleared.
 */
package otp;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.FragmentOtpBinding;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;
import com.prilavel.payment.login.ui.otp.OtpFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okio.UiHelpers;

public final class OtpResendTimer extends CountDownTimer {
    public final OtpFragment fragment;

    public OtpResendTimer(OtpFragment fragment) {
        // 60000 ms in total, with a tick every 1000 ms.
        super(60000L, 1000L);
        this.fragment = fragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        FragmentOtpBinding fragmentOtpBinding = this.fragment.binding;
        if (fragmentOtpBinding != null) {
            IranSansMediumTextView iranSansMediumTextView = fragmentOtpBinding.tvResendCodeAuth;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iranSansMediumTextView, "tvResendCodeAuth");
            UiHelpers.show(iranSansMediumTextView);
            IranSansRegularTextView iranSansRegularTextView = fragmentOtpBinding.tvTimerAuth;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iranSansRegularTextView, "tvTimerAuth");
            UiHelpers.hide(iranSansRegularTextView);
            this.fragment.stopTimer();
            return;
        }
        // This call always throws, so the following throw is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        FragmentOtpBinding fragmentOtpBinding = this.fragment.binding;
        if (fragmentOtpBinding != null) {
            OtpFragment otpFragment = this.fragment;
            TextView resendView = fragmentOtpBinding.tvResendCodeAuth;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resendView, "onTick$lambda$2$lambda$0");
            UiHelpers.hide(resendView);
            resendView.setTextColor(ContextCompat.getColor(otpFragment.mContext, R.color.aroosi_color));
            TextView timerView = fragmentOtpBinding.tvTimerAuth;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timerView, "onTick$lambda$2$lambda$1");
            UiHelpers.show(timerView);
            // Whole minutes, then the seconds left over after those minutes, both truncated. For
            // example, 59500 ms gives 0 and 59, shown as "00:59".
            Object[] objArr = {Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))};
            String format = String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
            timerView.setText(format);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
