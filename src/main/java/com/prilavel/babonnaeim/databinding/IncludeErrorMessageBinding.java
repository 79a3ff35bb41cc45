/*
 * Gives typed access to the views of the include_error_message layout, whose root is a
 * NestedScrollView. The two inflate overloads build the view tree and pass it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up the four child views by id and
 * creates the binding only when every one is found. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class IncludeErrorMessageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButtonMedium erorrMessageBtnTryAgain;

  @NonNull
  public final ImageView erorrMessageIvWifiError;

  @NonNull
  public final IranSansRegularTextView erorrMessageTvError;

  @NonNull
  public final LinearLayout videoLayoutErorrLlLayoutError;

  private IncludeErrorMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButtonMedium erorrMessageBtnTryAgain,
      @NonNull ImageView erorrMessageIvWifiError,
      @NonNull IranSansRegularTextView erorrMessageTvError,
      @NonNull LinearLayout videoLayoutErorrLlLayoutError) {
    this.rootView = rootView;
    this.erorrMessageBtnTryAgain = erorrMessageBtnTryAgain;
    this.erorrMessageIvWifiError = erorrMessageIvWifiError;
    this.erorrMessageTvError = erorrMessageTvError;
    this.videoLayoutErorrLlLayoutError = videoLayoutErorrLlLayoutError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // attaching the view; it is added afterwards only on request. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorMessageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id. For example, if both the error text and the LinearLayout are missing, only the
    // text's id is reported.
    missingId: {
      id = R.id.erorr_message_btn_try_again;
      MaterialButtonMedium erorrMessageBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (erorrMessageBtnTryAgain == null) {
        break missingId;
      }

      id = R.id.erorr_message_iv_wifi_error;
      ImageView erorrMessageIvWifiError = ViewBindings.findChildViewById(rootView, id);
      if (erorrMessageIvWifiError == null) {
        break missingId;
      }

      id = R.id.erorr_message_tv_error;
      IranSansRegularTextView erorrMessageTvError = ViewBindings.findChildViewById(rootView, id);
      if (erorrMessageTvError == null) {
        break missingId;
      }

      id = R.id.video_layout_erorr_ll_layout_error;
      LinearLayout videoLayoutErorrLlLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutErorrLlLayoutError == null) {
        break missingId;
      }

      // The root of the inflated layout must be a NestedScrollView; any other root type ends in a
      // ClassCastException instead of the missing-view error.
      return new IncludeErrorMessageBinding((NestedScrollView) rootView, erorrMessageBtnTryAgain,
          erorrMessageIvWifiError, erorrMessageTvError, videoLayoutErorrLlLayoutError);
    }
    // This is reached only after a break. It turns the failing int id into its full resource name
    // for the message, so a missing text view yields a name ending in id/erorr_message_tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
