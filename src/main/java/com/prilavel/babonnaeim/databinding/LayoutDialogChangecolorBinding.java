/*
 * Holds the views of the layout_dialog_changecolor layout: a LinearLayout root, a ColorCircle
 * picker, an inner LinearLayout and a title text view. inflate builds the view tree and hands it
 * to bind, which finds each child by id. It stops at the first missing child and throws a
 * NullPointerException carrying that child's resource name.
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
import com.prilavel.setting.ui.dialog.ColorCircle;

public final class LayoutDialogChangecolorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCircle colorPicker;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final IranSansLightTextView title;

  private LayoutDialogChangecolorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCircle colorPicker, @NonNull LinearLayout mainLayout,
      @NonNull IranSansLightTextView title) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChangecolorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChangecolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the addView
    // below, and only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_changecolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChangecolorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorCircle colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // main_layout is searched for among the root's descendants, so it is a separate view from
      // the one getRoot returns.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      IranSansLightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new LayoutDialogChangecolorBinding((LinearLayout) rootView, colorPicker, mainLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
