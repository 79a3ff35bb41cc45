/*
 * Gives typed access to the three views of the layout_gift_internet_error layout: a message text
 * and two buttons. Both inflate overloads inflate the layout unattached and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the holder, or throws naming the
 * first id it cannot find.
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
 * Holds the views of layout_gift_internet_error. Every field is set once by bind and is never null.
 */
public final class LayoutGiftInternetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInternetBack;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final IranSansRegularTextView tvErrorNoInternet;

  /**
   * Private, so bind is the only way to get an instance. The parameters come in lookup order
   * (text, try-again, back), which differs from the field declaration order.
   */
  private LayoutGiftInternetErrorBinding(@NonNull LinearLayout rootView, @NonNull IranSansRegularTextView tvErrorNoInternet, @NonNull MaterialButton btnTryAgain, @NonNull MaterialButton btnInternetBack) {
    this.rootView = rootView;
    this.tvErrorNoInternet = tvErrorNoInternet;
    this.btnTryAgain = btnTryAgain;
    this.btnInternetBack = btnInternetBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; a non-null parent still
    // lets the inflater build matching layout params. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_gift_internet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftInternetErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.tvErrorNoInternet;
      IranSansRegularTextView tvErrorNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNoInternet == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnInternetBack;
      MaterialButton btnInternetBack = ViewBindings.findChildViewById(rootView, id);
      if (btnInternetBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutGiftInternetErrorBinding((LinearLayout) rootView, tvErrorNoInternet, btnTryAgain, btnInternetBack);
    }
    // Reached only after a failed lookup. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
