/*
 * Binds the item_parent_search layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up four required child views by ID and stores
 * them with the root in a new immutable instance. The root ConstraintLayout is exposed twice,
 * through getRoot() and through groupItem. If any required child is absent, bind stops at the
 * first missing one and throws a NullPointerException naming its resource.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class ItemParentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking it up by
   * ID.
   */
  @NonNull
  public final ConstraintLayout groupItem;

  @NonNull
  public final FontIconTextView searchGroupImage;

  @NonNull
  public final IranSansLightTextView searchGroupTitleText;

  @NonNull
  public final IranSansRegularTextView tvSeeAll;

  @NonNull
  public final AppCompatImageView view;

  private ItemParentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupItem, @NonNull FontIconTextView searchGroupImage,
      @NonNull IranSansLightTextView searchGroupTitleText,
      @NonNull IranSansRegularTextView tvSeeAll, @NonNull AppCompatImageView view) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.searchGroupImage = searchGroupImage;
    this.searchGroupTitleText = searchGroupTitleText;
    this.tvSeeAll = tvSeeAll;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with the parent only to resolve its layout parameters and without
   * attaching, so inflate returns the new root rather than the parent. Attaching is then done
   * explicitly, and attachToParent true needs a non-null parent because parent.addView is called
   * on it.
   */
  @NonNull
  public static ItemParentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentSearchBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup fails and the block is left, id still
    // holds the missing view's ID for the error message; a missing tvSeeAll, for example, leaves
    // id equal to R.id.tvSeeAll.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout groupItem = (ConstraintLayout) rootView;

      id = R.id.search_group_image;
      FontIconTextView searchGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupImage == null) {
        break missingId;
      }

      id = R.id.search_group_title_text;
      IranSansLightTextView searchGroupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupTitleText == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      IranSansRegularTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.view;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemParentSearchBinding((ConstraintLayout) rootView, groupItem, searchGroupImage,
          searchGroupTitleText, tvSeeAll, view);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
