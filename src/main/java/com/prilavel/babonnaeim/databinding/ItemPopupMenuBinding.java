/*
 * Binds the item_popup_menu layout, whose root is a RelativeLayout, to an icon view and a title
 * view. inflate creates the tree and passes the root to bind, which requires both children and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ItemPopupMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPopupMenuIvIcon;

  @NonNull
  public final IranSansLightTextView itemPopupMenuTvTitle;

  private ItemPopupMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPopupMenuIvIcon,
      @NonNull IranSansLightTextView itemPopupMenuTvTitle) {
    this.rootView = rootView;
    this.itemPopupMenuIvIcon = itemPopupMenuIvIcon;
    this.itemPopupMenuTvTitle = itemPopupMenuTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the layout's parameters are resolved against it; the false flag keeps
   * inflate returning the new root, which is added to parent by hand when attachToParent is true,
   * and that case needs a non-null parent.
   */
  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, then the title. If both are missing, only the icon's ID reaches
    // the exception, because id is set before each lookup and the block exits at the first null.
    missingId: {
      id = R.id.item_popup_menu_iv_icon;
      ImageView itemPopupMenuIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupMenuIvIcon == null) {
        break missingId;
      }

      id = R.id.item_popup_menu_tv_title;
      IranSansLightTextView itemPopupMenuTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupMenuTvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemPopupMenuBinding((RelativeLayout) rootView, itemPopupMenuIvIcon,
          itemPopupMenuTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
