/*
 * Inflates the dialog_send_pay_info layout, a CardView holding two buttons and two plain text
 * views for the title and description. Both inflate overloads inflate detached, add the view to a
 * parent only when asked, and pass the root to bind. bind resolves the four child ids in order and
 * throws with the first missing id's resource name, so a binding is either complete or never
 * created.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.IranSansMediumButton;

/**
 * A binding exists only after bind has found every child, so callers can use all fields without
 * null checks.
 */
public final class DialogSendPayInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IranSansMediumButton btnQuestion;

  @NonNull
  public final IranSansMediumButton btnSendInfo;

  @NonNull
  public final TextView dialogDescriptionTv;

  @NonNull
  public final TextView dialogTitleTv;

  private DialogSendPayInfoBinding(@NonNull CardView rootView,
      @NonNull IranSansMediumButton btnQuestion, @NonNull IranSansMediumButton btnSendInfo,
      @NonNull TextView dialogDescriptionTv, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.btnQuestion = btnQuestion;
    this.btnSendInfo = btnSendInfo;
    this.dialogDescriptionTv = dialogDescriptionTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_send_pay_info, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendPayInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_question;
      IranSansMediumButton btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_send_info;
      IranSansMediumButton btnSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInfo == null) {
        break missingId;
      }

      id = R.id.dialog_description_tv;
      TextView dialogDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        // Order is question button, send button, description, title. If every view but the
        // description exists, id remains R.id.dialog_description_tv and the title is never looked
        // up.
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogSendPayInfoBinding((CardView) rootView, btnQuestion, btnSendInfo,
          dialogDescriptionTv, dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
