/*
 * Holds typed references to the RecyclerView and the title text of the bottom_sheet_list layout,
 * whose root is a LinearLayout rather than a ConstraintLayout. The inflate methods create the view
 * tree, and bind resolves both children by id. The private constructor runs only when both
 * children exist; a missing id surfaces as a NullPointerException that names the resource.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here sets an adapter or a layout manager on this RecyclerView, so the caller must
   * supply both before it can show any items.
   */
  @NonNull
  public final RecyclerView rvListOfItems;

  @NonNull
  public final IranSansMediumTextView tvTitle;

  private BottomSheetListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListOfItems, @NonNull IranSansMediumTextView tvTitle) {
    this.rootView = rootView;
    this.rvListOfItems = rvListOfItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvListOfItems;
      RecyclerView rvListOfItems = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IranSansMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is to LinearLayout because getRoot is typed that way; a layout with any other
      // root type fails here.
      return new BottomSheetListBinding((LinearLayout) rootView, rvListOfItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
