/*
 * Wraps the device_model_item layout, a row showing a device icon, name, current-device label and
 * remove controls, behind typed final fields. inflate creates the row and hands it to bind. bind
 * finds six required children in a fixed order and constructs the binding only if every one
 * exists. Otherwise it throws with the resource name of the first missing view, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than on later use.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class DeviceModelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansMediumTextView currentDeviceTv;

  @NonNull
  public final IranSansRegularTextView deleteText;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final LinearLayout deviceLl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView removeDeviceIv;

  /**
   * Private; bind is the only caller, and it runs only once all six views are found.
   */
  private DeviceModelItemBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansMediumTextView currentDeviceTv,
      @NonNull IranSansRegularTextView deleteText, @NonNull ImageView deviceIv,
      @NonNull LinearLayout deviceLl, @NonNull TextView deviceNameTv,
      @NonNull ImageView removeDeviceIv) {
    this.rootView = rootView;
    this.currentDeviceTv = currentDeviceTv;
    this.deleteText = deleteText;
    this.deviceIv = deviceIv;
    this.deviceLl = deviceLl;
    this.deviceNameTv = deviceNameTv;
    this.removeDeviceIv = removeDeviceIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the row stays
    // detached; passing true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.device_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest missing one; with both
      // current_device_tv and device_iv absent, the message names current_device_tv.
      id = R.id.current_device_tv;
      IranSansMediumTextView currentDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceTv == null) {
        break missingId;
      }

      id = R.id.delete_text;
      IranSansRegularTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.device_iv;
      // The generic lookup applies the variable's type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of the missing-view error.
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      // deviceLl is a child found by id, unlike the root, which is not searched by these lookups.
      id = R.id.device_ll;
      LinearLayout deviceLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceLl == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.remove_device_iv;
      ImageView removeDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (removeDeviceIv == null) {
        break missingId;
      }

      // The unchecked cast assumes the row's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DeviceModelItemBinding((LinearLayout) rootView, currentDeviceTv, deleteText,
          deviceIv, deviceLl, deviceNameTv, removeDeviceIv);
    }
    // Only reached via break, so id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
