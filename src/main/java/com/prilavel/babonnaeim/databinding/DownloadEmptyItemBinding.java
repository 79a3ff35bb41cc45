/*
 * Binds the download_empty_item layout, a LinearLayout root with one required
 * IranSansMediumTextView child, to typed fields. Both inflate overloads inflate the layout and
 * hand the root to bind, which finds the child by ID or throws with the missing ID's name.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class DownloadEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IranSansMediumTextView downloadItemEmptyTv;

  private DownloadEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull IranSansMediumTextView downloadItemEmptyTv) {
    this.rootView = rootView;
    this.downloadItemEmptyTv = downloadItemEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.download_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadEmptyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.download_item_empty_tv;
      IranSansMediumTextView downloadItemEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemEmptyTv == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new DownloadEmptyItemBinding((LinearLayout) rootView, downloadItemEmptyTv);
    }
    // Reached only when download_item_empty_tv is absent, since that is the single lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
