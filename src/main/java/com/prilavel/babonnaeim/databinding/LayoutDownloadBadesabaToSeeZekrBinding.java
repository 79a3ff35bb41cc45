/*
 * Holds the views of the layout_download_badesaba_to_see_zekr layout: a MaterialCardView root with
 * a download button, a close icon text and two description texts. Inflating always runs through
 * bind, which finds each child by id in a fixed order. It either returns the filled binding or
 * throws a NullPointerException naming the first absent id. The card root is kept only as rootView
 * and exposed through getRoot.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class LayoutDownloadBadesabaToSeeZekrBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButtonMedium btnDownloadBadesaba;

  @NonNull
  public final IranSansLightTextView tvAfterDownloadDescription;

  @NonNull
  public final FontIconTextView tvClose;

  @NonNull
  public final IranSansMediumTextView tvDownloadBadesabaDescription;

  private LayoutDownloadBadesabaToSeeZekrBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButtonMedium btnDownloadBadesaba,
      @NonNull IranSansLightTextView tvAfterDownloadDescription, @NonNull FontIconTextView tvClose,
      @NonNull IranSansMediumTextView tvDownloadBadesabaDescription) {
    this.rootView = rootView;
    this.btnDownloadBadesaba = btnDownloadBadesaba;
    this.tvAfterDownloadDescription = tvAfterDownloadDescription;
    this.tvClose = tvClose;
    this.tvDownloadBadesabaDescription = tvDownloadBadesabaDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBadesabaToSeeZekrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBadesabaToSeeZekrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the card's layout params while
    // leaving attachment to the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_download_badesaba_to_see_zekr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBadesabaToSeeZekrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. If both the close
    // text and the download button are missing, the message names btnDownloadBadesaba because it
    // is tried first.
    missingId: {
      id = R.id.btnDownloadBadesaba;
      MaterialButtonMedium btnDownloadBadesaba = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBadesaba == null) {
        break missingId;
      }

      id = R.id.tvAfterDownloadDescription;
      IranSansLightTextView tvAfterDownloadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDownloadDescription == null) {
        break missingId;
      }

      id = R.id.tvClose;
      FontIconTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDownloadBadesabaDescription;
      IranSansMediumTextView tvDownloadBadesabaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadBadesabaDescription == null) {
        break missingId;
      }

      // The root is not looked up by id; this cast throws ClassCastException when bind is given a
      // view that is not a MaterialCardView.
      return new LayoutDownloadBadesabaToSeeZekrBinding((MaterialCardView) rootView,
          btnDownloadBadesaba, tvAfterDownloadDescription, tvClose, tvDownloadBadesabaDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
