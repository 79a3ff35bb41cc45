/*
 * Binds the layout_select_file_ticket layout, giving typed access to eight children found by id: a
 * remove control, a file icon, a nested ConstraintLayout, a MaterialCardView, a FrameLayout, error
 * and file-name text views, and a plain line view. No field aliases the root here; clAttachment is
 * searched by id like the rest. inflate builds the view tree and hands it to bind. bind returns
 * only when all eight children are present and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class LayoutSelectFileTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView btnRemoveAttachedFile;

  /**
   * Found by id among the root's descendants, so this is a child container distinct from rootView,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clAttachment;

  @NonNull
  public final MaterialCardView cvFileContainer;

  @NonNull
  public final FontIconTextView fiAttachedFile;

  @NonNull
  public final FrameLayout flAttachment;

  @NonNull
  public final IranSansLightTextView tvErrorMessage;

  @NonNull
  public final IranSansMediumTextView tvFileName;

  @NonNull
  public final View vLine;

  private LayoutSelectFileTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView btnRemoveAttachedFile, @NonNull ConstraintLayout clAttachment,
      @NonNull MaterialCardView cvFileContainer, @NonNull FontIconTextView fiAttachedFile,
      @NonNull FrameLayout flAttachment, @NonNull IranSansLightTextView tvErrorMessage,
      @NonNull IranSansMediumTextView tvFileName, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnRemoveAttachedFile = btnRemoveAttachedFile;
    this.clAttachment = clAttachment;
    this.cvFileContainer = cvFileContainer;
    this.fiAttachedFile = fiAttachedFile;
    this.flAttachment = flAttachment;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFileName = tvFileName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root that has no parent layout params; the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static LayoutSelectFileTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectFileTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the addView below does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_file_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind leaves the inflated root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSelectFileTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches run in field order and stop at the first null, so a layout missing both
      // btnRemoveAttachedFile and vLine reports only btnRemoveAttachedFile.
      id = R.id.btnRemoveAttachedFile;
      FontIconTextView btnRemoveAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAttachedFile == null) {
        break missingId;
      }

      id = R.id.clAttachment;
      ConstraintLayout clAttachment = ViewBindings.findChildViewById(rootView, id);
      if (clAttachment == null) {
        break missingId;
      }

      id = R.id.cvFileContainer;
      MaterialCardView cvFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFileContainer == null) {
        break missingId;
      }

      id = R.id.fiAttachedFile;
      FontIconTextView fiAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (fiAttachedFile == null) {
        break missingId;
      }

      id = R.id.flAttachment;
      FrameLayout flAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flAttachment == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      IranSansLightTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      IranSansMediumTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a layout that has every
      // child but a different root type fails here with ClassCastException rather than with the
      // missing-view error.
      return new LayoutSelectFileTicketBinding((ConstraintLayout) rootView,
          btnRemoveAttachedFile, clAttachment, cvFileContainer, fiAttachedFile, flAttachment,
          tvErrorMessage, tvFileName, vLine);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
