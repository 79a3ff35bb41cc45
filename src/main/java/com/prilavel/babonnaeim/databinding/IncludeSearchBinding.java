/*
 * Gives typed access to the include_search layout: an edit text and two text views inside a
 * LinearLayout root, with that root exposed a second time under its own field. Both inflate
 * overloads end in bind, which looks up the three children by id and casts the root for the
 * remaining field. A binding is returned only when all three lookups succeed; otherwise bind
 * throws with the first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansEditText downloadSearchEt;

  @NonNull
  public final LinearLayout noteEventSearchLl;

  @NonNull
  public final IranSansMediumTextView tvCancelSearch;

  @NonNull
  public final FontIconTextView tvClearSearch;

  private IncludeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansEditText downloadSearchEt, @NonNull LinearLayout noteEventSearchLl,
      @NonNull IranSansMediumTextView tvCancelSearch, @NonNull FontIconTextView tvClearSearch) {
    this.rootView = rootView;
    this.downloadSearchEt = downloadSearchEt;
    this.noteEventSearchLl = noteEventSearchLl;
    this.tvCancelSearch = tvCancelSearch;
    this.tvClearSearch = tvClearSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes layout params only; addView attaches the view
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.download_search_et;
      IranSansEditText downloadSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (downloadSearchEt == null) {
        break missingId;
      }

      // noteEventSearchLl is the root cast to LinearLayout, so it is the same object that
      // getRoot() returns. It sits between two lookups but cannot break the block.
      LinearLayout noteEventSearchLl = (LinearLayout) rootView;

      id = R.id.tv_cancel_search;
      IranSansMediumTextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_clear_search;
      FontIconTextView tvClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSearch == null) {
        break missingId;
      }

      // Both this cast and the one for noteEventSearchLl assume a LinearLayout root; any other
      // type throws ClassCastException rather than the missing-view error.
      return new IncludeSearchBinding((LinearLayout) rootView, downloadSearchEt, noteEventSearchLl,
          tvCancelSearch, tvClearSearch);
    }
    // Only the three looked-up ids can reach this point. For example, if the cancel and clear
    // views are both missing, tv_cancel_search is the one named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
