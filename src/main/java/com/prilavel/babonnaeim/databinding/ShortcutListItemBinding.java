/*
 * Binds the shortcut_list_item layout, a LinearLayout root holding an icon view and a title, and
 * checks that both children exist before building the binding.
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
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ShortcutListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontIconTextView showIconIv;

  @NonNull
  public final IranSansLightTextView titleTv;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ShortcutListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontIconTextView showIconIv, @NonNull IranSansLightTextView titleTv) {
    this.rootView = rootView;
    this.showIconIv = showIconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters without adding the root
    // twice. The addView below does the attaching when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.shortcut_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * showIcon_iv is checked before title_tv, so the exception names showIcon_iv if both are
   * missing. No field here aliases the root.
   */
  @NonNull
  public static ShortcutListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.showIcon_iv;
      FontIconTextView showIconIv = ViewBindings.findChildViewById(rootView, id);
      if (showIconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      IranSansLightTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a missing child is reported before a wrong root
      // class would be.
      return new ShortcutListItemBinding((LinearLayout) rootView, showIconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
