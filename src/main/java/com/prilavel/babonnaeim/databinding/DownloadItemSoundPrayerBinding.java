/*
 * Binds the download_item_sound_prayer layout to seven typed fields with the same names, IDs and
 * view types as the binding for download_item_sound, so code that fills one can read the other's
 * views by the same names. The two classes are distinct, though, and share no type beyond
 * ViewBinding. The root must be a ConstraintLayout. Both inflate overloads end in bind, which
 * searches for each child by ID in a fixed order and throws on the first one that is absent,
 * naming its resource.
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
import com.prilavel.base.customview.custombutton.IranSansMediumButton;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class DownloadItemSoundPrayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IranSansMediumButton itemDownloadSoundDownloadBtn;

  @NonNull
  public final FontIconTextView itemDownloadSoundDownloadedCountIv;

  @NonNull
  public final IranSansLightTextView itemDownloadSoundDownloadedCountTv;

  @NonNull
  public final ImageView itemDownloadSoundPraiseIv;

  @NonNull
  public final IranSansMediumTextView itemDownloadSoundPraiseNameTv;

  @NonNull
  public final IranSansLightTextView itemDownloadSoundSizeTv;

  /**
   * Typed as a plain View, so any view class found under separator_view passes without a cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DownloadItemSoundPrayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IranSansMediumButton itemDownloadSoundDownloadBtn,
      @NonNull FontIconTextView itemDownloadSoundDownloadedCountIv,
      @NonNull IranSansLightTextView itemDownloadSoundDownloadedCountTv,
      @NonNull ImageView itemDownloadSoundPraiseIv,
      @NonNull IranSansMediumTextView itemDownloadSoundPraiseNameTv,
      @NonNull IranSansLightTextView itemDownloadSoundSizeTv, @NonNull View separatorView) {
    this.rootView = rootView;
    this.itemDownloadSoundDownloadBtn = itemDownloadSoundDownloadBtn;
    this.itemDownloadSoundDownloadedCountIv = itemDownloadSoundDownloadedCountIv;
    this.itemDownloadSoundDownloadedCountTv = itemDownloadSoundDownloadedCountTv;
    this.itemDownloadSoundPraiseIv = itemDownloadSoundPraiseIv;
    this.itemDownloadSoundPraiseNameTv = itemDownloadSoundPraiseNameTv;
    this.itemDownloadSoundSizeTv = itemDownloadSoundSizeTv;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemSoundPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemSoundPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.download_item_sound_prayer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemSoundPrayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search order fixes which ID the error names when more than one child is missing: the
      // earliest one in this sequence.
      id = R.id.item_download_sound_download_btn;
      IranSansMediumButton itemDownloadSoundDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSoundDownloadBtn == null) {
        break missingId;
      }

      id = R.id.item_download_sound_downloaded_count_iv;
      FontIconTextView itemDownloadSoundDownloadedCountIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSoundDownloadedCountIv == null) {
        break missingId;
      }

      id = R.id.item_download_sound_downloaded_count_tv;
      IranSansLightTextView itemDownloadSoundDownloadedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSoundDownloadedCountTv == null) {
        break missingId;
      }

      id = R.id.item_download_sound_praise_iv;
      // A view of another class under this ID throws ClassCastException at this assignment instead
      // of breaking out of the block.
      ImageView itemDownloadSoundPraiseIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSoundPraiseIv == null) {
        break missingId;
      }

      id = R.id.item_download_sound_praise_name_tv;
      IranSansMediumTextView itemDownloadSoundPraiseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSoundPraiseNameTv == null) {
        break missingId;
      }

      id = R.id.item_download_sound_size_tv;
      IranSansLightTextView itemDownloadSoundSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadSoundSizeTv == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is unchecked, so a root of another class fails here
      // after all seven lookups succeed.
      return new DownloadItemSoundPrayerBinding((ConstraintLayout) rootView,
          itemDownloadSoundDownloadBtn, itemDownloadSoundDownloadedCountIv,
          itemDownloadSoundDownloadedCountTv, itemDownloadSoundPraiseIv,
          itemDownloadSoundPraiseNameTv, itemDownloadSoundSizeTv, separatorView);
    }
    // id holds the first ID whose lookup returned null; for example,
    // R.id.item_download_sound_size_tv when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
