/*
 * Binds the item_consume_product layout, a LinearLayout root around one custom radio button, and
 * offers inflate and bind entry points that end in the same lookup. bind returns a binding only
 * when the radio button with id rbProducts is found under the root, and throws otherwise.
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
import com.prilavel.base.customview.customradiobutton.IranSansRegularRadioButton;

public final class ItemConsumeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansRegularRadioButton rbProducts;

  private ItemConsumeProductBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansRegularRadioButton rbProducts) {
    this.rootView = rootView;
    this.rbProducts = rbProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is attached through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_consume_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeProductBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // With a single lookup the block can break only on rbProducts, so this error always names that
    // id.
    missingId: {
      id = R.id.rbProducts;
      IranSansRegularRadioButton rbProducts = ViewBindings.findChildViewById(rootView, id);
      if (rbProducts == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails here with ClassCastException.
      return new ItemConsumeProductBinding((LinearLayout) rootView, rbProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
