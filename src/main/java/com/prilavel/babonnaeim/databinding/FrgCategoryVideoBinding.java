/*
 * Binds the category video screen's LinearLayout root to a progress bar, a WebView and an included
 * error-message layout wrapped in IncludeErrorMessageBinding. bind exposes the root a second time
 * as frgCategoryVideoLlRoot. It checks the three child ids in order and throws, naming the first
 * one missing. inflate passes the frg_category_video layout to the same bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class FrgCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout frgCategoryVideoLlRoot;

  @NonNull
  public final ProgressBar frgCategoryVideoProgressbar;

  @NonNull
  public final IncludeErrorMessageBinding frgCategoryVideoViewInternetError;

  @NonNull
  public final WebView frgCategoryVideoWebView;

  private FrgCategoryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frgCategoryVideoLlRoot,
      @NonNull ProgressBar frgCategoryVideoProgressbar,
      @NonNull IncludeErrorMessageBinding frgCategoryVideoViewInternetError,
      @NonNull WebView frgCategoryVideoWebView) {
    this.rootView = rootView;
    this.frgCategoryVideoLlRoot = frgCategoryVideoLlRoot;
    this.frgCategoryVideoProgressbar = frgCategoryVideoProgressbar;
    this.frgCategoryVideoViewInternetError = frgCategoryVideoViewInternetError;
    this.frgCategoryVideoWebView = frgCategoryVideoWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attachment happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCategoryVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is taken from the cast root before any id is assigned. A root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      LinearLayout frgCategoryVideoLlRoot = (LinearLayout) rootView;

      id = R.id.frg_category_video_progressbar;
      ProgressBar frgCategoryVideoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (frgCategoryVideoProgressbar == null) {
        break missingId;
      }

      id = R.id.frg_category_video_view_internet_error;
      // Found as a plain View and then wrapped, so the nested binding's bind receives the included
      // layout's root.
      View frgCategoryVideoViewInternetError = ViewBindings.findChildViewById(rootView, id);
      if (frgCategoryVideoViewInternetError == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view passes the null check, before the web view
      // is looked up.
      IncludeErrorMessageBinding binding_frgCategoryVideoViewInternetError = IncludeErrorMessageBinding.bind(frgCategoryVideoViewInternetError);

      id = R.id.frg_category_video_web_view;
      WebView frgCategoryVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (frgCategoryVideoWebView == null) {
        break missingId;
      }

      return new FrgCategoryVideoBinding((LinearLayout) rootView, frgCategoryVideoLlRoot,
          frgCategoryVideoProgressbar, binding_frgCategoryVideoViewInternetError,
          frgCategoryVideoWebView);
    }
    // Example: if only the web view is missing, id holds R.id.frg_category_video_web_view and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
