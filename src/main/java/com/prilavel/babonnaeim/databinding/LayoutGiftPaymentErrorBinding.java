/*
 * Gives typed access to the layout_gift_payment_error layout: one message view and two buttons,
 * all held in final fields. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the root, and both finish in bind. bind resolves the text first, then the
 * try-again button, then the back button, and stops at the first one that is absent.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * Holds the views of layout_gift_payment_error. Every field is set once by bind and is never null.
 */
public final class LayoutGiftPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActiveErrorBack;

  @NonNull
  public final MaterialButton btnPaymentTryAgain;

  @NonNull
  public final IranSansRegularTextView tvErrorWhileActivateSubscription;

  private LayoutGiftPaymentErrorBinding(@NonNull LinearLayout rootView, @NonNull IranSansRegularTextView tvErrorWhileActivateSubscription, @NonNull MaterialButton btnPaymentTryAgain, @NonNull MaterialButton btnActiveErrorBack) {
    this.rootView = rootView;
    this.tvErrorWhileActivateSubscription = tvErrorWhileActivateSubscription;
    this.btnPaymentTryAgain = btnPaymentTryAgain;
    this.btnActiveErrorBack = btnActiveErrorBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root has no layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false on this call so that bind always receives the layout's own root
    // rather than the parent. Attaching is then done by hand when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_gift_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftPaymentErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If the back button is missing, for example, the break
    // leaves id equal to R.id.btnActiveErrorBack, and that name ends up in the exception.
    missingId: {
      id = R.id.tvErrorWhileActivateSubscription;
      IranSansRegularTextView tvErrorWhileActivateSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorWhileActivateSubscription == null) {
        break missingId;
      }

      id = R.id.btnPaymentTryAgain;
      MaterialButton btnPaymentTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentTryAgain == null) {
        break missingId;
      }

      id = R.id.btnActiveErrorBack;
      MaterialButton btnActiveErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveErrorBack == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; any other root
      // type throws ClassCastException here.
      return new LayoutGiftPaymentErrorBinding((LinearLayout) rootView, tvErrorWhileActivateSubscription, btnPaymentTryAgain, btnActiveErrorBack);
    }
    // The message is built only on this failure path, so a successful bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
