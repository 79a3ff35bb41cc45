/*
 * Binds the setting_telralor layout by collecting three IranSansLightTextView children and one
 * LinearLayout row under a LinearLayout root. Callers get a binding either from inflate, which
 * creates the view tree from the layout resource, or from bind on a tree they already have.
 * Inflate always delegates to bind, so both paths check the same four ids. Bind walks the ids in
 * sequence and returns a binding only after every lookup succeeds; otherwise it throws with the
 * name of the first missing id.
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

/**
 * Holds the title and account text views and the account row of setting_telralor. Field order matches
 * the lookup order in bind.
 */
public final class SettingTelralorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansLightTextView settingTelralorPrivateTelralorTitleTv;

  @NonNull
  public final IranSansLightTextView settingTelralorSetAccountDetailsTv;

  @NonNull
  public final LinearLayout settingTelralorSetAccountLl;

  @NonNull
  public final IranSansLightTextView settingTelralorSetAccountTv;

  private SettingTelralorBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansLightTextView settingTelralorPrivateTelralorTitleTv,
      @NonNull IranSansLightTextView settingTelralorSetAccountDetailsTv,
      @NonNull LinearLayout settingTelralorSetAccountLl,
      @NonNull IranSansLightTextView settingTelralorSetAccountTv) {
    this.rootView = rootView;
    this.settingTelralorPrivateTelralorTitleTv = settingTelralorPrivateTelralorTitleTv;
    this.settingTelralorSetAccountDetailsTv = settingTelralorSetAccountDetailsTv;
    this.settingTelralorSetAccountLl = settingTelralorSetAccountLl;
    this.settingTelralorSetAccountTv = settingTelralorSetAccountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTelralorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the root's layout
    // params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTelralorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_telralor, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater call, so parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTelralorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.setting_telralor_private_telralor_title_tv;
      IranSansLightTextView settingTelralorPrivateTelralorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTelralorPrivateTelralorTitleTv == null) {
        break missingId;
      }

      id = R.id.setting_telralor_set_account_details_tv;
      IranSansLightTextView settingTelralorSetAccountDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTelralorSetAccountDetailsTv == null) {
        break missingId;
      }

      // The account row is a LinearLayout separate from the root. Example: if the two text views
      // before it are found but this id is not, the break leaves id at
      // R.id.setting_telralor_set_account_ll and the exception names it.
      id = R.id.setting_telralor_set_account_ll;
      LinearLayout settingTelralorSetAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (settingTelralorSetAccountLl == null) {
        break missingId;
      }

      id = R.id.setting_telralor_set_account_tv;
      IranSansLightTextView settingTelralorSetAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTelralorSetAccountTv == null) {
        break missingId;
      }

      return new SettingTelralorBinding((LinearLayout) rootView, settingTelralorPrivateTelralorTitleTv,
          settingTelralorSetAccountDetailsTv, settingTelralorSetAccountLl, settingTelralorSetAccountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
