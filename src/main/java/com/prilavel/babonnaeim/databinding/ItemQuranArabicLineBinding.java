/*
 * Wraps the item_quran_arabic_line layout, a FrameLayout holding one DoaArabicTextView, for typed
 * access. inflate builds the tree and calls bind, which fetches that single child by ID and throws
 * a NullPointerException with its resource name if it is absent.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.view.arabic.DoaArabicTextView;

public final class ItemQuranArabicLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoaArabicTextView cvQuranText;

  private ItemQuranArabicLineBinding(@NonNull FrameLayout rootView,
      @NonNull DoaArabicTextView cvQuranText) {
    this.rootView = rootView;
    this.cvQuranText = cvQuranText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranArabicLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned view is the new root and not parent.
   * It is added to parent only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemQuranArabicLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quran_arabic_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranArabicLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvQuranText;
      DoaArabicTextView cvQuranText = ViewBindings.findChildViewById(rootView, id);
      if (cvQuranText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemQuranArabicLineBinding((FrameLayout) rootView, cvQuranText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
