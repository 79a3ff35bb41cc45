/*
 * Wraps the layout R.layout.activity_zekr_shomar and holds typed references to its root
 * LinearLayout and its eleven required child views. Callers either inflate the layout through one
 * of the two inflate overloads or hand an already inflated view to bind, and both paths end in
 * bind. bind looks up each child by ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. Once built, the object only hands out the
 * views it found.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.general.customwidget.BackAwareEditText;

public final class ActivityZekrShomarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxCustom zekrshomarCbMaxnumber;

  @NonNull
  public final BackAwareEditText zekrshomarEtMaxnumber;

  @NonNull
  public final ImageView zekrshomarIvTouch;

  @NonNull
  public final ImageView zekrshomarIvVibra;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout zekrshomarLlMasterlayout;

  @NonNull
  public final RelativeLayout zekrshomarLlTouch;

  @NonNull
  public final IranSansLightTextView zekrshomarTvCountNumber;

  @NonNull
  public final IranSansLightTextView zekrshomarTvMaxnumber;

  @NonNull
  public final IranSansLightTextView zekrshomarTvMinus;

  @NonNull
  public final IranSansLightTextView zekrshomarTvNameOfZekr;

  @NonNull
  public final IranSansLightTextView zekrshomarTvReset;

  @NonNull
  public final IranSansLightTextView zekrshomarTvTouch;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityZekrShomarBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxCustom zekrshomarCbMaxnumber,
      @NonNull BackAwareEditText zekrshomarEtMaxnumber, @NonNull ImageView zekrshomarIvTouch,
      @NonNull ImageView zekrshomarIvVibra, @NonNull LinearLayout zekrshomarLlMasterlayout,
      @NonNull RelativeLayout zekrshomarLlTouch,
      @NonNull IranSansLightTextView zekrshomarTvCountNumber,
      @NonNull IranSansLightTextView zekrshomarTvMaxnumber,
      @NonNull IranSansLightTextView zekrshomarTvMinus,
      @NonNull IranSansLightTextView zekrshomarTvNameOfZekr,
      @NonNull IranSansLightTextView zekrshomarTvReset,
      @NonNull IranSansLightTextView zekrshomarTvTouch) {
    this.rootView = rootView;
    this.zekrshomarCbMaxnumber = zekrshomarCbMaxnumber;
    this.zekrshomarEtMaxnumber = zekrshomarEtMaxnumber;
    this.zekrshomarIvTouch = zekrshomarIvTouch;
    this.zekrshomarIvVibra = zekrshomarIvVibra;
    this.zekrshomarLlMasterlayout = zekrshomarLlMasterlayout;
    this.zekrshomarLlTouch = zekrshomarLlTouch;
    this.zekrshomarTvCountNumber = zekrshomarTvCountNumber;
    this.zekrshomarTvMaxnumber = zekrshomarTvMaxnumber;
    this.zekrshomarTvMinus = zekrshomarTvMinus;
    this.zekrshomarTvNameOfZekr = zekrshomarTvNameOfZekr;
    this.zekrshomarTvReset = zekrshomarTvReset;
    this.zekrshomarTvTouch = zekrshomarTvTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZekrShomarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZekrShomarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the inflater only uses parent for layout params;
    // the conditional addView below does the attaching, and bind always receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.activity_zekr_shomar, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZekrShomarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below; only a run with all lookups non-null reaches the return.
    missingId: {
      id = R.id.zekrshomar_cb_maxnumber;
      CheckBoxCustom zekrshomarCbMaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarCbMaxnumber == null) {
        break missingId;
      }

      id = R.id.zekrshomar_et_maxnumber;
      BackAwareEditText zekrshomarEtMaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarEtMaxnumber == null) {
        break missingId;
      }

      id = R.id.zekrshomar_iv_touch;
      ImageView zekrshomarIvTouch = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarIvTouch == null) {
        break missingId;
      }

      id = R.id.zekrshomar_iv_vibra;
      ImageView zekrshomarIvVibra = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarIvVibra == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID lookup, so it cannot cause a break.
      LinearLayout zekrshomarLlMasterlayout = (LinearLayout) rootView;

      id = R.id.zekrshomar_ll_touch;
      RelativeLayout zekrshomarLlTouch = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarLlTouch == null) {
        break missingId;
      }

      id = R.id.zekrshomar_tv_count_number;
      IranSansLightTextView zekrshomarTvCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarTvCountNumber == null) {
        break missingId;
      }

      id = R.id.zekrshomar_tv_maxnumber;
      IranSansLightTextView zekrshomarTvMaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarTvMaxnumber == null) {
        break missingId;
      }

      id = R.id.zekrshomar_tv_minus;
      IranSansLightTextView zekrshomarTvMinus = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarTvMinus == null) {
        break missingId;
      }

      id = R.id.zekrshomar_tv_name_of_zekr;
      IranSansLightTextView zekrshomarTvNameOfZekr = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarTvNameOfZekr == null) {
        break missingId;
      }

      id = R.id.zekrshomar_tv_reset;
      IranSansLightTextView zekrshomarTvReset = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarTvReset == null) {
        break missingId;
      }

      id = R.id.zekrshomar_tv_touch;
      IranSansLightTextView zekrshomarTvTouch = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarTvTouch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every @NonNull field receives a real
      // view.
      return new ActivityZekrShomarBinding((LinearLayout) rootView, zekrshomarCbMaxnumber,
          zekrshomarEtMaxnumber, zekrshomarIvTouch, zekrshomarIvVibra, zekrshomarLlMasterlayout,
          zekrshomarLlTouch, zekrshomarTvCountNumber, zekrshomarTvMaxnumber, zekrshomarTvMinus,
          zekrshomarTvNameOfZekr, zekrshomarTvReset, zekrshomarTvTouch);
    }
    // Turns the numeric ID left from the failed step into its resource name. Example: if
    // zekrshomar_iv_touch is absent, the first three lookups pass, the fourth breaks, and the
    // message names the resource zekrshomar_iv_touch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
