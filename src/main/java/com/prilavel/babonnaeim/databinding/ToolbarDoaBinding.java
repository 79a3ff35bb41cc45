/*
 * Gives typed access to the views of the toolbar_doa layout. Its ConstraintLayout root is stored
 * twice, as the private rootView and the public relativeLayout. inflate hands the new tree to
 * bind, which resolves each required child by id in order. bind then wraps the includeSearch
 * subtree in its own SearchBoxHeaderBinding, so callers reach those views through that nested
 * object. Any child that cannot be found ends binding with a NullPointerException naming its
 * resource.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class ToolbarDoaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView fiAutoScroll;

  @NonNull
  public final FontIconTextView fiBack;

  @NonNull
  public final FontIconTextView fiPopupMore;

  @NonNull
  public final IranSansMediumTextView fiTitleText;

  @NonNull
  public final Group groupMain;

  /**
   * A nested binding built over the included subtree, not the included View itself; the search
   * header's views are reached through this object.
   */
  @NonNull
  public final SearchBoxHeaderBinding includeSearch;

  /**
   * Same object as rootView, exposed under this field name.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ToolbarDoaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView fiAutoScroll, @NonNull FontIconTextView fiBack,
      @NonNull FontIconTextView fiPopupMore, @NonNull IranSansMediumTextView fiTitleText,
      @NonNull Group groupMain, @NonNull SearchBoxHeaderBinding includeSearch,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.fiAutoScroll = fiAutoScroll;
    this.fiBack = fiBack;
    this.fiPopupMore = fiPopupMore;
    this.fiTitleText = fiTitleText;
    this.groupMain = groupMain;
    this.includeSearch = includeSearch;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by addView when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.toolbar_doa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDoaBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to the shared local before its lookup, so a break carries the first
    // missing view's id to the throw. For example, with both fi_back and groupMain absent, only
    // fi_back is reported.
    missingId: {
      id = R.id.fi_auto_scroll;
      FontIconTextView fiAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (fiAutoScroll == null) {
        break missingId;
      }

      id = R.id.fi_back;
      FontIconTextView fiBack = ViewBindings.findChildViewById(rootView, id);
      if (fiBack == null) {
        break missingId;
      }

      id = R.id.fi_popup_more;
      FontIconTextView fiPopupMore = ViewBindings.findChildViewById(rootView, id);
      if (fiPopupMore == null) {
        break missingId;
      }

      id = R.id.fi_title_text;
      IranSansMediumTextView fiTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fiTitleText == null) {
        break missingId;
      }

      id = R.id.groupMain;
      // The declared Group type is applied to the lookup result, so a view with this id of another
      // class fails with a ClassCastException rather than reaching the null check.
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.includeSearch;
      // Found as a plain View and only then bound. Here the code checks only that the included
      // root exists; any checks on views inside it happen within SearchBoxHeaderBinding.bind.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      SearchBoxHeaderBinding binding_includeSearch = SearchBoxHeaderBinding.bind(includeSearch);

      // Taken from the root by a cast, so it needs no null check and is never the reported id.
      // Both this cast and the one below fail if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new ToolbarDoaBinding((ConstraintLayout) rootView, fiAutoScroll, fiBack, fiPopupMore,
          fiTitleText, groupMain, binding_includeSearch, relativeLayout);
    }
    // For example, a missing groupMain leaves id at R.id.groupMain, and getResourceName expands it
    // into the full package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
