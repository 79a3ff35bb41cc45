/*
 * Wraps the views of the zekr_list layout: a LinearLayout root holding an ImageView, a
 * RecyclerView and an IranSansLightTextView. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated view to bind. Both routes end in bind, which
 * looks up each child by id and builds the binding only when all three are present. The fields are
 * final and set once, so a binding always refers to the views it was built from.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class BrisaToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final IranSansLightTextView brisaToTvAlert;

  private BrisaToBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull RecyclerView rvContacts, @NonNull IranSansLightTextView brisaToTvAlert) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvContacts = rvContacts;
    this.brisaToTvAlert = brisaToTvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrisaToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrisaToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from that
    // parent, and the attaching is then done by hand. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.zekr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrisaToBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.zekr_list_tv_alert;
      IranSansLightTextView brisaToTvAlert = ViewBindings.findChildViewById(rootView, id);
      if (brisaToTvAlert == null) {
        break missingId;
      }

      return new BrisaToBinding((LinearLayout) rootView, btnAdd, rvContacts, brisaToTvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
