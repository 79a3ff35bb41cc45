/*
 * Binds the layout_required_login layout, whose LinearLayout root is exposed twice, as getRoot()
 * and as llLoginRequired, next to a button and a text view found by id. Both inflate methods end
 * in bind, which throws a NullPointerException naming the first child id it could not find.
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
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class LayoutRequiredLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnLogin;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than looking it up by id,
   * so this field can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout llLoginRequired;

  @NonNull
  public final IranSansRegularTextView tvLoginRequired;

  private LayoutRequiredLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonMedium btnLogin, @NonNull LinearLayout llLoginRequired,
      @NonNull IranSansRegularTextView tvLoginRequired) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llLoginRequired = llLoginRequired;
    this.tvLoginRequired = tvLoginRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequiredLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequiredLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_required_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequiredLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      MaterialButtonMedium btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // No lookup or null check happens here because the root itself fills this role; if rootView
      // is not a LinearLayout, this cast throws ClassCastException before tvLoginRequired is
      // searched.
      LinearLayout llLoginRequired = (LinearLayout) rootView;

      id = R.id.tvLoginRequired;
      IranSansRegularTextView tvLoginRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRequired == null) {
        break missingId;
      }

      return new LayoutRequiredLoginBinding((LinearLayout) rootView, btnLogin, llLoginRequired,
          tvLoginRequired);
    }
    // Reached only through a break, with id holding R.id.btnLogin or R.id.tvLoginRequired,
    // whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
