/*
 * Binds the player_page layout: a ConstraintLayout root holding two FontIconTextViews, a repeat
 * LinearLayout with its text view, a plain View, an elapsed-time text view and a Material Slider.
 * Both inflate methods create the view tree and hand it to bind, which looks up the seven children
 * one by one in a fixed order and passes them to the private constructor. Lookups stop at the
 * first id not found, so only that one is reported, as a NullPointerException carrying the
 * resource name. A later missing view stays unreported until the earlier one is present.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class PlayerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView actionAudioPlayPause;

  @NonNull
  public final LinearLayout actionAudioRepeatLayout;

  @NonNull
  public final IranSansMediumTextView actionAudioRepeatText;

  @NonNull
  public final FontIconTextView actionAudioSetting;

  /**
   * Bound as a plain View, so a view of any type carrying the help_seekbar id satisfies the
   * lookup.
   */
  @NonNull
  public final View helpSeekbar;

  @NonNull
  public final IranSansRegularTextView playTvElapsedTime;

  @NonNull
  public final Slider slider;

  private PlayerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView actionAudioPlayPause,
      @NonNull LinearLayout actionAudioRepeatLayout,
      @NonNull IranSansMediumTextView actionAudioRepeatText,
      @NonNull FontIconTextView actionAudioSetting, @NonNull View helpSeekbar,
      @NonNull IranSansRegularTextView playTvElapsedTime, @NonNull Slider slider) {
    this.rootView = rootView;
    this.actionAudioPlayPause = actionAudioPlayPause;
    this.actionAudioRepeatLayout = actionAudioRepeatLayout;
    this.actionAudioRepeatText = actionAudioRepeatText;
    this.actionAudioSetting = actionAudioSetting;
    this.helpSeekbar = helpSeekbar;
    this.playTvElapsedTime = playTvElapsedTime;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params from that parent
    // without adding it. The add happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.player_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.action_audio_play_pause;
      FontIconTextView actionAudioPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (actionAudioPlayPause == null) {
        break missingId;
      }

      id = R.id.action_audio_repeat_layout;
      LinearLayout actionAudioRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionAudioRepeatLayout == null) {
        break missingId;
      }

      id = R.id.action_audio_repeat_text;
      IranSansMediumTextView actionAudioRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (actionAudioRepeatText == null) {
        break missingId;
      }

      id = R.id.action_audio_setting;
      FontIconTextView actionAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionAudioSetting == null) {
        break missingId;
      }

      id = R.id.help_seekbar;
      // The generic lookup returns whatever type the call site asks for. Here View accepts any
      // class, while the typed lookups above throw ClassCastException if a view with the right id
      // has another class.
      View helpSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (helpSeekbar == null) {
        break missingId;
      }

      id = R.id.play_tv_elapsed_time;
      IranSansRegularTextView playTvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (playTvElapsedTime == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type, so the layout's top
      // view must be of that class.
      return new PlayerPageBinding((ConstraintLayout) rootView, actionAudioPlayPause,
          actionAudioRepeatLayout, actionAudioRepeatText, actionAudioSetting, helpSeekbar,
          playTvElapsedTime, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
