/*
 * Wraps the arabic_fast_setting layout, a card holding zoom buttons, two labelled switch rows and
 * a text item, behind typed final fields. The inflate overloads create the tree and delegate to
 * bind, which checks each required child in a fixed order and either returns a fully populated
 * instance or throws naming the first missing id. Because construction happens only at the end of
 * bind, every field of a returned instance refers to a found view.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ArabicFastSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final CardView myCard;

  @NonNull
  public final ImageView popupIvZoomIn;

  @NonNull
  public final ImageView popupIvZoomOut;

  @NonNull
  public final RelativeLayout popupRlNightStatus;

  @NonNull
  public final RelativeLayout popupRlTranslatedSubtitles;

  @NonNull
  public final SwitchCompat popupTglNightStatus;

  @NonNull
  public final SwitchCompat popupTglTranslatedSubtitles;

  @NonNull
  public final IranSansLightTextView popupTvMore;

  @NonNull
  public final IranSansLightTextView popupTvNightStatus;

  @NonNull
  public final IranSansLightTextView popupTvTranslatedSubtitles;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ArabicFastSettingBinding(@NonNull CardView rootView, @NonNull CardView myCard,
      @NonNull ImageView popupIvZoomIn, @NonNull ImageView popupIvZoomOut,
      @NonNull RelativeLayout popupRlNightStatus,
      @NonNull RelativeLayout popupRlTranslatedSubtitles,
      @NonNull SwitchCompat popupTglNightStatus,
      @NonNull SwitchCompat popupTglTranslatedSubtitles, @NonNull IranSansLightTextView popupTvMore,
      @NonNull IranSansLightTextView popupTvNightStatus,
      @NonNull IranSansLightTextView popupTvTranslatedSubtitles) {
    this.rootView = rootView;
    this.myCard = myCard;
    this.popupIvZoomIn = popupIvZoomIn;
    this.popupIvZoomOut = popupIvZoomOut;
    this.popupRlNightStatus = popupRlNightStatus;
    this.popupRlTranslatedSubtitles = popupRlTranslatedSubtitles;
    this.popupTglNightStatus = popupTglNightStatus;
    this.popupTglTranslatedSubtitles = popupTglTranslatedSubtitles;
    this.popupTvMore = popupTvMore;
    this.popupTvNightStatus = popupTvNightStatus;
    this.popupTvTranslatedSubtitles = popupTvTranslatedSubtitles;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArabicFastSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArabicFastSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below, so the parent only supplies layout params here;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.arabic_fast_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArabicFastSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView myCard = (CardView) rootView;

      id = R.id.popup_iv_zoom_in;
      // The lookup is generic, so the declared type is applied on assignment; a view with this id
      // but another class throws ClassCastException rather than breaking out.
      ImageView popupIvZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (popupIvZoomIn == null) {
        break missingId;
      }

      id = R.id.popup_iv_zoom_out;
      ImageView popupIvZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (popupIvZoomOut == null) {
        break missingId;
      }

      // The night-status row, its switch and its label are looked up separately, so each can be
      // missing on its own and is reported by its own id.
      id = R.id.popup_rl_nightStatus;
      RelativeLayout popupRlNightStatus = ViewBindings.findChildViewById(rootView, id);
      if (popupRlNightStatus == null) {
        break missingId;
      }

      id = R.id.popup_rl_translatedSubtitles;
      RelativeLayout popupRlTranslatedSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (popupRlTranslatedSubtitles == null) {
        break missingId;
      }

      id = R.id.popup_tgl_nightStatus;
      SwitchCompat popupTglNightStatus = ViewBindings.findChildViewById(rootView, id);
      if (popupTglNightStatus == null) {
        break missingId;
      }

      // If several views are absent, only the first in this order is reported, for example
      // popup_tgl_translatedSubtitles ahead of popup_tv_more.
      id = R.id.popup_tgl_translatedSubtitles;
      SwitchCompat popupTglTranslatedSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (popupTglTranslatedSubtitles == null) {
        break missingId;
      }

      id = R.id.popup_tv_more;
      IranSansLightTextView popupTvMore = ViewBindings.findChildViewById(rootView, id);
      if (popupTvMore == null) {
        break missingId;
      }

      id = R.id.popup_tv_nightStatus;
      IranSansLightTextView popupTvNightStatus = ViewBindings.findChildViewById(rootView, id);
      if (popupTvNightStatus == null) {
        break missingId;
      }

      id = R.id.popup_tv_translatedSubtitles;
      IranSansLightTextView popupTvTranslatedSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (popupTvTranslatedSubtitles == null) {
        break missingId;
      }

      // All nine lookups passed here, so no field of the new binding is null.
      return new ArabicFastSettingBinding((CardView) rootView, myCard, popupIvZoomIn, popupIvZoomOut,
          popupRlNightStatus, popupRlTranslatedSubtitles, popupTglNightStatus,
          popupTglTranslatedSubtitles, popupTvMore, popupTvNightStatus, popupTvTranslatedSubtitles);
    }
    // Runs only after a break, turning the id recorded just before the failed lookup into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
