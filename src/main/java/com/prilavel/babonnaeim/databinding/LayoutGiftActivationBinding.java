/*
 * Wraps a small layout that holds one text view. bind finds that view by id below the root and
 * throws if it is absent; inflate builds the layout and passes its root to bind.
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
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * Holds the views of layout_gift_activation. Every field is set once by bind and is never null.
 */
public final class LayoutGiftActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only view that is looked up. Its class is the base module's IranSansRegularTextView, so a
   * different class under this id in the layout makes bind throw a ClassCastException.
   */
  @NonNull
  public final IranSansRegularTextView tvActivateSubscription;

  private LayoutGiftActivationBinding(@NonNull LinearLayout rootView, @NonNull IranSansRegularTextView tvActivateSubscription) {
    this.rootView = rootView;
    this.tvActivateSubscription = tvActivateSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but without attaching, so the returned root is the
   * layout's own. addView then attaches it when requested, which needs a non-null parent.
   */
  @NonNull
  public static LayoutGiftActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvActivateSubscription;
      IranSansRegularTextView tvActivateSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateSubscription == null) {
        break missingId;
      }

      return new LayoutGiftActivationBinding((LinearLayout) rootView, tvActivateSubscription);
    }
    // The id here is always R.id.tvActivateSubscription, because that is the only lookup that can
    // break out of the block; the message therefore always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
