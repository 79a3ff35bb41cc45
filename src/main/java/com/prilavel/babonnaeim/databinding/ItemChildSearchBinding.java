/*
 * Binds the item_child_search layout, a MaterialCardView root holding two icon text views, two
 * text views and a plain View, to typed fields. The inflate overloads create the card and call
 * bind. With a parent and attachToParent false, the card gets the parent's layout params without
 * being added, which suits a caller that attaches the view later. bind checks the five children in
 * the order they are declared and throws on the first one that is absent; the card field itself
 * comes from the root.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class ItemChildSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field is the same object as the root view, because bind fills it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView searchListItemClMain;

  @NonNull
  public final FontIconTextView searchListItemLeftArrow;

  @NonNull
  public final FontIconTextView searchListItemMore;

  @NonNull
  public final IranSansRegularTextView searchTvPrimaryText;

  @NonNull
  public final IranSansMediumTextView searchTvTypeText;

  /**
   * Declared as a plain View, so any view class that carries the v_spliter id satisfies this
   * lookup.
   */
  @NonNull
  public final View vSpliter;

  private ItemChildSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView searchListItemClMain,
      @NonNull FontIconTextView searchListItemLeftArrow,
      @NonNull FontIconTextView searchListItemMore,
      @NonNull IranSansRegularTextView searchTvPrimaryText,
      @NonNull IranSansMediumTextView searchTvTypeText, @NonNull View vSpliter) {
    this.rootView = rootView;
    this.searchListItemClMain = searchListItemClMain;
    this.searchListItemLeftArrow = searchListItemLeftArrow;
    this.searchListItemMore = searchListItemMore;
    this.searchTvPrimaryText = searchTvPrimaryText;
    this.searchTvTypeText = searchTvTypeText;
    this.vSpliter = vSpliter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView and not by the inflater; that path requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child exists. No break can happen before id is first
      // set in the next step.
      MaterialCardView searchListItemClMain = (MaterialCardView) rootView;

      id = R.id.search_list_item_left_arrow;
      FontIconTextView searchListItemLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchListItemLeftArrow == null) {
        break missingId;
      }

      id = R.id.search_list_item_more;
      FontIconTextView searchListItemMore = ViewBindings.findChildViewById(rootView, id);
      if (searchListItemMore == null) {
        break missingId;
      }

      id = R.id.search_tv_primary_text;
      IranSansRegularTextView searchTvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (searchTvPrimaryText == null) {
        break missingId;
      }

      id = R.id.search_tv_type_text;
      IranSansMediumTextView searchTvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTvTypeText == null) {
        break missingId;
      }

      id = R.id.v_spliter;
      View vSpliter = ViewBindings.findChildViewById(rootView, id);
      if (vSpliter == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as searchListItemClMain, so getRoot()
      // and that field return the same card.
      return new ItemChildSearchBinding((MaterialCardView) rootView, searchListItemClMain,
          searchListItemLeftArrow, searchListItemMore, searchTvPrimaryText, searchTvTypeText,
          vSpliter);
    }
    // The message carries the resource name of the first failing lookup. For instance, if the
    // arrow view is missing, the name ends in id/search_list_item_left_arrow, and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
