/*
 * Wraps the include_info layout, a RelativeLayout root holding an icon text view and a text view,
 * in an object with typed fields. The inflate overloads create the tree and delegate to bind,
 * which can also be used on a view tree built elsewhere. A binding is created only when both
 * children are found; otherwise bind throws and names the first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class IncludeInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontIconTextView infoFi;

  @NonNull
  public final IranSansRegularTextView infoTv;

  @NonNull
  public final RelativeLayout rlInfo;

  private IncludeInfoBinding(@NonNull RelativeLayout rootView, @NonNull FontIconTextView infoFi,
      @NonNull IranSansRegularTextView infoTv, @NonNull RelativeLayout rlInfo) {
    this.rootView = rootView;
    this.infoFi = infoFi;
    this.infoTv = infoTv;
    this.rlInfo = rlInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.info_fi;
      FontIconTextView infoFi = ViewBindings.findChildViewById(rootView, id);
      if (infoFi == null) {
        break missingId;
      }

      id = R.id.info_tv;
      IranSansRegularTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // rlInfo is the root itself rather than a looked-up child, so rlInfo and getRoot() return
      // the same object. No null check is needed because rootView is already non-null.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      return new IncludeInfoBinding((RelativeLayout) rootView, infoFi, infoTv, rlInfo);
    }
    // Only the two child lookups can break, so the message names info_fi or info_tv, whichever was
    // checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
