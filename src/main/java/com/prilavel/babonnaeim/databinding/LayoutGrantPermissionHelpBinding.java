/*
 * Declares the data binding type for layout_grant_permission_help, exposing the included info
 * layout and the image view. Every factory forwards to the ViewDataBinding runtime, using the
 * default component set on DataBindingUtil unless one is passed in. That runtime inflates or binds
 * the layout and returns the concrete subclass tied to this layout id, which fills both fields
 * through the constructor.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavel.babonnaeim.R;

/**
 * Abstract data binding for layout_grant_permission_help, the guide shown in the permission
 * bottom sheet. The title and text views are looked up by id by the sheet itself.
 */
public abstract class LayoutGrantPermissionHelpBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding, so the include's views are reached through this
   * object's fields.
   */
  @NonNull
  public final IncludeInfoBinding infoLayout;

  @NonNull
  public final AppCompatImageView ivPermissionHelpGif;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown
   * implementation passes 0.
   */
  public LayoutGrantPermissionHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeInfoBinding infoLayout,
      AppCompatImageView ivPermissionHelpGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.ivPermissionHelpGif = ivPermissionHelpGif;
  }

  @NonNull
  public static LayoutGrantPermissionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is whatever was installed with setDefaultComponent, and
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGrantPermissionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGrantPermissionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_grant_permission_help and returns the runtime's
    // binding for it, typed through the explicit generic argument.
    return ViewDataBinding.<LayoutGrantPermissionHelpBinding>inflateInternal(inflater, R.layout.layout_grant_permission_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGrantPermissionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no root, so the inflated view is detached and has no layout params from a
    // parent.
    return ViewDataBinding.<LayoutGrantPermissionHelpBinding>inflateInternal(inflater, R.layout.layout_grant_permission_help, null, false, component);
  }

  public static LayoutGrantPermissionHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGrantPermissionHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class from this layout id, which is why the result can be cast
    // to this type.
    return (LayoutGrantPermissionHelpBinding)bind(component, view, R.layout.layout_grant_permission_help);
  }
}
