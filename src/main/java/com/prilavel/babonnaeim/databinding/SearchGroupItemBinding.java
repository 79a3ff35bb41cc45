/*
 * Binds the search_group_item layout. Its RelativeLayout root is exposed as both rootView and
 * groupItem, and bind checks that the image and title children exist before building the binding.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class SearchGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout groupItem;

  @NonNull
  public final ImageView searchGroupImage;

  @NonNull
  public final IranSansLightTextView searchGroupTitleText;

  private SearchGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupItem, @NonNull ImageView searchGroupImage,
      @NonNull IranSansLightTextView searchGroupTitleText) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.searchGroupImage = searchGroupImage;
    this.searchGroupTitleText = searchGroupTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. When attachToParent is true, the root is added to parent
   * by hand, so parent must then be non-null.
   */
  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks search_group_image, then search_group_title_text. If both are absent, the exception
   * names only search_group_image, because the first failure ends the block.
   */
  @NonNull
  public static SearchGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout groupItem = (RelativeLayout) rootView;

      id = R.id.search_group_image;
      ImageView searchGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupImage == null) {
        break missingId;
      }

      id = R.id.search_group_title_text;
      IranSansLightTextView searchGroupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupTitleText == null) {
        break missingId;
      }

      return new SearchGroupItemBinding((RelativeLayout) rootView, groupItem, searchGroupImage,
          searchGroupTitleText);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
