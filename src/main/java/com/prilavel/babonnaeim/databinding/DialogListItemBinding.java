/*
 * Inflates the dialog_list_item layout and exposes its radio button, checkbox, icon image and
 * title as fields. Each inflate overload inflates without attaching, optionally adds the result to
 * the parent, and hands it to bind. bind looks up the four children in order and builds the
 * binding only if all of them exist; otherwise it throws with the missing id's name.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customradiobutton.IranSansLightRadioButton;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * The constructor is private, so a binding always comes from bind with all four views present.
 */
public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansLightRadioButton radioBtn;

  @NonNull
  public final CheckBoxCustom selectCb;

  @NonNull
  public final ImageView showIconIv;

  @NonNull
  public final IranSansLightTextView titleTv;

  private DialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansLightRadioButton radioBtn, @NonNull CheckBoxCustom selectCb,
      @NonNull ImageView showIconIv, @NonNull IranSansLightTextView titleTv) {
    this.rootView = rootView;
    this.radioBtn = radioBtn;
    this.selectCb = selectCb;
    this.showIconIv = showIconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the item root; parent, when given, only decides
    // layout params.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      // Calling this with a null parent throws, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.radio_btn;
      IranSansLightRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBoxCustom selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.showIcon_iv;
      ImageView showIconIv = ViewBindings.findChildViewById(rootView, id);
      if (showIconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      IranSansLightTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        // Lookups run radio button, checkbox, icon, title. For example, a layout lacking only the
        // checkbox leaves id at R.id.select_cb and skips the remaining lookups.
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogListItemBinding((LinearLayout) rootView, radioBtn, selectCb, showIconIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resolved name of the first missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
