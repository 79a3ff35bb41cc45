/*
 * Gives typed access to the fragment_dratalor_list view tree: a search include, a toolbar include,
 * two separate RecyclerViews, a separator, and a text row. inflate builds the tree and passes its
 * root to bind. bind resolves each child by id, wrapping the two includes in nested bindings as it
 * goes. If any required child is absent, bind throws a NullPointerException that names the first
 * missing id, and no binding is returned.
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
 * Typed view holder for the fragment_dratalor_list layout. It holds two included layouts as nested
 * bindings, and the root LinearLayout twice.
 */
public final class FragmentDratalorListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also places in linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the included search view. Its own child checks run when bind
   * reaches it, before the later lookups here.
   */
  @NonNull
  public final IncludeSearchBinding dratalorListSearch;

  @NonNull
  public final View dratalorSeparator;

  /**
   * Nested binding for the included toolbar, resolved from the view with id includeToolbar.
   */
  @NonNull
  public final ToolbarPublicNewBinding includeToolbar;

  /**
   * One of two RecyclerViews in this layout. This one is found by item_recycler_view and the other
   * by tree_recycler, so each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Filled by a cast in bind rather than an id lookup, so it can never cause the missing-view
   * error.
   */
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

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private FragmentDratalorListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchBinding dratalorListSearch, @NonNull View dratalorSeparator,
      @NonNull ToolbarPublicNewBinding includeToolbar, @NonNull RecyclerView itemRecyclerView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llShowAamalRooz,
      @NonNull IranSansMediumTextView searchTv, @NonNull RecyclerView treeRecycler,
      @NonNull IranSansLightTextView tvShowAamalRooz) {
    this.rootView = rootView;
    this.dratalorListSearch = dratalorListSearch;
    this.dratalorSeparator = dratalorSeparator;
    this.includeToolbar = includeToolbar;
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
  public static FragmentDratalorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDratalorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The optional parent only shapes the layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_dratalor_list, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order. The first absent one ends the lookup, so later
   * ids are never checked in that call.
   */
  @NonNull
  public static FragmentDratalorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dratalor_list_search;
      View dratalorListSearch = ViewBindings.findChildViewById(rootView, id);
      if (dratalorListSearch == null) {
        break missingId;
      }
      // May throw for a view missing inside the included search layout, before the separator and
      // the toolbar are looked up.
      IncludeSearchBinding binding_dratalorListSearch = IncludeSearchBinding.bind(dratalorListSearch);

      id = R.id.dratalor_separator;
      View dratalorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dratalorSeparator == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_includeToolbar = ToolbarPublicNewBinding.bind(includeToolbar);

      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a LinearLayout. This happens
      // in the middle of the lookups, before llShowAamalRooz is checked.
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

      // Final lookup. Passing this check means all eight id lookups and both nested binds
      // succeeded.
      id = R.id.tvShowAamalRooz;
      IranSansLightTextView tvShowAamalRooz = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAamalRooz == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and linearLayout end up holding the same
      // object.
      return new FragmentDratalorListBinding((LinearLayout) rootView, binding_dratalorListSearch,
          dratalorSeparator, binding_includeToolbar, itemRecyclerView, linearLayout,
          llShowAamalRooz, searchTv, treeRecycler, tvShowAamalRooz);
    }
    // For example, if tree_recycler is absent, id holds R.id.tree_recycler at the break, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
