/*
 * Binds the counter screen's ConstraintLayout root to a panel, three image views, two animation
 * views, three text views and a view named vCounting. bind resolves each of these by id in
 * declaration order. The exception is clRoot, which is the root itself. bind throws on the first
 * id it cannot find. inflate feeds the fragment_zekr_counter layout into the same bind, so every
 * instance holds all of these views non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class FragmentZekrCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountPanel;

  /**
   * Holds the same object as rootView, so clRoot and getRoot reach one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LottieAnimationView laTasbih;

  @NonNull
  public final LottieAnimationView lavTour;

  @NonNull
  public final TextView tvContent;

  /**
   * The view found under each id must be of the declared type. The generic lookup result is cast
   * on assignment, so a view of another type fails with ClassCastException there, not with the
   * missing-view message.
   */
  @NonNull
  public final IranSansMediumTextView tvReadCount;

  @NonNull
  public final IranSansLightTextView tvTotalCount;

  @NonNull
  public final View vCounting;

  private FragmentZekrCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountPanel, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackground, @NonNull ImageView ivEdit, @NonNull ImageView ivReset,
      @NonNull LottieAnimationView laTasbih, @NonNull LottieAnimationView lavTour,
      @NonNull TextView tvContent, @NonNull IranSansMediumTextView tvReadCount,
      @NonNull IranSansLightTextView tvTotalCount, @NonNull View vCounting) {
    this.rootView = rootView;
    this.clCountPanel = clCountPanel;
    this.clRoot = clRoot;
    this.ivBackground = ivBackground;
    this.ivEdit = ivEdit;
    this.ivReset = ivReset;
    this.laTasbih = laTasbih;
    this.lavTour = lavTour;
    this.tvContent = tvContent;
    this.tvReadCount = tvReadCount;
    this.tvTotalCount = tvTotalCount;
    this.vCounting = vCounting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZekrCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZekrCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, which bind casts
    // to ConstraintLayout. Attaching afterwards through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_zekr_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZekrCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clCountPanel;
      ConstraintLayout clCountPanel = ViewBindings.findChildViewById(rootView, id);
      if (clCountPanel == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so id still holds R.id.clCountPanel here. This
      // step can fail only through the cast, which throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.laTasbih;
      LottieAnimationView laTasbih = ViewBindings.findChildViewById(rootView, id);
      if (laTasbih == null) {
        break missingId;
      }

      id = R.id.lavTour;
      LottieAnimationView lavTour = ViewBindings.findChildViewById(rootView, id);
      if (lavTour == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      IranSansMediumTextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      IranSansLightTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.vCounting;
      // vCounting is bound as a plain View, so a view of any type under this id satisfies the
      // lookup.
      View vCounting = ViewBindings.findChildViewById(rootView, id);
      if (vCounting == null) {
        break missingId;
      }

      return new FragmentZekrCounterBinding((ConstraintLayout) rootView, clCountPanel, clRoot,
          ivBackground, ivEdit, ivReset, laTasbih, lavTour, tvContent, tvReadCount, tvTotalCount,
          vCounting);
    }
    // Example: if ivEdit is absent, the clCountPanel and ivBackground lookups pass, id holds
    // R.id.ivEdit, and none of the later views are searched before this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
