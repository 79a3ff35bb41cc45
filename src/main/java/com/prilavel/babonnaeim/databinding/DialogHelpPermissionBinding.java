/*
 * Inflates the dialog_help_permission layout and binds its help image, help text and title text to
 * public fields. The one-argument inflate passes a null parent and no attachment. The
 * three-argument form inflates detached and adds the view itself only when asked. Both then call
 * bind, which checks the three children in order and throws naming the first absent one.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * Only bind builds instances, after every field's view has been found, so no field is null.
 */
public final class DialogHelpPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogHelpPermissionHelpIv;

  @NonNull
  public final IranSansLightTextView dialogHelpPermissionHelpTv;

  @NonNull
  public final IranSansRegularTextView dialogTitleTv;

  private DialogHelpPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogHelpPermissionHelpIv,
      @NonNull IranSansLightTextView dialogHelpPermissionHelpTv,
      @NonNull IranSansRegularTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogHelpPermissionHelpIv = dialogHelpPermissionHelpIv;
    this.dialogHelpPermissionHelpTv = dialogHelpPermissionHelpTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned view is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_help_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass both together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dialog_help_permission_help_iv;
      ImageView dialogHelpPermissionHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHelpPermissionHelpIv == null) {
        break missingId;
      }

      id = R.id.dialog_help_permission_help_tv;
      IranSansLightTextView dialogHelpPermissionHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHelpPermissionHelpTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      IranSansRegularTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        // The title is checked last, so id holds R.id.dialog_title_tv only if the image and the
        // help text were already found.
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed to bind is not a LinearLayout.
      return new DialogHelpPermissionBinding((LinearLayout) rootView, dialogHelpPermissionHelpIv,
          dialogHelpPermissionHelpTv, dialogTitleTv);
    }
    // The id left over from the failed lookup becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
