/*
 * Inflates the dialog_custom_popup layout and keeps typed references to its icon, list and title
 * views, so callers need no lookups of their own. Both inflate overloads end in bind. bind looks
 * up each required child in a fixed order and throws on the first one that is missing. getRoot
 * returns the ConstraintLayout to show.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Instances come only from bind, so once a binding exists every public field is non-null.
 */
public final class DialogCustomPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView fitIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IranSansMediumTextView tvTitle;

  private DialogCustomPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView fitIcon, @NonNull RecyclerView recyclerView,
      @NonNull IranSansMediumTextView tvTitle) {
    this.rootView = rootView;
    this.fitIcon = fitIcon;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, and parent only supplies layout params. The view is added
    // below so that bind gets the inflated root; with attachment on, the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_custom_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fitIcon;
      FontIconTextView fitIcon = ViewBindings.findChildViewById(rootView, id);
      if (fitIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IranSansMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // If the icon and the list are found but the title is not, id still holds R.id.tvTitle
        // when the block is left, so the message names that id.
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogCustomPopupBinding((ConstraintLayout) rootView, fitIcon, recyclerView,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
