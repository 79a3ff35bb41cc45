/*
 * Binds the favorite video screen's LinearLayout root to a progress bar, a WebView and an included
 * error-message layout held as an IncludeErrorMessageBinding. The root is also exposed as
 * frgFavoriteVideoLlRoot. The three children are found by id in that order, and bind throws,
 * naming the first one it cannot find. Both inflate overloads use the frg_favorite_video layout
 * and end in bind.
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

public final class FrgFavoriteVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a lookup: bind assigns the root view itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout frgFavoriteVideoLlRoot;

  @NonNull
  public final ProgressBar frgFavoriteVideoProgressbar;

  @NonNull
  public final IncludeErrorMessageBinding frgFavoriteVideoViewInternetError;

  @NonNull
  public final WebView frgFavoriteVideoWebView;

  private FrgFavoriteVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frgFavoriteVideoLlRoot,
      @NonNull ProgressBar frgFavoriteVideoProgressbar,
      @NonNull IncludeErrorMessageBinding frgFavoriteVideoViewInternetError,
      @NonNull WebView frgFavoriteVideoWebView) {
    this.rootView = rootView;
    this.frgFavoriteVideoLlRoot = frgFavoriteVideoLlRoot;
    this.frgFavoriteVideoProgressbar = frgFavoriteVideoProgressbar;
    this.frgFavoriteVideoViewInternetError = frgFavoriteVideoViewInternetError;
    this.frgFavoriteVideoWebView = frgFavoriteVideoWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the LinearLayout root that bind
    // casts. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_favorite_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgFavoriteVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not with the missing-id message.
      LinearLayout frgFavoriteVideoLlRoot = (LinearLayout) rootView;

      id = R.id.frg_favorite_video_progressbar;
      ProgressBar frgFavoriteVideoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (frgFavoriteVideoProgressbar == null) {
        break missingId;
      }

      id = R.id.frg_favorite_video_view_internet_error;
      // The included layout's root must exist before it can be wrapped, so the null check comes
      // first.
      View frgFavoriteVideoViewInternetError = ViewBindings.findChildViewById(rootView, id);
      if (frgFavoriteVideoViewInternetError == null) {
        break missingId;
      }
      IncludeErrorMessageBinding binding_frgFavoriteVideoViewInternetError = IncludeErrorMessageBinding.bind(frgFavoriteVideoViewInternetError);

      id = R.id.frg_favorite_video_web_view;
      WebView frgFavoriteVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (frgFavoriteVideoWebView == null) {
        break missingId;
      }

      return new FrgFavoriteVideoBinding((LinearLayout) rootView, frgFavoriteVideoLlRoot,
          frgFavoriteVideoProgressbar, binding_frgFavoriteVideoViewInternetError,
          frgFavoriteVideoWebView);
    }
    // Example: with the progress bar absent, id is still R.id.frg_favorite_video_progressbar, no
    // further ids are searched, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
