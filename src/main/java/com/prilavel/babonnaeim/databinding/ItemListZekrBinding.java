/*
 * Binds the item_list_zekr layout, a ConstraintLayout root with nine child views, to typed public
 * fields. Both inflate overloads inflate the layout and hand it to bind, which can also take a
 * tree inflated elsewhere. bind looks up the nine ids one after another, and each must exist under
 * the root; it then builds the binding with the root cast to ConstraintLayout. If any id is
 * absent, bind stops at the first one and throws, and later ids are not checked.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class ItemListZekrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView fitArrowLeft;

  @NonNull
  public final FontIconTextView fitMenu;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final IranSansRegularTextView tvDate;

  @NonNull
  public final IranSansRegularTextView tvIntention;

  @NonNull
  public final IranSansMediumTextView tvReadCount;

  @NonNull
  public final IranSansMediumTextView tvTitle;

  @NonNull
  public final IranSansRegularTextView tvTotalCount;

  /**
   * The view with id vDivider must be a TextView or a subclass, because the lookup result is
   * assigned to this type.
   */
  @NonNull
  public final TextView vDivider;

  private ItemListZekrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView fitArrowLeft, @NonNull FontIconTextView fitMenu,
      @NonNull ImageView ivReminder, @NonNull IranSansRegularTextView tvDate,
      @NonNull IranSansRegularTextView tvIntention, @NonNull IranSansMediumTextView tvReadCount,
      @NonNull IranSansMediumTextView tvTitle, @NonNull IranSansRegularTextView tvTotalCount,
      @NonNull TextView vDivider) {
    this.rootView = rootView;
    this.fitArrowLeft = fitArrowLeft;
    this.fitMenu = fitMenu;
    this.ivReminder = ivReminder;
    this.tvDate = tvDate;
    this.tvIntention = tvIntention;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListZekrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListZekrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_zekr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListZekrBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The order of lookups decides which id is reported. For example, if tvDate and tvTitle are
    // both absent, tvDate comes earlier and is the one named.
    missingId: {
      // findChildViewById returns a generic View type that is cast on assignment, so a child with
      // the right id but the wrong class fails with ClassCastException rather than with the
      // missing-view error.
      id = R.id.fitArrowLeft;
      FontIconTextView fitArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (fitArrowLeft == null) {
        break missingId;
      }

      id = R.id.fitMenu;
      FontIconTextView fitMenu = ViewBindings.findChildViewById(rootView, id);
      if (fitMenu == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.tvDate;
      IranSansRegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIntention;
      IranSansRegularTextView tvIntention = ViewBindings.findChildViewById(rootView, id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      IranSansMediumTextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IranSansMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      IranSansRegularTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.vDivider;
      TextView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This is reached only after all nine lookups return non-null. The ConstraintLayout cast is
      // the last check, so a wrong root type is found only after every child has been resolved.
      return new ItemListZekrBinding((ConstraintLayout) rootView, fitArrowLeft, fitMenu,
          ivReminder, tvDate, tvIntention, tvReadCount, tvTitle, tvTotalCount, vDivider);
    }
    // This turns the failing id into its full resource name, so a missing ivReminder produces a
    // message whose name ends in id/ivReminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
