/*
 * Inflates the dialog_wait layout and binds its image view, its subject text and the root
 * LinearLayout. Both inflate overloads inflate detached, attach on request, then call bind. bind
 * looks up the image and the text by id and takes the root directly, so only two lookups can fail;
 * it throws with the missing id's name.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * rootView and dialogWaitLlRoot refer to the same LinearLayout object.
 */
public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blankImageView;

  @NonNull
  public final LinearLayout dialogWaitLlRoot;

  @NonNull
  public final IranSansRegularTextView tvSubject;

  private DialogWaitBinding(@NonNull LinearLayout rootView, @NonNull ImageView blankImageView,
      @NonNull LinearLayout dialogWaitLlRoot, @NonNull IranSansRegularTextView tvSubject) {
    this.rootView = rootView;
    this.blankImageView = blankImageView;
    this.dialogWaitLlRoot = dialogWaitLlRoot;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the LinearLayout as the returned view, which bind relies on.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.blankImageView;
      ImageView blankImageView = ViewBindings.findChildViewById(rootView, id);
      if (blankImageView == null) {
        break missingId;
      }

      // The root is not searched for, since the child lookup covers only descendants; id is not
      // updated, so this cast can throw ClassCastException but never reaches the missing-id
      // message.
      LinearLayout dialogWaitLlRoot = (LinearLayout) rootView;

      id = R.id.tvSubject;
      IranSansRegularTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new DialogWaitBinding((LinearLayout) rootView, blankImageView, dialogWaitLlRoot,
          tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only R.id.blankImageView or R.id.tvSubject can appear in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
