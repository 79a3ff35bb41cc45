/*
 * View binding for bottomsheet_doa_long_press: a LinearLayout root holding a title text view and
 * three row containers for copy, remind and share. bind resolves the four children by id in field
 * order and stops at the first one missing, throwing with its resource name. The inflate overloads
 * build the layout and route through bind, so a binding exists only when every view was found.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class BottomsheetDoaLongPressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout longPressCopy;

  @NonNull
  public final LinearLayout longPressRemind;

  @NonNull
  public final LinearLayout longPressShare;

  /**
   * findChildViewById is generic, so the assignment casts implicitly; a view of another class
   * under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final IranSansLightTextView tvTitle;

  private BottomsheetDoaLongPressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout longPressCopy, @NonNull LinearLayout longPressRemind,
      @NonNull LinearLayout longPressShare, @NonNull IranSansLightTextView tvTitle) {
    this.rootView = rootView;
    this.longPressCopy = longPressCopy;
    this.longPressRemind = longPressRemind;
    this.longPressShare = longPressShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDoaLongPressBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the id that failed, and the code after the block uses it to
    // build the message.
    missingId: {
      id = R.id.longPressCopy;
      LinearLayout longPressCopy = ViewBindings.findChildViewById(rootView, id);
      if (longPressCopy == null) {
        break missingId;
      }

      id = R.id.longPressRemind;
      LinearLayout longPressRemind = ViewBindings.findChildViewById(rootView, id);
      if (longPressRemind == null) {
        break missingId;
      }

      id = R.id.longPressShare;
      LinearLayout longPressShare = ViewBindings.findChildViewById(rootView, id);
      if (longPressShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IranSansLightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, and a different root type fails here even when
      // all four children were found.
      return new BottomsheetDoaLongPressBinding((LinearLayout) rootView, longPressCopy,
          longPressRemind, longPressShare, tvTitle);
    }
    // Resolves the numeric id to its resource name, so the exception names the missing view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomsheetDoaLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a parent are not applied and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDoaLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, and attachToParent true then adds the view through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_doa_long_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
