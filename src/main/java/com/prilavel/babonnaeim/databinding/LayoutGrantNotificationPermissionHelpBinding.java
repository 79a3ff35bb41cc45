/*
 * Declares the data-binding class for layout_grant_notification_permission_help, exposing a card,
 * an included info layout as its own binding, an image view, and title and body texts. Its
 * factories route through ViewDataBinding and DataBindingUtil. The inflate overloads call
 * inflateInternal with the layout id, and bind defers to ViewDataBinding.bind. When no component
 * is given, each factory uses DataBindingUtil.getDefaultComponent. Being abstract, the class is
 * never instantiated directly, so the factories return a concrete subclass chosen by the
 * data-binding runtime.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public abstract class LayoutGrantNotificationPermissionHelpBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBottomSheetPermissionImage;

  @NonNull
  public final IncludeInfoBinding infoLayout;

  @NonNull
  public final AppCompatImageView ivNotificationPermissionHelpGif;

  @NonNull
  public final IranSansRegularTextView tvNotificationPermissionHelpText;

  @NonNull
  public final IranSansMediumTextView tvNotificationPermissionHelpTitle;

  public LayoutGrantNotificationPermissionHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvBottomSheetPermissionImage, IncludeInfoBinding infoLayout,
      AppCompatImageView ivNotificationPermissionHelpGif,
      IranSansRegularTextView tvNotificationPermissionHelpText,
      IranSansMediumTextView tvNotificationPermissionHelpTitle) {
    // _localFieldCount goes to the ViewDataBinding constructor, which uses it to size its
    // per-variable observer slots; the view fields are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBottomSheetPermissionImage = cvBottomSheetPermissionImage;
    this.infoLayout = infoLayout;
    this.ivNotificationPermissionHelpGif = ivNotificationPermissionHelpGif;
    this.tvNotificationPermissionHelpText = tvNotificationPermissionHelpText;
    this.tvNotificationPermissionHelpTitle = tvNotificationPermissionHelpTitle;
  }

  @NonNull
  public static LayoutGrantNotificationPermissionHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies the default component and falls into the deprecated overload with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGrantNotificationPermissionHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGrantNotificationPermissionHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the runtime maps to it; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutGrantNotificationPermissionHelpBinding>inflateInternal(inflater, R.layout.layout_grant_notification_permission_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGrantNotificationPermissionHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGrantNotificationPermissionHelpBinding>inflateInternal(inflater, R.layout.layout_grant_notification_permission_help, null, false, component);
  }

  public static LayoutGrantNotificationPermissionHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGrantNotificationPermissionHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to construct for the view, and the
    // cast relies on that mapping producing this type.
    return (LayoutGrantNotificationPermissionHelpBinding)bind(component, view, R.layout.layout_grant_notification_permission_help);
  }
}
