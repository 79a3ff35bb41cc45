/*
 * Binds the plain text message row sent by the user: a status icon, status text and message text.
 * The caller gets a binding either from inflate, which creates the row and delegates to bind, or
 * from bind on an existing view. bind searches for fi_status, tv_status and tv_user_message in
 * that order and fails on the first absent one with a NullPointerException naming it. The file
 * message row binds the same three ids plus an image.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Binds user_message_item_layout, a ConstraintLayout root with 3 required descendant views.
 */
public final class UserMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView fiStatus;

  @NonNull
  public final IranSansLightTextView tvStatus;

  @NonNull
  public final IranSansLightTextView tvUserMessage;

  private UserMessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView fiStatus,
      @NonNull IranSansLightTextView tvStatus,
      @NonNull IranSansLightTextView tvUserMessage) {
    this.rootView = rootView;
    this.fiStatus = fiStatus;
    this.tvStatus = tvStatus;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the view just sought. For example, a
    // layout missing tv_status yields "Missing required view with ID: " followed by
    // R.id.tv_status's resource name.
    missingId: {
      id = R.id.fi_status;
      FontIconTextView fiStatus = ViewBindings.findChildViewById(rootView, id);
      if (fiStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      IranSansLightTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      IranSansLightTextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is anything other than a ConstraintLayout.
      return new UserMessageItemLayoutBinding((ConstraintLayout) rootView, fiStatus, tvStatus, tvUserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
