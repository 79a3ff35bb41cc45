/*
 * Holds references to the login layout's views, reached through fields rather than searches. These
 * are the login button, a CountryCodePicker, the phone number field and its container, a logo
 * image, a description text, and the included toolbar wrapped in ToolbarPublicNewBinding. inflate
 * creates R.layout.fragment_login and calls bind, which looks up seven children in a fixed order.
 * If one is missing, bind throws a NullPointerException naming the first missing id; otherwise it
 * builds the instance with the root cast to ConstraintLayout.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customedittext.IranSansRegularEditText;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnLogin;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final IranSansRegularEditText edtPhoneNumber;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final RelativeLayout llRootEdtPhoneNumber;

  /**
   * A nested binding, not a view: the toolbar include is found here and its children are resolved
   * by ToolbarPublicNewBinding.bind.
   */
  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  @NonNull
  public final IranSansRegularTextView tvLoginDescription;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has passed.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnLogin, @NonNull CountryCodePicker countryCodePicker,
      @NonNull IranSansRegularEditText edtPhoneNumber, @NonNull ImageView ivMainLogo,
      @NonNull RelativeLayout llRootEdtPhoneNumber, @NonNull ToolbarPublicNewBinding toolbar,
      @NonNull IranSansRegularTextView tvLoginDescription) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.countryCodePicker = countryCodePicker;
    this.edtPhoneNumber = edtPhoneNumber;
    this.ivMainLogo = ivMainLogo;
    this.llRootEdtPhoneNumber = llRootEdtPhoneNumber;
    this.toolbar = toolbar;
    this.tvLoginDescription = tvLoginDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, a missing edtPhoneNumber is reported after btnLogin and countryCodePicker
      // were found.
      id = R.id.btnLogin;
      MaterialButtonMedium btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      IranSansRegularEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivMainLogo;
      ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.llRootEdtPhoneNumber;
      RelativeLayout llRootEdtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRootEdtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's own views are checked inside ToolbarPublicNewBinding.bind, so a failure
      // there is reported by that class.
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.tvLoginDescription;
      IranSansRegularTextView tvLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescription == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, countryCodePicker,
          edtPhoneNumber, ivMainLogo, llRootEdtPhoneNumber, binding_toolbar, tvLoginDescription);
    }
    // Converts the failing numeric id to its package:type/entry resource name, so the message
    // identifies the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
