/*
 * Inflates the dialog_product_consume layout, whose root is a CardView, and binds its activation
 * button, product list, description and title. The two inflate overloads share one path: inflate
 * detached, add to the parent when requested, then bind. bind finds the four children in order and
 * stops at the first missing one, turning its id into a resource name for the thrown exception.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonRegular;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * Each public field is set once, in the private constructor that only bind calls, and never
 * changes.
 */
public final class DialogProductConsumeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButtonRegular btnActivation;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final IranSansRegularTextView tvDescription;

  @NonNull
  public final IranSansMediumTextView tvTitle;

  private DialogProductConsumeBinding(@NonNull CardView rootView,
      @NonNull MaterialButtonRegular btnActivation, @NonNull RecyclerView rvProducts,
      @NonNull IranSansRegularTextView tvDescription, @NonNull IranSansMediumTextView tvTitle) {
    this.rootView = rootView;
    this.btnActivation = btnActivation;
    this.rvProducts = rvProducts;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the card without layout params from a container until it is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the card as the returned view, which bind later casts to
    // CardView.
    View root = inflater.inflate(R.layout.dialog_product_consume, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductConsumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnActivation;
      MaterialButtonRegular btnActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnActivation == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      IranSansRegularTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IranSansMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // Lookup order is button, list, description, title. For example, a layout missing both the
        // list and the title reports only R.id.rvProducts, because the block is left at the first
        // gap.
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new DialogProductConsumeBinding((CardView) rootView, btnActivation, rvProducts,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource that failed, resolved from the id held at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
