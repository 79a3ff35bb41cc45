/*
 * Gives typed access to the subscription_paymnt_frgament layout, whose three children are included
 * layouts: activation, payment error and internet error. bind finds each include's root by id and
 * wraps it with that layout's own bind, so the returned holder nests three bindings. Failures can
 * come from two levels. A missing include root is reported here, while a missing view inside the
 * payment-error or internet-error layout throws from its own bind with that inner id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilavel.babonnaeim.R;

/**
 * Holds the views of subscription_paymnt_frgament. Every field is set once by bind and is never null.
 */
public final class SubscriptionPaymntFrgamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding; its views are reached through this object's fields.
   */
  @NonNull
  public final LayoutGiftActivationBinding layoutActivation;

  @NonNull
  public final LayoutGiftInternetErrorBinding layoutInternetError;

  @NonNull
  public final LayoutGiftPaymentErrorBinding layoutPaymentError;

  /**
   * The parameter order (activation, payment error, internet error) matches the lookup order in
   * bind, not the field order above.
   */
  private SubscriptionPaymntFrgamentBinding(@NonNull FrameLayout rootView, @NonNull LayoutGiftActivationBinding layoutActivation, @NonNull LayoutGiftPaymentErrorBinding layoutPaymentError, @NonNull LayoutGiftInternetErrorBinding layoutInternetError) {
    this.rootView = rootView;
    this.layoutActivation = layoutActivation;
    this.layoutPaymentError = layoutPaymentError;
    this.layoutInternetError = layoutInternetError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPaymntFrgamentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPaymntFrgamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.subscription_paymnt_frgament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPaymntFrgamentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The includes are checked one at a time, and each is bound as soon as it is found. A fault
      // inside the activation layout therefore throws before the payment-error include is even
      // looked up.
      id = R.id.layoutActivation;
      View layoutActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivation == null) {
        break missingId;
      }
      // Binding the include here makes its inner lookups run now, so any failure inside it
      // surfaces from this call.
      LayoutGiftActivationBinding binding_layoutActivation = LayoutGiftActivationBinding.bind(layoutActivation);

      id = R.id.layoutPaymentError;
      View layoutPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentError == null) {
        break missingId;
      }
      // LayoutGiftPaymentErrorBinding.bind casts this view to LinearLayout, so the include's root
      // must be one.
      LayoutGiftPaymentErrorBinding binding_layoutPaymentError = LayoutGiftPaymentErrorBinding.bind(layoutPaymentError);

      id = R.id.layoutInternetError;
      View layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }
      // Same rule for the internet-error include: its root must be a LinearLayout, and all three
      // of its inner views must be present.
      LayoutGiftInternetErrorBinding binding_layoutInternetError = LayoutGiftInternetErrorBinding.bind(layoutInternetError);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SubscriptionPaymntFrgamentBinding((FrameLayout) rootView, binding_layoutActivation, binding_layoutPaymentError, binding_layoutInternetError);
    }
    // Only the include-level ids reach this point; inner failures have already thrown from the
    // nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
