/*
 * Binds the filter_layout layout: its LinearLayout root and the RecyclerView inside it with id
 * filter_rv_item. Both inflate overloads end in bind, which finds the RecyclerView once and stores
 * it beside the root, so callers reach both views without further lookups.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRvItem;

  private FilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRvItem) {
    this.rootView = rootView;
    this.filterRvItem = filterRvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.filter_rv_item;
      // The search covers only the root's children and their descendants; a root that is not a
      // ViewGroup yields null and is reported as a missing filter_rv_item.
      RecyclerView filterRvItem = ViewBindings.findChildViewById(rootView, id);
      if (filterRvItem == null) {
        break missingId;
      }

      return new FilterLayoutBinding((LinearLayout) rootView, filterRvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
