/*
 * Holds typed references to the views of the dratalor layout, whose root is a LinearLayout.
 * inflate builds the tree and hands its root to bind, which finds each required view by id in
 * field order. bind passes an included section's view to that section's own bind as soon as it is
 * found, and throws a NullPointerException naming the first id that is missing. The public
 * linearLayout field is the root itself.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Binds R.layout.dratalor. Two entries, dratalorListSearch and header, are nested bindings of
 * included layouts rather than plain views.
 */
public final class DratalorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeSearchBinding dratalorListSearch;

  /**
   * Typed only as View, so the separator may be any widget class.
   */
  @NonNull
  public final View dratalorSeparator;

  @NonNull
  public final ToolbarPublicBinding header;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llShowAamalRooz;

  @NonNull
  public final IranSansMediumTextView searchTv;

  @NonNull
  public final RecyclerView treeRecycler;

  @NonNull
  public final IranSansLightTextView tvShowAamalRooz;

  private DratalorBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchBinding dratalorListSearch, @NonNull View dratalorSeparator,
      @NonNull ToolbarPublicBinding header, @NonNull RecyclerView itemRecyclerView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llShowAamalRooz,
      @NonNull IranSansMediumTextView searchTv, @NonNull RecyclerView treeRecycler,
      @NonNull IranSansLightTextView tvShowAamalRooz) {
    this.rootView = rootView;
    this.dratalorListSearch = dratalorListSearch;
    this.dratalorSeparator = dratalorSeparator;
    this.header = header;
    this.itemRecyclerView = itemRecyclerView;
    this.linearLayout = linearLayout;
    this.llShowAamalRooz = llShowAamalRooz;
    this.searchTv = searchTv;
    this.treeRecycler = treeRecycler;
    this.tvShowAamalRooz = tvShowAamalRooz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DratalorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DratalorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here too, false keeps the inflated root as the return value and parent only supplies
    // LayoutParams. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dratalor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DratalorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dratalor_list_search;
      View dratalorListSearch = ViewBindings.findChildViewById(rootView, id);
      if (dratalorListSearch == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups. Only the include's root was
      // checked above, so anything that bind throws surfaces ahead of any later missing id in this
      // layout.
      IncludeSearchBinding binding_dratalorListSearch = IncludeSearchBinding.bind(dratalorListSearch);

      id = R.id.dratalor_separator;
      View dratalorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dratalorSeparator == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById only searches below
      // rootView. A root of another class throws ClassCastException here, outside the missing-view
      // path.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.llShowAamalRooz;
      LinearLayout llShowAamalRooz = ViewBindings.findChildViewById(rootView, id);
      if (llShowAamalRooz == null) {
        break missingId;
      }

      id = R.id.search_tv;
      IranSansMediumTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tree_recycler;
      RecyclerView treeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (treeRecycler == null) {
        break missingId;
      }

      id = R.id.tvShowAamalRooz;
      IranSansLightTextView tvShowAamalRooz = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAamalRooz == null) {
        break missingId;
      }

      // Runs only after every lookup and both nested binds succeeded; linearLayout and the private
      // rootView are the same object.
      return new DratalorBinding((LinearLayout) rootView, binding_dratalorListSearch, dratalorSeparator,
          binding_header, itemRecyclerView, linearLayout, llShowAamalRooz, searchTv, treeRecycler,
          tvShowAamalRooz);
    }
    // id still holds the lookup that failed. For example, it is R.id.search_tv when that view is
    // absent but the earlier ones were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
