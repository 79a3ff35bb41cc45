/*
 * Holds the views of the layout_button_ok_ca layout: a RelativeLayout root with cancel, confirm
 * and neutral buttons and a custom check box. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It either returns a filled binding or throws, naming the
 * first id it could not find. Callers reach the views through the final fields and use getRoot as
 * the view to attach.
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
import com.prilavel.base.customview.custombutton.IranSansLightButton;
import com.prilavel.base.customview.custombutton.IranSansMediumButton;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;

public final class LayoutButtonOkCaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IranSansMediumButton cancelBtn;

  @NonNull
  public final IranSansMediumButton confirmBtn;

  @NonNull
  public final CheckBoxCustom layoutButtonOkCaCheckBox;

  /**
   * Same object as rootView, because bind assigns it by casting the root itself rather than by
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutButtonOkCaRlRoot;

  @NonNull
  public final IranSansLightButton neutralBtn;

  private LayoutButtonOkCaBinding(@NonNull RelativeLayout rootView,
      @NonNull IranSansMediumButton cancelBtn, @NonNull IranSansMediumButton confirmBtn,
      @NonNull CheckBoxCustom layoutButtonOkCaCheckBox,
      @NonNull RelativeLayout layoutButtonOkCaRlRoot, @NonNull IranSansLightButton neutralBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.layoutButtonOkCaCheckBox = layoutButtonOkCaCheckBox;
    this.layoutButtonOkCaRlRoot = layoutButtonOkCaRlRoot;
    this.neutralBtn = neutralBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonOkCaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonOkCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent's type, and the addView below then attaches it; attachToParent true with a
    // null parent fails on that addView call.
    View root = inflater.inflate(R.layout.layout_button_ok_ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonOkCaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      IranSansMediumButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      IranSansMediumButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.layout_button_ok_ca_check_box;
      CheckBoxCustom layoutButtonOkCaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonOkCaCheckBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      RelativeLayout layoutButtonOkCaRlRoot = (RelativeLayout) rootView;

      id = R.id.neutral_btn;
      IranSansLightButton neutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
        break missingId;
      }

      return new LayoutButtonOkCaBinding((RelativeLayout) rootView, cancelBtn, confirmBtn,
          layoutButtonOkCaCheckBox, layoutButtonOkCaRlRoot, neutralBtn);
    }
    // Reached only through a break, with id holding the last lookup tried. For example, a missing
    // neutral button is reported by its neutral_btn entry, because the three earlier lookups
    // succeeded and id was overwritten each time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
