/*
 * Binds the item_quick_setting_sound layout to typed fields for an image, a title, a lock icon and
 * the root ConstraintLayout. inflate builds the tree and hands it to bind. bind finds the three
 * children by ID in that order and builds an immutable holder from them. The first missing child
 * ends the search with a NullPointerException that names its resource, and the root is reachable
 * both through getRoot() and through parentCl.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class ItemQuickSettingSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImageLl;

  @NonNull
  public final IranSansMediumTextView contentTitleLl;

  @NonNull
  public final FontIconTextView lockFi;

  /**
   * Refers to the same object as rootView; it is the root itself rather than a child found by ID.
   */
  @NonNull
  public final ConstraintLayout parentCl;

  private ItemQuickSettingSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImageLl, @NonNull IranSansMediumTextView contentTitleLl,
      @NonNull FontIconTextView lockFi, @NonNull ConstraintLayout parentCl) {
    this.rootView = rootView;
    this.contentImageLl = contentImageLl;
    this.contentTitleLl = contentTitleLl;
    this.lockFi = lockFi;
    this.parentCl = parentCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSettingSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it. With
   * false, parent only supplies layout parameters and the new view stays detached.
   */
  @NonNull
  public static ItemQuickSettingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_setting_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSettingSoundBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup being tried, so breaking out of this block leaves the
    // ID of the missing view for the message below.
    missingId: {
      id = R.id.contentImageLl;
      ImageView contentImageLl = ViewBindings.findChildViewById(rootView, id);
      if (contentImageLl == null) {
        break missingId;
      }

      id = R.id.contentTitleLl;
      IranSansMediumTextView contentTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleLl == null) {
        break missingId;
      }

      id = R.id.lockFi;
      FontIconTextView lockFi = ViewBindings.findChildViewById(rootView, id);
      if (lockFi == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

      return new ItemQuickSettingSoundBinding((ConstraintLayout) rootView, contentImageLl,
          contentTitleLl, lockFi, parentCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
