/*
 * Holds typed references to the fourteen child views of the layout_profile_subscription layout,
 * together with its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks each child up by id in a fixed order. It builds an instance only when all fourteen
 * are found and otherwise throws before any instance exists, so every public field of a returned
 * binding is non-null. All fields are final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.custombutton.MaterialButtonRegularWithFontIcon;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class LayoutProfileSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnLogin;

  @NonNull
  public final MaterialButtonRegularWithFontIcon btnSubscriptionErrorRetry;

  @NonNull
  public final FontIconTextView fiSubscriptionError;

  @NonNull
  public final FontIconTextView fiSubscriptionRefresh;

  /**
   * The gp fields are ConstraintLayout Group widgets, which apply visibility to all the views they
   * reference, so changing one of these shows or hides a whole section at once.
   */
  @NonNull
  public final Group gpLoginSection;

  @NonNull
  public final Group gpSubscriptionError;

  @NonNull
  public final Group gpSubscriptionSection;

  @NonNull
  public final ImageView ivLoginPattern;

  @NonNull
  public final ProgressBar pbSubscription;

  @NonNull
  public final IranSansMediumTextView tvLogin;

  @NonNull
  public final IranSansRegularTextView tvSubscriptionError;

  @NonNull
  public final IranSansRegularTextView tvSubscriptionSection;

  @NonNull
  public final View viewMargin;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Only bind calls this private constructor, and only after checking each child against null, so
   * the NonNull annotations hold for every instance.
   */
  private LayoutProfileSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnLogin,
      @NonNull MaterialButtonRegularWithFontIcon btnSubscriptionErrorRetry,
      @NonNull FontIconTextView fiSubscriptionError, @NonNull FontIconTextView fiSubscriptionRefresh,
      @NonNull Group gpLoginSection, @NonNull Group gpSubscriptionError,
      @NonNull Group gpSubscriptionSection, @NonNull ImageView ivLoginPattern,
      @NonNull ProgressBar pbSubscription, @NonNull IranSansMediumTextView tvLogin,
      @NonNull IranSansRegularTextView tvSubscriptionError,
      @NonNull IranSansRegularTextView tvSubscriptionSection, @NonNull View viewMargin,
      @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSubscriptionErrorRetry = btnSubscriptionErrorRetry;
    this.fiSubscriptionError = fiSubscriptionError;
    this.fiSubscriptionRefresh = fiSubscriptionRefresh;
    this.gpLoginSection = gpLoginSection;
    this.gpSubscriptionError = gpSubscriptionError;
    this.gpSubscriptionSection = gpSubscriptionSection;
    this.ivLoginPattern = ivLoginPattern;
    this.pbSubscription = pbSubscription;
    this.tvLogin = tvLogin;
    this.tvSubscriptionError = tvSubscriptionError;
    this.tvSubscriptionSection = tvSubscriptionSection;
    this.viewMargin = viewMargin;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Returns the same view that was handed to bind; after the no-parent inflate, this is the
   * unattached tree that the caller must place in a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build matching
    // layout params for the root, while attaching is done by hand below; when attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing, the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a break leaves the labeled block, id
   * names the first view that was not found. For example, if btnLogin is found but
   * btnSubscriptionErrorRetry is not, id is left as R.id.btnSubscriptionErrorRetry and no later
   * child is searched.
   */
  @NonNull
  public static LayoutProfileSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, and returns null when rootView is not a ViewGroup, which sends that case to the
      // missing-id path at this first check.
      MaterialButtonMedium btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSubscriptionErrorRetry;
      MaterialButtonRegularWithFontIcon btnSubscriptionErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionErrorRetry == null) {
        break missingId;
      }

      id = R.id.fiSubscriptionError;
      FontIconTextView fiSubscriptionError = ViewBindings.findChildViewById(rootView, id);
      if (fiSubscriptionError == null) {
        break missingId;
      }

      id = R.id.fiSubscriptionRefresh;
      FontIconTextView fiSubscriptionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fiSubscriptionRefresh == null) {
        break missingId;
      }

      id = R.id.gpLoginSection;
      Group gpLoginSection = ViewBindings.findChildViewById(rootView, id);
      if (gpLoginSection == null) {
        break missingId;
      }

      id = R.id.gpSubscriptionError;
      Group gpSubscriptionError = ViewBindings.findChildViewById(rootView, id);
      if (gpSubscriptionError == null) {
        break missingId;
      }

      id = R.id.gpSubscriptionSection;
      Group gpSubscriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (gpSubscriptionSection == null) {
        break missingId;
      }

      id = R.id.ivLoginPattern;
      ImageView ivLoginPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPattern == null) {
        break missingId;
      }

      id = R.id.pbSubscription;
      ProgressBar pbSubscription = ViewBindings.findChildViewById(rootView, id);
      if (pbSubscription == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      IranSansMediumTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionError;
      IranSansRegularTextView tvSubscriptionError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionError == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionSection;
      IranSansRegularTextView tvSubscriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSection == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all fourteen children were found.
      return new LayoutProfileSubscriptionBinding((ConstraintLayout) rootView, btnLogin,
          btnSubscriptionErrorRetry, fiSubscriptionError, fiSubscriptionRefresh, gpLoginSection,
          gpSubscriptionError, gpSubscriptionSection, ivLoginPattern, pbSubscription, tvLogin,
          tvSubscriptionError, tvSubscriptionSection, viewMargin, webViewContainer);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the message
    // names the view, for example ending in id/btnSubscriptionErrorRetry, instead of giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
