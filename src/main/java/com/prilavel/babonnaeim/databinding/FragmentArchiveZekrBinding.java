/*
 * Binds the fragment_archive_zekr layout, whose LinearLayout root must hold a RecyclerView and an
 * IranSansLightTextView. Both inflate routes pass the inflated root to bind, which fetches the two
 * children in order and constructs the binding. The first id not found is turned into a
 * NullPointerException naming that resource.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class FragmentArchiveZekrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final IranSansLightTextView brisaToTvAlert;

  private FragmentArchiveZekrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContacts, @NonNull IranSansLightTextView brisaToTvAlert) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.brisaToTvAlert = brisaToTvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveZekrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveZekrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_archive_zekr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveZekrBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The alert field is bound to R.id.zekr_list_tv_alert, the same id the zekr_list binding
      // uses, so both layouts need a view with that id for bind to succeed.
      id = R.id.zekr_list_tv_alert;
      IranSansLightTextView brisaToTvAlert = ViewBindings.findChildViewById(rootView, id);
      if (brisaToTvAlert == null) {
        break missingId;
      }

      return new FragmentArchiveZekrBinding((LinearLayout) rootView, rvContacts, brisaToTvAlert);
    }
    // Example: if rvContacts is found but the alert view is absent, the break leaves id at
    // R.id.zekr_list_tv_alert, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
