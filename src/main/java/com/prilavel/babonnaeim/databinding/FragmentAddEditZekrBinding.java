/*
 * Gives typed access to the views of fragment_add_edit_zekr under its ConstraintLayout root: two
 * MaterialButtonMedium buttons, a check box, five edit texts with five TextInputLayout wrappers,
 * nine IranSansMediumTextView fields, a Group, two Guidelines, a nested ConstraintLayout, an
 * ImageView, a LinearLayout, a plain View and two included layouts kept as their own bindings.
 * Both inflate overloads end in bind, which looks up every view by id in declaration order and
 * builds the instance only if all are present; otherwise it throws, naming the first id not found.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customedittext.IranSansRegularEditText;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * The constructor is private and bind is its only caller, so an instance exists only after every
 * lookup succeeded and no public field is ever null.
 */
public final class FragmentAddEditZekrBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout; bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnCancel;

  @NonNull
  public final MaterialButtonMedium btnConfirm;

  @NonNull
  public final CheckBoxCustom cbAddReminder;

  /**
   * A second ConstraintLayout inside the root, distinct from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final IranSansRegularEditText etRemind;

  @NonNull
  public final IranSansRegularEditText etZekrIntention;

  @NonNull
  public final IranSansRegularEditText etZekrMaxCount;

  @NonNull
  public final IranSansRegularEditText etZekrText;

  @NonNull
  public final IranSansRegularEditText etZekrTitle;

  /**
   * The Group and the two Guidelines are ConstraintLayout helpers, but bind looks them up by id
   * like any other child, so the layout must keep all three or binding fails.
   */
  @NonNull
  public final Group groupButtons;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Holds the binding of an included layout rather than its view; bind finds the include's root by
   * the id includeNotificationHint and wraps it, so inner views are reached through this field.
   */
  @NonNull
  public final NotificationPermissionAlertHintBinding includeNotificationHint;

  /**
   * Looked up with R.id.iv_alarm, not an id spelled like the field, so that name is the one the
   * layout must keep and the one an error message shows.
   */
  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final LinearLayout llAddReminder;

  @NonNull
  public final TextInputLayout tilRemind;

  @NonNull
  public final TextInputLayout tilZekrIntention;

  @NonNull
  public final TextInputLayout tilZekrMaxCount;

  @NonNull
  public final TextInputLayout tilZekrText;

  @NonNull
  public final TextInputLayout tilZekrTitle;

  /**
   * Like includeNotificationHint, this is a binding built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  @NonNull
  public final IranSansMediumTextView tvAddRemind;

  @NonNull
  public final IranSansMediumTextView tvReminderError;

  @NonNull
  public final IranSansMediumTextView tvZekrIntention;

  @NonNull
  public final IranSansMediumTextView tvZekrMaxCount;

  @NonNull
  public final IranSansMediumTextView tvZekrMaxCountError;

  @NonNull
  public final IranSansMediumTextView tvZekrMaxCountHint;

  @NonNull
  public final IranSansMediumTextView tvZekrText;

  @NonNull
  public final IranSansMediumTextView tvZekrTitle;

  @NonNull
  public final IranSansMediumTextView tvZekrTitleError;

  /**
   * Typed only as View, so any subtype-specific call needs a cast by the caller.
   */
  @NonNull
  public final View vwRemind;

  /**
   * Arguments arrive in the same order as the field declarations and the lookups in bind; adding a
   * view means keeping all three lists aligned.
   */
  private FragmentAddEditZekrBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnCancel, @NonNull MaterialButtonMedium btnConfirm,
      @NonNull CheckBoxCustom cbAddReminder, @NonNull ConstraintLayout clMain,
      @NonNull IranSansRegularEditText etRemind, @NonNull IranSansRegularEditText etZekrIntention,
      @NonNull IranSansRegularEditText etZekrMaxCount, @NonNull IranSansRegularEditText etZekrText,
      @NonNull IranSansRegularEditText etZekrTitle, @NonNull Group groupButtons,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull NotificationPermissionAlertHintBinding includeNotificationHint,
      @NonNull ImageView ivAlarm, @NonNull LinearLayout llAddReminder,
      @NonNull TextInputLayout tilRemind, @NonNull TextInputLayout tilZekrIntention,
      @NonNull TextInputLayout tilZekrMaxCount, @NonNull TextInputLayout tilZekrText,
      @NonNull TextInputLayout tilZekrTitle, @NonNull ToolbarPublicNewBinding toolbar,
      @NonNull IranSansMediumTextView tvAddRemind,
      @NonNull IranSansMediumTextView tvReminderError,
      @NonNull IranSansMediumTextView tvZekrIntention,
      @NonNull IranSansMediumTextView tvZekrMaxCount,
      @NonNull IranSansMediumTextView tvZekrMaxCountError,
      @NonNull IranSansMediumTextView tvZekrMaxCountHint,
      @NonNull IranSansMediumTextView tvZekrText, @NonNull IranSansMediumTextView tvZekrTitle,
      @NonNull IranSansMediumTextView tvZekrTitleError, @NonNull View vwRemind) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbAddReminder = cbAddReminder;
    this.clMain = clMain;
    this.etRemind = etRemind;
    this.etZekrIntention = etZekrIntention;
    this.etZekrMaxCount = etZekrMaxCount;
    this.etZekrText = etZekrText;
    this.etZekrTitle = etZekrTitle;
    this.groupButtons = groupButtons;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.includeNotificationHint = includeNotificationHint;
    this.ivAlarm = ivAlarm;
    this.llAddReminder = llAddReminder;
    this.tilRemind = tilRemind;
    this.tilZekrIntention = tilZekrIntention;
    this.tilZekrMaxCount = tilZekrMaxCount;
    this.tilZekrText = tilZekrText;
    this.tilZekrTitle = tilZekrTitle;
    this.toolbar = toolbar;
    this.tvAddRemind = tvAddRemind;
    this.tvReminderError = tvReminderError;
    this.tvZekrIntention = tvZekrIntention;
    this.tvZekrMaxCount = tvZekrMaxCount;
    this.tvZekrMaxCountError = tvZekrMaxCountError;
    this.tvZekrMaxCountHint = tvZekrMaxCountHint;
    this.tvZekrText = tvZekrText;
    this.tvZekrTitle = tvZekrTitle;
    this.tvZekrTitleError = tvZekrTitleError;
    this.vwRemind = vwRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditZekrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params have no container to apply them to, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditZekrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attaching happens next and only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_add_edit_zekr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditZekrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in declaration order and the first null ends the block, so later views are not
    // searched and only one missing id is reported per call. Example: with both tilRemind and
    // tvZekrTitle absent, the block is left at tilRemind and the message names only that id.
    missingId: {
      id = R.id.btnCancel;
      MaterialButtonMedium btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButtonMedium btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAddReminder;
      CheckBoxCustom cbAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (cbAddReminder == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, which is why this
      // inner ConstraintLayout can be found while the root itself could not be.
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.etRemind;
      IranSansRegularEditText etRemind = ViewBindings.findChildViewById(rootView, id);
      if (etRemind == null) {
        break missingId;
      }

      id = R.id.etZekrIntention;
      IranSansRegularEditText etZekrIntention = ViewBindings.findChildViewById(rootView, id);
      if (etZekrIntention == null) {
        break missingId;
      }

      id = R.id.etZekrMaxCount;
      IranSansRegularEditText etZekrMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (etZekrMaxCount == null) {
        break missingId;
      }

      id = R.id.etZekrText;
      IranSansRegularEditText etZekrText = ViewBindings.findChildViewById(rootView, id);
      if (etZekrText == null) {
        break missingId;
      }

      id = R.id.etZekrTitle;
      IranSansRegularEditText etZekrTitle = ViewBindings.findChildViewById(rootView, id);
      if (etZekrTitle == null) {
        break missingId;
      }

      id = R.id.groupButtons;
      Group groupButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupButtons == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The included layout is found as a plain View, and its binding is built only after this
      // null check, so NotificationPermissionAlertHintBinding.bind never receives null.
      id = R.id.includeNotificationHint;
      View includeNotificationHint = ViewBindings.findChildViewById(rootView, id);
      if (includeNotificationHint == null) {
        break missingId;
      }
      NotificationPermissionAlertHintBinding binding_includeNotificationHint = NotificationPermissionAlertHintBinding.bind(includeNotificationHint);

      // The only id here whose name differs from its field; searching the layout for ivAlarm would
      // not find this view.
      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.llAddReminder;
      LinearLayout llAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (llAddReminder == null) {
        break missingId;
      }

      id = R.id.tilRemind;
      TextInputLayout tilRemind = ViewBindings.findChildViewById(rootView, id);
      if (tilRemind == null) {
        break missingId;
      }

      id = R.id.tilZekrIntention;
      TextInputLayout tilZekrIntention = ViewBindings.findChildViewById(rootView, id);
      if (tilZekrIntention == null) {
        break missingId;
      }

      id = R.id.tilZekrMaxCount;
      TextInputLayout tilZekrMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tilZekrMaxCount == null) {
        break missingId;
      }

      id = R.id.tilZekrText;
      TextInputLayout tilZekrText = ViewBindings.findChildViewById(rootView, id);
      if (tilZekrText == null) {
        break missingId;
      }

      id = R.id.tilZekrTitle;
      TextInputLayout tilZekrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilZekrTitle == null) {
        break missingId;
      }

      // Same pattern as the include above: the view with id toolbar is checked for null and then
      // wrapped by ToolbarPublicNewBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.tvAddRemind;
      IranSansMediumTextView tvAddRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemind == null) {
        break missingId;
      }

      id = R.id.tvReminderError;
      IranSansMediumTextView tvReminderError = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderError == null) {
        break missingId;
      }

      id = R.id.tvZekrIntention;
      IranSansMediumTextView tvZekrIntention = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrIntention == null) {
        break missingId;
      }

      id = R.id.tvZekrMaxCount;
      IranSansMediumTextView tvZekrMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrMaxCount == null) {
        break missingId;
      }

      id = R.id.tvZekrMaxCountError;
      IranSansMediumTextView tvZekrMaxCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrMaxCountError == null) {
        break missingId;
      }

      id = R.id.tvZekrMaxCountHint;
      IranSansMediumTextView tvZekrMaxCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrMaxCountHint == null) {
        break missingId;
      }

      id = R.id.tvZekrText;
      IranSansMediumTextView tvZekrText = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrText == null) {
        break missingId;
      }

      id = R.id.tvZekrTitle;
      IranSansMediumTextView tvZekrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrTitle == null) {
        break missingId;
      }

      id = R.id.tvZekrTitleError;
      IranSansMediumTextView tvZekrTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvZekrTitleError == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all thirty-one views were found.
      id = R.id.vwRemind;
      View vwRemind = ViewBindings.findChildViewById(rootView, id);
      if (vwRemind == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; the two include bindings are
      // passed in place of their raw views, in constructor order.
      return new FragmentAddEditZekrBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cbAddReminder, clMain, etRemind, etZekrIntention, etZekrMaxCount, etZekrText, etZekrTitle,
          groupButtons, guidelineEnd, guidelineStart, binding_includeNotificationHint, ivAlarm,
          llAddReminder, tilRemind, tilZekrIntention, tilZekrMaxCount, tilZekrText, tilZekrTitle,
          binding_toolbar, tvAddRemind, tvReminderError, tvZekrIntention, tvZekrMaxCount,
          tvZekrMaxCountError, tvZekrMaxCountHint, tvZekrText, tvZekrTitle, tvZekrTitleError,
          vwRemind);
    }
    // Example: if every view up to etZekrText is found but etZekrTitle is not, id still holds
    // R.id.etZekrTitle, and getResourceName turns it into a full name of the form
    // package:id/etZekrTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this NullPointerException; bind never returns null, so
    // callers need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
