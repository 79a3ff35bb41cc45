/*
 * Binds one row of the bottom_sheet_list_item_adapter layout: a radio button, an icon text view
 * and a title text view under a ConstraintLayout root. The three-argument inflate takes a parent,
 * so the row's root layout params are built against that container while the row itself is still
 * what gets returned. bind checks the three ids in a fixed order before the private constructor
 * stores them, and throws on the first one missing.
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
import com.prilavel.base.customview.customradiobutton.IranSansRegularRadioButton;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class BottomSheetListItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row gets its own radio button, and nothing here places the rows in a shared RadioGroup.
   * Any single-choice behaviour across rows therefore has to come from code that sets the checked
   * state of each button.
   */
  @NonNull
  public final IranSansRegularRadioButton rbItem;

  @NonNull
  public final FontIconTextView tvItemIcon;

  @NonNull
  public final IranSansRegularTextView tvItemTitle;

  private BottomSheetListItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IranSansRegularRadioButton rbItem, @NonNull FontIconTextView tvItemIcon,
      @NonNull IranSansRegularTextView tvItemTitle) {
    this.rootView = rootView;
    this.rbItem = rbItem;
    this.tvItemIcon = tvItemIcon;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params suited to
    // the parent's type without adding the row. The row is then added only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.bottom_sheet_list_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (rbItem, then tvItemIcon, then tvItemTitle) decides which id the exception
    // reports. For example, a row missing both the icon and the title reports tvItemIcon.
    missingId: {
      id = R.id.rbItem;
      IranSansRegularRadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.tvItemIcon;
      FontIconTextView tvItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIcon == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      IranSansRegularTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new BottomSheetListItemAdapterBinding((ConstraintLayout) rootView, rbItem, tvItemIcon,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
