/*
 * Gives typed access to the views of the one-time-code screen. inflate builds the layout and hands
 * its root to bind. bind resolves the toolbar first and wraps it in its own binding, then finds
 * the remaining views by id in order, throwing on the first one missing. The private constructor
 * takes its arguments in lookup order, which differs from the field declaration order.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.otpview.OtpTextView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * Holds the views of fragment_otp. Every field is set once by bind and is never null.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnVerifyOtpCode;

  @NonNull
  public final ImageView ivEditPhoneNumber;

  @NonNull
  public final OtpTextView otpView;

  /**
   * A binding over the included toolbar, not a View; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  @NonNull
  public final IranSansRegularTextView tvErrorOtpCode;

  @NonNull
  public final IranSansRegularTextView tvLoginDescription;

  @NonNull
  public final IranSansMediumTextView tvResendCodeAuth;

  @NonNull
  public final IranSansRegularTextView tvTimerAuth;

  /**
   * The parameters follow the lookup order in bind, not the field order above. Three of them are
   * IranSansRegularTextView, so swapping two of those arguments would compile and silently bind
   * the wrong views.
   */
  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull ToolbarPublicNewBinding toolbar, @NonNull IranSansRegularTextView tvLoginDescription, @NonNull ImageView ivEditPhoneNumber, @NonNull OtpTextView otpView, @NonNull IranSansRegularTextView tvErrorOtpCode, @NonNull IranSansRegularTextView tvTimerAuth, @NonNull IranSansMediumTextView tvResendCodeAuth, @NonNull MaterialButtonMedium btnVerifyOtpCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLoginDescription = tvLoginDescription;
    this.ivEditPhoneNumber = ivEditPhoneNumber;
    this.otpView = otpView;
    this.tvErrorOtpCode = tvErrorOtpCode;
    this.tvTimerAuth = tvTimerAuth;
    this.tvResendCodeAuth = tvResendCodeAuth;
    this.btnVerifyOtpCode = btnVerifyOtpCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root that bind needs. When
   * attachToParent is true, that root is then added to parent through addView.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first. It is found as a plain View, and
      // ToolbarPublicNewBinding.bind then checks the views inside the included layout, throwing
      // its own error before any later id here is tried.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.tvLoginDescription;
      IranSansRegularTextView tvLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescription == null) {
        break missingId;
      }

      id = R.id.ivEditPhoneNumber;
      ImageView ivEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvErrorOtpCode;
      IranSansRegularTextView tvErrorOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOtpCode == null) {
        break missingId;
      }

      id = R.id.tvTimerAuth;
      IranSansRegularTextView tvTimerAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerAuth == null) {
        break missingId;
      }

      id = R.id.tvResendCodeAuth;
      IranSansMediumTextView tvResendCodeAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeAuth == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtpCode;
      MaterialButtonMedium btnVerifyOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtpCode == null) {
        break missingId;
      }

      return new FragmentOtpBinding((LinearLayout) rootView, binding_toolbar, tvLoginDescription, ivEditPhoneNumber, otpView, tvErrorOtpCode, tvTimerAuth, tvResendCodeAuth, btnVerifyOtpCode);
    }
    // Only a break reaches this point, with id still set to the lookup that returned null; for
    // example, it is R.id.otpView if the code view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
