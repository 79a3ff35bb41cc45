/*
 * Gives typed access to the six views of fragment_active_device_guide under its ConstraintLayout
 * root, one of them an included toolbar kept as its own binding. Both inflate overloads end in
 * bind, which looks each view up by id in declaration order and builds the instance only when all
 * are found; the first one not found aborts the call with its resource name.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * The constructor is private and only bind calls it, so every public field of an instance is
 * non-null.
 */
public final class FragmentActiveDeviceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnOk;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * A binding of the included toolbar layout, not a view; the toolbar's inner views are reached
   * through it.
   */
  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  @NonNull
  public final IranSansRegularTextView tvActiveAccountOnOtherDevices;

  @NonNull
  public final IranSansRegularTextView tvActiveAccountOnOtherDevicesDescription;

  @NonNull
  public final IranSansRegularTextView tvActiveAccountOnOtherDevicesSecondDescription;

  private FragmentActiveDeviceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnOk, @NonNull ImageView ivQuestion,
      @NonNull ToolbarPublicNewBinding toolbar,
      @NonNull IranSansRegularTextView tvActiveAccountOnOtherDevices,
      @NonNull IranSansRegularTextView tvActiveAccountOnOtherDevicesDescription,
      @NonNull IranSansRegularTextView tvActiveAccountOnOtherDevicesSecondDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivQuestion = ivQuestion;
    this.toolbar = toolbar;
    this.tvActiveAccountOnOtherDevices = tvActiveAccountOnOtherDevices;
    this.tvActiveAccountOnOtherDevicesDescription = tvActiveAccountOnOtherDevicesDescription;
    this.tvActiveAccountOnOtherDevicesSecondDescription = tvActiveAccountOnOtherDevicesSecondDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied to any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done next, only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_active_device_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveDeviceGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnOk;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      MaterialButtonMedium btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped by ToolbarPublicNewBinding.bind only
      // after this null check.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.tvActiveAccountOnOtherDevices;
      IranSansRegularTextView tvActiveAccountOnOtherDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAccountOnOtherDevices == null) {
        break missingId;
      }

      id = R.id.tvActiveAccountOnOtherDevicesDescription;
      IranSansRegularTextView tvActiveAccountOnOtherDevicesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAccountOnOtherDevicesDescription == null) {
        break missingId;
      }

      id = R.id.tvActiveAccountOnOtherDevicesSecondDescription;
      IranSansRegularTextView tvActiveAccountOnOtherDevicesSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAccountOnOtherDevicesSecondDescription == null) {
        break missingId;
      }

      return new FragmentActiveDeviceGuideBinding((ConstraintLayout) rootView, btnOk, ivQuestion,
          binding_toolbar, tvActiveAccountOnOtherDevices, tvActiveAccountOnOtherDevicesDescription,
          tvActiveAccountOnOtherDevicesSecondDescription);
    }
    // Example: if btnOk is found but ivQuestion is not, id still holds R.id.ivQuestion, so the
    // message ends with a name of the form package:id/ivQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
