/*
 * Gives typed access to the eight child views of the bottom_sheet_custom layout: two buttons with
 * a Space between them, a content FrameLayout, a divider, a close icon, a header image and a
 * title. Callers obtain an instance from either inflate overload, or from bind on a view that is
 * already inflated. Both paths end in bind, which checks every id before the private constructor
 * runs. Because of that order, a binding never holds a null field.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class BottomSheetCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnCancel;

  @NonNull
  public final MaterialButtonMedium btnConfirm;

  @NonNull
  public final Space btnSpace;

  /**
   * Because this is a FrameLayout, views added to it stack on top of one another unless each is
   * given its own gravity or margins.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FontIconTextView fiClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final IranSansMediumTextView tvTitle;

  private BottomSheetCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnCancel, @NonNull MaterialButtonMedium btnConfirm,
      @NonNull Space btnSpace, @NonNull FrameLayout contentContainer,
      @NonNull MaterialDivider divider, @NonNull FontIconTextView fiClose,
      @NonNull ImageView ivHeader, @NonNull IranSansMediumTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSpace = btnSpace;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.fiClose = fiClose;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build the root's layout params from, so
    // the XML layout attributes on the root are not applied until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the inflated view as the
    // return value. Inflating with true would return the parent instead, and bind's
    // ConstraintLayout cast would then fail.
    View root = inflater.inflate(com.prilavel.babonnaeim.R.layout.bottom_sheet_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first miss, so the exception names only
    // the first absent view. For example, with both btnSpace and tvTitle missing, the message
    // names btnSpace.
    missingId: {
      id = R.id.btnCancel;
      MaterialButtonMedium btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButtonMedium btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSpace;
      Space btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById is generic, so the declared type of each local decides the cast. An id
      // that points at a different view class fails with ClassCastException at this assignment,
      // not later in the caller.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fiClose;
      FontIconTextView fiClose = ViewBindings.findChildViewById(rootView, id);
      if (fiClose == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IranSansMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast must match the ConstraintLayout type that getRoot returns, so the layout's
      // top element has to be a ConstraintLayout.
      return new BottomSheetCustomBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnSpace, contentContainer, divider, fiClose, ivHeader, tvTitle);
    }
    // getResourceName gives the full name, such as com.prilavel.babonnaeim:id/tvTitle, so the
    // message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
