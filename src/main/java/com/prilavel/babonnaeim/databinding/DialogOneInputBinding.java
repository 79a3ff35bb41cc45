/*
 * Inflates the dialog_one_input layout and holds its single edit text, that field's label and the
 * title text as typed fields. Both inflate paths inflate detached, attach to the parent only on
 * request, then call bind. bind resolves the three child ids in order and either returns a
 * complete binding or throws with the first missing id's name.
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
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Built only by bind, so the edit text and both text views are always non-null.
 */
public final class DialogOneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansEditText dialogInfoPaymentEtName;

  @NonNull
  public final IranSansLightTextView dialogInfoPaymentTvName;

  @NonNull
  public final IranSansLightTextView dialogTitleTv;

  private DialogOneInputBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansEditText dialogInfoPaymentEtName,
      @NonNull IranSansLightTextView dialogInfoPaymentTvName,
      @NonNull IranSansLightTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogInfoPaymentEtName = dialogInfoPaymentEtName;
    this.dialogInfoPaymentTvName = dialogInfoPaymentTvName;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attaching here would return
    // the parent and break bind's cast.
    View root = inflater.inflate(R.layout.dialog_one_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dialog_info_payment_et_name;
      IranSansEditText dialogInfoPaymentEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoPaymentEtName == null) {
        break missingId;
      }

      id = R.id.dialog_info_payment_tv_name;
      IranSansLightTextView dialogInfoPaymentTvName = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoPaymentTvName == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      IranSansLightTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        // Checks run edit text, label, title. If only the title is missing, id is
        // R.id.dialog_title_tv when control leaves the block.
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a LinearLayout.
      return new DialogOneInputBinding((LinearLayout) rootView, dialogInfoPaymentEtName,
          dialogInfoPaymentTvName, dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName also throws if id matches no resource, so the message always reflects a real
    // id from the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
