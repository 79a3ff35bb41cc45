/*
 * Wraps an inflated support message row so callers reach its date-time and message text views
 * without searching the tree themselves. inflate builds the row from the layout and hands it to
 * bind. bind looks both views up once, in a fixed order, and either returns a binding holding them
 * or throws, naming the first id it could not find.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Binds support_message_item_layout, a ConstraintLayout root with 2 required descendant views.
 */
public final class SupportMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IranSansLightTextView tvDateTime;

  @NonNull
  public final IranSansLightTextView tvSupportMessage;

  private SupportMessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IranSansLightTextView tvDateTime,
      @NonNull IranSansLightTextView tvSupportMessage) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvSupportMessage = tvSupportMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params come from it. Attaching is done by hand
    // below, so calling with attachToParent true and a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.support_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportMessageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched. Breaking out of the labeled block on the first miss
    // leaves it there, so a row lacking tv_support_message reports the resource name of
    // R.id.tv_support_message, not tvDateTime's.
    missingId: {
      id = R.id.tvDateTime;
      IranSansLightTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_support_message;
      IranSansLightTextView tvSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SupportMessageItemLayoutBinding((ConstraintLayout) rootView, tvDateTime, tvSupportMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
