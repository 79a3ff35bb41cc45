/*
 * Gives typed access to the item_quran_translate_line layout, a FrameLayout root around a single
 * DoaTranslateTextView. inflate creates the tree and forwards the root to bind, where the child is
 * looked up by ID. If the child is missing, its ID is turned into a resource name and thrown as a
 * NullPointerException.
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
import com.prilavel.doa.ui.view.translate.DoaTranslateTextView;

public final class ItemQuranTranslateLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoaTranslateTextView cvTranslateText;

  private ItemQuranTranslateLineBinding(@NonNull FrameLayout rootView,
      @NonNull DoaTranslateTextView cvTranslateText) {
    this.rootView = rootView;
    this.cvTranslateText = cvTranslateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranTranslateLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranTranslateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quran_translate_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranTranslateLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvTranslateText;
      DoaTranslateTextView cvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslateText == null) {
        break missingId;
      }

      return new ItemQuranTranslateLineBinding((FrameLayout) rootView, cvTranslateText);
    }
    // id still holds R.id.cvTranslateText here, the only ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
