/*
 * Binds the item_text_spinner layout to a label text view and a separator view under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which looks up the label and
 * then the separator by ID and stores both in an immutable holder. A missing child ends binding
 * with a NullPointerException carrying that child's resource name.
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
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class ItemTextSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansMediumTextView itemImageTextSpinnerLabel;

  /**
   * Typed as a plain View, so bind accepts any view class for separator_view.
   */
  @NonNull
  public final View separatorView;

  private ItemTextSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansMediumTextView itemImageTextSpinnerLabel, @NonNull View separatorView) {
    this.rootView = rootView;
    this.itemImageTextSpinnerLabel = itemImageTextSpinnerLabel;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the new root is returned; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_text_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a layout lacking both children reports
    // item_image_text_spinner_label, the first one checked.
    missingId: {
      id = R.id.item_image_text_spinner_label;
      IranSansMediumTextView itemImageTextSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageTextSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTextSpinnerBinding((LinearLayout) rootView, itemImageTextSpinnerLabel,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
