/*
 * Binds the header2 layout, whose LinearLayout root carries a single titlePage text view; both
 * inflate overloads end in bind.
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

public final class Header2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and header2 return one view.
   */
  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final IranSansLightTextView titlePage;

  private Header2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout header2,
      @NonNull IranSansLightTextView titlePage) {
    this.rootView = rootView;
    this.header2 = header2;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Header2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Header2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Header2Binding bind(@NonNull View rootView) {
    // The root view itself is the header2 layout.
    LinearLayout header2 = (LinearLayout) rootView;

    // With only one required child there is no labeled block; a missing titlePage throws at once,
    // naming its resource.
    int id = R.id.titlePage;
    IranSansLightTextView titlePage = ViewBindings.findChildViewById(rootView, id);
    if (titlePage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is passed twice because it fills both the private root field and the public header2
    // field.
    return new Header2Binding(header2, header2, titlePage);
  }
}
