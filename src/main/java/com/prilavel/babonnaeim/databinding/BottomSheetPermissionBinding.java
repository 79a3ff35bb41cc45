/*
 * Declares the data-binding type for the bottom_sheet_permission layout, holding the settings
 * button and the nested binding of the included permission-help layout as final fields. Each
 * static factory either inflates that layout or attaches to an existing view, and all of them end
 * in ViewDataBinding's bind or inflateInternal with R.layout.bottom_sheet_permission. When no
 * component is given, DataBindingUtil's default component is used.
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

public abstract class BottomSheetPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButtonMedium btnNavigateToSettings;

  @NonNull
  public final LayoutGrantPermissionHelpBinding layoutRequestNotification;

  /**
   * Receives views already resolved from the hierarchy; _localFieldCount tells the base class how
   * many observed fields the subclass tracks.
   */
  public BottomSheetPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButtonMedium btnNavigateToSettings,
      LayoutGrantPermissionHelpBinding layoutRequestNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigateToSettings = btnNavigateToSettings;
    this.layoutRequestNotification = layoutRequestNotification;
  }

  public static BottomSheetPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind, and the cast relies on the binding it returns
    // being the subclass created for bottom_sheet_permission.
    return (BottomSheetPermissionBinding)bind(component, view, R.layout.bottom_sheet_permission);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot only has an effect when root is non-null.
    return (BottomSheetPermissionBinding)inflateInternal(inflater, R.layout.bottom_sheet_permission, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is attached nowhere, so the caller must add
    // getRoot() to a parent itself.
    return (BottomSheetPermissionBinding)inflateInternal(inflater, R.layout.bottom_sheet_permission, null, false, component);
  }
}
