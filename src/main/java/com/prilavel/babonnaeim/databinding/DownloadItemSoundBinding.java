/*
 * Binds the download_item_sound layout, a ConstraintLayout root with seven required children, to
 * typed public fields: a button, a FontIconTextView, an ImageView, three custom text views and a
 * plain View. Callers either inflate through one of the two inflate overloads or wrap an existing
 * root with bind; both paths end in bind. bind searches for each child by ID in a fixed order and
 * throws on the first one that is absent. The fields are final and set only in the private
 * constructor, so a binding cannot later be pointed at different views.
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

public final class DownloadItemSoundBinding implements ViewBinding {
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
   * Typed as a plain View, so any view class found under separator_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private DownloadItemSoundBinding(@NonNull ConstraintLayout rootView,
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
  public static DownloadItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent; to keep them without
    // attaching, use inflate(inflater, parent, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so that it builds fitting layout params; attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.download_item_sound, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing, the error names the
      // earliest one here.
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
      // The plain View type means no downcast is applied, so this lookup can fail only by the view
      // being absent.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is unchecked, so a root of another class throws
      // ClassCastException after all lookups succeed.
      return new DownloadItemSoundBinding((ConstraintLayout) rootView,
          itemDownloadSoundDownloadBtn, itemDownloadSoundDownloadedCountIv,
          itemDownloadSoundDownloadedCountTv, itemDownloadSoundPraiseIv,
          itemDownloadSoundPraiseNameTv, itemDownloadSoundSizeTv, separatorView);
    }
    // id holds the ID of the first failed lookup; for example, it is R.id.separator_view when only
    // that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
