/*
 * Binds the layout_search_progress layout: a cancel button, a LottieAnimationView, a
 * CircularProgressIndicator and a count text view, all under a ConstraintLayout root that is also
 * exposed as clSearchProgressRoot. Both inflate methods lead into bind. bind looks up the four
 * children in field order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonRegular;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class LayoutSearchProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonRegular btnCancelSearch;

  /**
   * Refers to the same view as rootView and getRoot(), not to a separate child; bind fills it by
   * casting the root.
   */
  @NonNull
  public final ConstraintLayout clSearchProgressRoot;

  @NonNull
  public final LottieAnimationView laSearch;

  @NonNull
  public final CircularProgressIndicator pbSearchProgress;

  @NonNull
  public final IranSansRegularTextView tvSearchCount;

  private LayoutSearchProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonRegular btnCancelSearch,
      @NonNull ConstraintLayout clSearchProgressRoot, @NonNull LottieAnimationView laSearch,
      @NonNull CircularProgressIndicator pbSearchProgress,
      @NonNull IranSansRegularTextView tvSearchCount) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.clSearchProgressRoot = clSearchProgressRoot;
    this.laSearch = laSearch;
    this.pbSearchProgress = pbSearchProgress;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree with no parent layout params; the caller is responsible for adding
   * getRoot() to a container.
   */
  @NonNull
  public static LayoutSearchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, and the addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancelSearch;
      MaterialButtonRegular btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      // The root stands in for this field without an id lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, after btnCancelSearch has already been
      // found.
      ConstraintLayout clSearchProgressRoot = (ConstraintLayout) rootView;

      id = R.id.laSearch;
      LottieAnimationView laSearch = ViewBindings.findChildViewById(rootView, id);
      if (laSearch == null) {
        break missingId;
      }

      id = R.id.pbSearchProgress;
      CircularProgressIndicator pbSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchProgress == null) {
        break missingId;
      }

      id = R.id.tvSearchCount;
      IranSansRegularTextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      return new LayoutSearchProgressBinding((ConstraintLayout) rootView, btnCancelSearch,
          clSearchProgressRoot, laSearch, pbSearchProgress, tvSearchCount);
    }
    // For example, if btnCancelSearch and laSearch are present but pbSearchProgress is absent, id
    // is R.id.pbSearchProgress at the break, tvSearchCount is never searched, and that id's
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
