/*
 * Binds the gift_webview layout: a LinearLayout root holding a WebView, a SwipeRefreshLayout, a
 * ProgressBar and two included sub-layouts, errorView and header, each exposed through its own
 * binding class. Both inflate overloads lead into bind, which looks up the children in a fixed
 * order. It wraps the included views in their bindings, so callers reach their inner views as
 * errorView.x or header.x.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class GiftWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included error layout rather than the raw view; its inner views are
   * resolved by IncludeErrorMessageBinding.bind.
   */
  @NonNull
  public final IncludeErrorMessageBinding errorView;

  @NonNull
  public final ToolbarPublicBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  private GiftWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeErrorMessageBinding errorView, @NonNull ToolbarPublicBinding header,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.header = header;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but is not attached by the inflater.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.gift_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included subtree is bound as soon as it is found, before the header lookup. Any
      // exception from that nested bind therefore surfaces before the remaining ids are checked.
      IncludeErrorMessageBinding binding_errorView = IncludeErrorMessageBinding.bind(errorView);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. Only the bindings of errorView and header are
      // kept, not their raw views.
      return new GiftWebviewBinding((LinearLayout) rootView, binding_errorView, binding_header,
          progressBar, swipeRefresh, webView);
    }
    // After a break, id still holds the id of the failed lookup. For example, a missing
    // progressBar leaves id at R.id.progressBar, and swipe_refresh and webView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
