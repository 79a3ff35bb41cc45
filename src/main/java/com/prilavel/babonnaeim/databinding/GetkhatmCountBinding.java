/*
 * Holds typed references to the views of the getkhatm_count layout: a title text view, the
 * etAyeNumber edit text, a tvPageRead text view, and cancel and save buttons, all under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each required
 * child and builds the binding only when all five are found. The fields are final, so one instance
 * keeps referring to the same view objects.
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
import com.prilavel.base.customview.custombutton.IranSansLightButton;
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class GetkhatmCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansLightButton btnCancel;

  @NonNull
  public final IranSansLightButton btnSave;

  @NonNull
  public final IranSansLightTextView dialogTitleTv;

  @NonNull
  public final IranSansEditText etAyeNumber;

  @NonNull
  public final IranSansLightTextView tvPageRead;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private GetkhatmCountBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansLightButton btnCancel, @NonNull IranSansLightButton btnSave,
      @NonNull IranSansLightTextView dialogTitleTv, @NonNull IranSansEditText etAyeNumber,
      @NonNull IranSansLightTextView tvPageRead) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.dialogTitleTv = dialogTitleTv;
    this.etAyeNumber = etAyeNumber;
    this.tvPageRead = tvPageRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static GetkhatmCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetkhatmCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root, and attaching
    // happens just below. With attachToParent true, the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.getkhatm_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetkhatmCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      IranSansLightButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      IranSansLightButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      IranSansLightTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.etAyeNumber;
      IranSansEditText etAyeNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAyeNumber == null) {
        break missingId;
      }

      id = R.id.tvPageRead;
      IranSansLightTextView tvPageRead = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRead == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new GetkhatmCountBinding((LinearLayout) rootView, btnCancel, btnSave, dialogTitleTv,
          etAyeNumber, tvPageRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
