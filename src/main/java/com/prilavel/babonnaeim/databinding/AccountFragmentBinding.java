/*
 * Wraps the account_fragment layout so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required view once and builds the instance only when all are present. bind can
 * also be called on a view inflated elsewhere, and the toolbar is exposed as its own nested
 * binding.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarPublicBinding header;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than a
   * child.
   */
  @NonNull
  public final LinearLayout metroDesign;

  @NonNull
  public final IranSansRegularTextView removeDeviceDscTv;

  @NonNull
  public final RecyclerView rvDeviceModel;

  private AccountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarPublicBinding header, @NonNull LinearLayout metroDesign,
      @NonNull IranSansRegularTextView removeDeviceDscTv, @NonNull RecyclerView rvDeviceModel) {
    this.rootView = rootView;
    this.header = header;
    this.metroDesign = metroDesign;
    this.removeDeviceDscTv = removeDeviceDscTv;
    this.rvDeviceModel = rvDeviceModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the view
    // detached until the next step; with attachToParent true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found view becomes the root of a nested ToolbarPublicBinding, exposed through the
      // header field.
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      LinearLayout metroDesign = (LinearLayout) rootView;

      id = R.id.remove_device_dsc_tv;
      IranSansRegularTextView removeDeviceDscTv = ViewBindings.findChildViewById(rootView, id);
      if (removeDeviceDscTv == null) {
        break missingId;
      }

      id = R.id.rv_device_model;
      RecyclerView rvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceModel == null) {
        break missingId;
      }

      return new AccountFragmentBinding((LinearLayout) rootView, binding_header, metroDesign,
          removeDeviceDscTv, rvDeviceModel);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, it
    // names rv_device_model when the header and text view were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
