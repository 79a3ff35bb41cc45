/*
 * Binds the download_header_item layout, whose root is a RelativeLayout, to typed fields. The root
 * is exposed twice: through getRoot and through the public field aboutCardSecond, which bind fills
 * by casting the root itself rather than by searching for it. The other four children are looked
 * up by ID in a fixed order, and the first one that is absent ends bind with an exception naming
 * its ID. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, then call bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class DownloadHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so any change made through this field changes the root.
   */
  @NonNull
  public final RelativeLayout aboutCardSecond;

  @NonNull
  public final RelativeLayout downloadHeaderPathInfo;

  @NonNull
  public final IranSansMediumTextView downloadHeaderTitle;

  @NonNull
  public final IranSansMediumTextView downloadParentItemPathInfo;

  @NonNull
  public final FontIconTextView eventParentItemIcon;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DownloadHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutCardSecond, @NonNull RelativeLayout downloadHeaderPathInfo,
      @NonNull IranSansMediumTextView downloadHeaderTitle,
      @NonNull IranSansMediumTextView downloadParentItemPathInfo,
      @NonNull FontIconTextView eventParentItemIcon) {
    this.rootView = rootView;
    this.aboutCardSecond = aboutCardSecond;
    this.downloadHeaderPathInfo = downloadHeaderPathInfo;
    this.downloadHeaderTitle = downloadHeaderTitle;
    this.downloadParentItemPathInfo = downloadParentItemPathInfo;
    this.eventParentItemIcon = eventParentItemIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.download_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from rootView with no lookup and no null check, so it can never trigger the
      // missing-ID exception; a root of another class throws ClassCastException here, before any
      // lookup runs.
      RelativeLayout aboutCardSecond = (RelativeLayout) rootView;

      // From here on, id is set before each search so that the code after the block can name
      // whichever view was absent.
      id = R.id.download_header_path_info;
      RelativeLayout downloadHeaderPathInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadHeaderPathInfo == null) {
        break missingId;
      }

      id = R.id.download_header_title;
      IranSansMediumTextView downloadHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadHeaderTitle == null) {
        break missingId;
      }

      id = R.id.download_parentItem_path_info;
      IranSansMediumTextView downloadParentItemPathInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadParentItemPathInfo == null) {
        break missingId;
      }

      id = R.id.event_parentItem_icon;
      FontIconTextView eventParentItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventParentItemIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as aboutCardSecond.
      return new DownloadHeaderItemBinding((RelativeLayout) rootView, aboutCardSecond,
          downloadHeaderPathInfo, downloadHeaderTitle, downloadParentItemPathInfo,
          eventParentItemIcon);
    }
    // Because aboutCardSecond assigns no id, id here is always one of the four searched IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
