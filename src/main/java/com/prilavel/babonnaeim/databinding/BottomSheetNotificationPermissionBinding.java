/*
 * Declares the data-binding base type for the bottom_sheet_notification_permission layout,
 * exposing a button and the binding of an included layout. It does not look views up itself: every
 * inflate and bind overload routes through ViewDataBinding with a binding component. The
 * non-deprecated overloads default that component to DataBindingUtil.getDefaultComponent(), while
 * the deprecated ones take it explicitly. The concrete subclass fills both fields from the mapped
 * views.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;

public abstract class BottomSheetNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButtonMedium btnNavigateToNotificationSettings;

  /**
   * This is a nested binding for the included layout, so that layout's own views are reached
   * through this object rather than through fields declared here.
   */
  @NonNull
  public final LayoutGrantNotificationPermissionHelpBinding layoutRequestNotification;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track; the concrete
   * subclass passes 1, for the included binding.
   */
  public BottomSheetNotificationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButtonMedium btnNavigateToNotificationSettings,
      LayoutGrantNotificationPermissionHelpBinding layoutRequestNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigateToNotificationSettings = btnNavigateToNotificationSettings;
    this.layoutRequestNotification = layoutRequestNotification;
  }

  @NonNull
  public static BottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates the layout without a parent and returns the binding registered for
    // this layout id, cast to this abstract type.
    return ViewDataBinding.<BottomSheetNotificationPermissionBinding>inflateInternal(inflater, R.layout.bottom_sheet_notification_permission, null, false, component);
  }

  @NonNull
  public static BottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetNotificationPermissionBinding>inflateInternal(inflater, R.layout.bottom_sheet_notification_permission, root, attachToRoot, component);
  }

  public static BottomSheetNotificationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNotificationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given view and this layout id; the cast
    // narrows its result to this type.
    return (BottomSheetNotificationPermissionBinding)bind(component, view, R.layout.bottom_sheet_notification_permission);
  }
}
