/*
 * Binds the search_item_list layout, whose root is a ConstraintLayout that is also published as
 * searchListItemClMain. The inflate overloads build the tree and defer to bind. bind looks up six
 * children by id, in order, and either constructs the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.IranSansMediumButton;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Every instance comes from bind, so all seven public fields are non-null, and the fields can be
 * reused instead of searching the tree again.
 */
public final class SearchItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView: the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout searchListItemClMain;

  @NonNull
  public final IranSansMediumButton searchListItemDownloadBtn;

  /**
   * Three fields share the FontIconTextView type; they differ only by the id each was found under.
   */
  @NonNull
  public final FontIconTextView searchListItemLeftArrow;

  @NonNull
  public final FontIconTextView searchListItemMore;

  @NonNull
  public final IranSansLightTextView searchTvDetailText;

  @NonNull
  public final IranSansMediumTextView searchTvPrimaryText;

  @NonNull
  public final FontIconTextView searchTvTypeText;

  private SearchItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchListItemClMain,
      @NonNull IranSansMediumButton searchListItemDownloadBtn,
      @NonNull FontIconTextView searchListItemLeftArrow,
      @NonNull FontIconTextView searchListItemMore,
      @NonNull IranSansLightTextView searchTvDetailText,
      @NonNull IranSansMediumTextView searchTvPrimaryText,
      @NonNull FontIconTextView searchTvTypeText) {
    this.rootView = rootView;
    this.searchListItemClMain = searchListItemClMain;
    this.searchListItemDownloadBtn = searchListItemDownloadBtn;
    this.searchListItemLeftArrow = searchListItemLeftArrow;
    this.searchListItemMore = searchListItemMore;
    this.searchTvDetailText = searchTvDetailText;
    this.searchTvPrimaryText = searchTvPrimaryText;
    this.searchTvTypeText = searchTvTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static SearchItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls only the manual addView after inflating; the inflater itself is always
   * told not to attach. Passing true needs a non-null parent.
   */
  @NonNull
  public static SearchItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order download button, left arrow, more, detail text, primary text and type
   * text. So if the first two are absent, the message names search_list_item_download_btn.
   */
  @NonNull
  public static SearchItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast rather than looked up, because the wanted view is the root; a root of another class
      // throws ClassCastException before any child check.
      ConstraintLayout searchListItemClMain = (ConstraintLayout) rootView;

      id = R.id.search_list_item_download_btn;
      IranSansMediumButton searchListItemDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchListItemDownloadBtn == null) {
        break missingId;
      }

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

      id = R.id.search_tv_detail_text;
      IranSansLightTextView searchTvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (searchTvDetailText == null) {
        break missingId;
      }

      id = R.id.search_tv_primary_text;
      IranSansMediumTextView searchTvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (searchTvPrimaryText == null) {
        break missingId;
      }

      id = R.id.search_tv_type_text;
      FontIconTextView searchTvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTvTypeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Several arguments share a type, so their
      // order must follow the constructor's parameters.
      return new SearchItemListBinding((ConstraintLayout) rootView, searchListItemClMain,
          searchListItemDownloadBtn, searchListItemLeftArrow, searchListItemMore, searchTvDetailText,
          searchTvPrimaryText, searchTvTypeText);
    }
    // Runs only after a break, using the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
