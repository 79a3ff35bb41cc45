/*
 * Holds the view tree inflated from R.layout.fragment_quick_display_setting, with a
 * NestedScrollView as its root, and exposes 22 required children as final fields. Callers use
 * inflate, or bind on a tree they already have; both paths end in bind, which looks up each id in
 * a fixed order and either returns a filled instance or throws for the first id it cannot find. No
 * included sub-layouts are bound here, so every field is a view found directly under the root.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMediumWithFontIcon;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustomWithBorder;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Auto-generated binding for the "fragment_quick_display_setting" layout.
 */
public final class FragmentQuickDisplaySettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to NestedScrollView, so a layout
   * whose root has another type fails with ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButtonMediumWithFontIcon displayAdvanceSettingBtn;

  @NonNull
  public final FontIconTextView fiSettingArrow;

  /**
   * A ConstraintLayout Group: it renders nothing and forwards visibility and elevation to the
   * views it lists by id, so changing its visibility changes theirs together.
   */
  @NonNull
  public final Group gpZoom;

  @NonNull
  public final AppCompatImageView ivZoomIn;

  @NonNull
  public final AppCompatImageView ivZoomOut;

  @NonNull
  public final CheckBoxCustomWithBorder nightModeCb;

  @NonNull
  public final LinearLayout nightModeLL;

  @NonNull
  public final IranSansMediumTextView nightModeTitleTv;

  @NonNull
  public final MaterialButtonMediumWithFontIcon resetFactoryBtn;

  /**
   * An AppCompatSeekBar, so its value is an int progress inside the bar's own range, read and set
   * through SeekBar methods.
   */
  @NonNull
  public final AppCompatSeekBar sbAutoScrollSpeed;

  @NonNull
  public final CheckBoxCustomWithBorder translateCb;

  @NonNull
  public final LinearLayout translateLl;

  @NonNull
  public final IranSansMediumTextView translateTitleTv;

  @NonNull
  public final IranSansMediumTextView tvAutoScroll;

  @NonNull
  public final IranSansLightTextView tvFast;

  @NonNull
  public final IranSansLightTextView tvSlow;

  /**
   * The view3 to view6 fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final IranSansMediumTextView zoomPercentTv;

  @NonNull
  public final IranSansMediumTextView zoomTitleTv;

  /**
   * Private, so the only way to get an instance is bind, after each of the 22 views has been
   * found.
   */
  private FragmentQuickDisplaySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButtonMediumWithFontIcon displayAdvanceSettingBtn,
      @NonNull FontIconTextView fiSettingArrow, @NonNull Group gpZoom,
      @NonNull AppCompatImageView ivZoomIn, @NonNull AppCompatImageView ivZoomOut,
      @NonNull CheckBoxCustomWithBorder nightModeCb, @NonNull LinearLayout nightModeLL,
      @NonNull IranSansMediumTextView nightModeTitleTv,
      @NonNull MaterialButtonMediumWithFontIcon resetFactoryBtn,
      @NonNull AppCompatSeekBar sbAutoScrollSpeed, @NonNull CheckBoxCustomWithBorder translateCb,
      @NonNull LinearLayout translateLl, @NonNull IranSansMediumTextView translateTitleTv,
      @NonNull IranSansMediumTextView tvAutoScroll, @NonNull IranSansLightTextView tvFast,
      @NonNull IranSansLightTextView tvSlow, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull IranSansMediumTextView zoomPercentTv,
      @NonNull IranSansMediumTextView zoomTitleTv) {
    this.rootView = rootView;
    this.displayAdvanceSettingBtn = displayAdvanceSettingBtn;
    this.fiSettingArrow = fiSettingArrow;
    this.gpZoom = gpZoom;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.nightModeCb = nightModeCb;
    this.nightModeLL = nightModeLL;
    this.nightModeTitleTv = nightModeTitleTv;
    this.resetFactoryBtn = resetFactoryBtn;
    this.sbAutoScrollSpeed = sbAutoScrollSpeed;
    this.translateCb = translateCb;
    this.translateLl = translateLl;
    this.translateTitleTv = translateTitleTv;
    this.tvAutoScroll = tvAutoScroll;
    this.tvFast = tvFast;
    this.tvSlow = tvSlow;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.zoomPercentTv = zoomPercentTv;
    this.zoomTitleTv = zoomTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this layout's own root rather than parent,
    // which bind needs; parent is still given so the root gets layout params that fit it. If
    // attachToParent is true the root is added by hand, and parent is dereferenced, so it must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_quick_display_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickDisplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each failed check breaks out with id still naming the
    // view just searched, and the shared error code below reads it.
    missingId: {
      id = R.id.displayAdvanceSettingBtn;
      // findChildViewById is generic, so the result is cast to the local's type on assignment; a
      // view with this id but another class would fail there with ClassCastException rather than a
      // null check.
      MaterialButtonMediumWithFontIcon displayAdvanceSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayAdvanceSettingBtn == null) {
        break missingId;
      }

      id = R.id.fiSettingArrow;
      FontIconTextView fiSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (fiSettingArrow == null) {
        break missingId;
      }

      id = R.id.gpZoom;
      Group gpZoom = ViewBindings.findChildViewById(rootView, id);
      if (gpZoom == null) {
        break missingId;
      }

      id = R.id.ivZoomIn;
      AppCompatImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.ivZoomOut;
      AppCompatImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.nightModeCb;
      CheckBoxCustomWithBorder nightModeCb = ViewBindings.findChildViewById(rootView, id);
      if (nightModeCb == null) {
        break missingId;
      }

      id = R.id.nightModeLL;
      LinearLayout nightModeLL = ViewBindings.findChildViewById(rootView, id);
      if (nightModeLL == null) {
        break missingId;
      }

      id = R.id.nightModeTitleTv;
      IranSansMediumTextView nightModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nightModeTitleTv == null) {
        break missingId;
      }

      id = R.id.resetFactoryBtn;
      MaterialButtonMediumWithFontIcon resetFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetFactoryBtn == null) {
        break missingId;
      }

      id = R.id.sbAutoScrollSpeed;
      AppCompatSeekBar sbAutoScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoScrollSpeed == null) {
        break missingId;
      }

      id = R.id.translateCb;
      CheckBoxCustomWithBorder translateCb = ViewBindings.findChildViewById(rootView, id);
      if (translateCb == null) {
        break missingId;
      }

      id = R.id.translateLl;
      LinearLayout translateLl = ViewBindings.findChildViewById(rootView, id);
      if (translateLl == null) {
        break missingId;
      }

      id = R.id.translateTitleTv;
      IranSansMediumTextView translateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTitleTv == null) {
        break missingId;
      }

      id = R.id.tvAutoScroll;
      IranSansMediumTextView tvAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScroll == null) {
        break missingId;
      }

      id = R.id.tvFast;
      IranSansLightTextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tvSlow;
      IranSansLightTextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      // Lookups still follow the declared order, so when several ids are absent the error names
      // the earliest one; with both tvFast and view6 absent, only tvFast is reported.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.zoomPercentTv;
      IranSansMediumTextView zoomPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (zoomPercentTv == null) {
        break missingId;
      }

      id = R.id.zoomTitleTv;
      IranSansMediumTextView zoomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (zoomTitleTv == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views.
      return new FragmentQuickDisplaySettingBinding((NestedScrollView) rootView,
          displayAdvanceSettingBtn, fiSettingArrow, gpZoom, ivZoomIn, ivZoomOut, nightModeCb,
          nightModeLL, nightModeTitleTv, resetFactoryBtn, sbAutoScrollSpeed, translateCb,
          translateLl, translateTitleTv, tvAutoScroll, tvFast, tvSlow, view3, view4, view5, view6,
          zoomPercentTv, zoomTitleTv);
    }
    // The int id is turned into "package:id/name" text. For example, if only view5 is absent, the
    // first 18 checks pass, id is R.id.view5 at the break, view6 and the two zoom text views are
    // never looked up, and the message ends in ":id/view5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
