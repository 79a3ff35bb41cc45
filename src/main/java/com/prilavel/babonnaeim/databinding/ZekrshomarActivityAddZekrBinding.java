/*
 * Binds the zekrshomar_activity_add__zekr layout, which holds eleven views under a LinearLayout
 * root: a CheckBoxCustom, two IranSansEditText inputs, two ImageViews, a Spinner and five
 * IranSansLightTextViews. Either inflate method builds the view tree from that layout and hands
 * its root to bind. Bind resolves the children one after another in the order the fields are
 * declared and feeds them to the private constructor. Because each field is final and non-null, a
 * binding exists only when all eleven ids resolved, and the first failed lookup ends bind with a
 * NullPointerException naming that id's resource.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ZekrshomarActivityAddZekrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxCustom addZekrChVibra;

  @NonNull
  public final IranSansEditText addZekrEtMaxNumber;

  @NonNull
  public final IranSansEditText addZekrEtNiyat;

  @NonNull
  public final ImageView addZekrIvConfirm;

  @NonNull
  public final ImageView addZekrIvZekrNameAdd;

  @NonNull
  public final Spinner addZekrSpZekrName;

  @NonNull
  public final IranSansLightTextView addZekrTvMaxDetail;

  @NonNull
  public final IranSansLightTextView addZekrTvMaxNumber;

  @NonNull
  public final IranSansLightTextView addZekrTvNiyat;

  @NonNull
  public final IranSansLightTextView addZekrTvVibra;

  @NonNull
  public final IranSansLightTextView addZekrTvZekrName;

  /**
   * Private, so bind is the only way to construct a binding, and its argument order must line up
   * with the lookups in bind.
   */
  private ZekrshomarActivityAddZekrBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxCustom addZekrChVibra, @NonNull IranSansEditText addZekrEtMaxNumber,
      @NonNull IranSansEditText addZekrEtNiyat, @NonNull ImageView addZekrIvConfirm,
      @NonNull ImageView addZekrIvZekrNameAdd, @NonNull Spinner addZekrSpZekrName,
      @NonNull IranSansLightTextView addZekrTvMaxDetail,
      @NonNull IranSansLightTextView addZekrTvMaxNumber,
      @NonNull IranSansLightTextView addZekrTvNiyat, @NonNull IranSansLightTextView addZekrTvVibra,
      @NonNull IranSansLightTextView addZekrTvZekrName) {
    this.rootView = rootView;
    this.addZekrChVibra = addZekrChVibra;
    this.addZekrEtMaxNumber = addZekrEtMaxNumber;
    this.addZekrEtNiyat = addZekrEtNiyat;
    this.addZekrIvConfirm = addZekrIvConfirm;
    this.addZekrIvZekrNameAdd = addZekrIvZekrNameAdd;
    this.addZekrSpZekrName = addZekrSpZekrName;
    this.addZekrTvMaxDetail = addZekrTvMaxDetail;
    this.addZekrTvMaxNumber = addZekrTvMaxNumber;
    this.addZekrTvNiyat = addZekrTvNiyat;
    this.addZekrTvVibra = addZekrTvVibra;
    this.addZekrTvZekrName = addZekrTvZekrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZekrshomarActivityAddZekrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZekrshomarActivityAddZekrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from that parent. The
    // root is added to it only below, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zekrshomar_activity_add__zekr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZekrshomarActivityAddZekrBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step records the id before looking it up, so a break at any step leaves id naming the
    // view that was missing, and the exception below reads it.
    missingId: {
      id = R.id.add_zekr_ch_vibra;
      CheckBoxCustom addZekrChVibra = ViewBindings.findChildViewById(rootView, id);
      if (addZekrChVibra == null) {
        break missingId;
      }

      id = R.id.add_zekr_et_max_number;
      IranSansEditText addZekrEtMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (addZekrEtMaxNumber == null) {
        break missingId;
      }

      id = R.id.add_zekr_et_niyat;
      IranSansEditText addZekrEtNiyat = ViewBindings.findChildViewById(rootView, id);
      if (addZekrEtNiyat == null) {
        break missingId;
      }

      id = R.id.add_zekr_iv_confirm;
      ImageView addZekrIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (addZekrIvConfirm == null) {
        break missingId;
      }

      id = R.id.add_zekr_iv_zekr_name_add;
      ImageView addZekrIvZekrNameAdd = ViewBindings.findChildViewById(rootView, id);
      if (addZekrIvZekrNameAdd == null) {
        break missingId;
      }

      id = R.id.add_zekr_sp_zekr_name;
      // This lookup, like the others, relies on the generic return type: a view found under this
      // id but of another class throws ClassCastException on assignment instead of reaching the
      // null check.
      Spinner addZekrSpZekrName = ViewBindings.findChildViewById(rootView, id);
      if (addZekrSpZekrName == null) {
        break missingId;
      }

      id = R.id.add_zekr_tv_max_detail;
      IranSansLightTextView addZekrTvMaxDetail = ViewBindings.findChildViewById(rootView, id);
      if (addZekrTvMaxDetail == null) {
        break missingId;
      }

      id = R.id.add_zekr_tv_max_number;
      IranSansLightTextView addZekrTvMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (addZekrTvMaxNumber == null) {
        break missingId;
      }

      id = R.id.add_zekr_tv_niyat;
      IranSansLightTextView addZekrTvNiyat = ViewBindings.findChildViewById(rootView, id);
      if (addZekrTvNiyat == null) {
        break missingId;
      }

      id = R.id.add_zekr_tv_vibra;
      IranSansLightTextView addZekrTvVibra = ViewBindings.findChildViewById(rootView, id);
      if (addZekrTvVibra == null) {
        break missingId;
      }

      id = R.id.add_zekr_tv_zekr_name;
      IranSansLightTextView addZekrTvZekrName = ViewBindings.findChildViewById(rootView, id);
      if (addZekrTvZekrName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The two ImageViews and the
      // five text views share types, so a swap would still compile but bind the wrong views.
      return new ZekrshomarActivityAddZekrBinding((LinearLayout) rootView, addZekrChVibra,
          addZekrEtMaxNumber, addZekrEtNiyat, addZekrIvConfirm, addZekrIvZekrNameAdd,
          addZekrSpZekrName, addZekrTvMaxDetail, addZekrTvMaxNumber, addZekrTvNiyat, addZekrTvVibra,
          addZekrTvZekrName);
    }
    // Example: if the first five lookups succeed but add_zekr_sp_zekr_name is absent, id still
    // holds R.id.add_zekr_sp_zekr_name here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
