/*
 * Wraps the layout R.layout.bottomsheet_quick_setting, whose root is a NestedScrollView, and holds
 * typed references to its required child views plus one nested binding for an included sub-layout.
 * As in the other binding here, both inflate overloads end in bind, and bind is the only way to
 * build an instance. bind looks up thirty-one views by ID in a fixed order and hands the included
 * view to IncludeQariListBinding.bind, so that sub-layout's own children are checked too. The
 * first missing ID aborts binding with a NullPointerException that names it, and no partially
 * built binding is returned. The fields are final and set once.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustomWithBorder;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/**
 * Holds the checkboxes, counters, buttons, zoom controls and divider views of the quick-setting
 * sheet, so callers read widgets from fields instead of searching by ID.
 */
public final class BottomsheetQuickSettingBinding implements ViewBinding {
  /**
   * Root of the inflated sheet; bind casts the given view to NestedScrollView, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clZoom;

  @NonNull
  public final MaterialButtonMedium displayAdvanceSettingBtn;

  @NonNull
  public final FontIconTextView displayAdvanceSettingFi;

  /**
   * Stored as a binding object, not as a View: its own fields reach into the included sub-layout,
   * and its root is the view found under R.id.includeQariList.
   */
  @NonNull
  public final IncludeQariListBinding includeQariList;

  @NonNull
  public final CheckBoxCustomWithBorder nightModeCb;

  @NonNull
  public final LinearLayout nightModeLL;

  @NonNull
  public final IranSansMediumTextView nightModeTitleTv;

  @NonNull
  public final IranSansRegularTextView quickSettingTitleTv;

  @NonNull
  public final CheckBoxCustomWithBorder repeatCb;

  @NonNull
  public final IranSansMediumTextView repeatCountTv;

  @NonNull
  public final FontIconTextView repeatDecrementFi;

  @NonNull
  public final FontIconTextView repeatIncrementFi;

  @NonNull
  public final LinearLayout repeatLl;

  @NonNull
  public final IranSansMediumTextView repeatTitleTv;

  @NonNull
  public final MaterialButtonMedium resetFactoryBtn;

  @NonNull
  public final MaterialButtonMedium soundAdvanceSettingBtn;

  @NonNull
  public final FontIconTextView soundAdvanceSettingFi;

  @NonNull
  public final CheckBoxCustomWithBorder translateCb;

  @NonNull
  public final LinearLayout translateLl;

  @NonNull
  public final IranSansMediumTextView translateTitleTv;

  /**
   * Typed as plain View, so these lookups succeed for a widget of any class carrying these IDs;
   * the seven fields are not in numeric order, and view numbers 7 and 8 have no field.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view9;

  @NonNull
  public final FontIconTextView zoomInFi;

  @NonNull
  public final FontIconTextView zoomOutFi;

  @NonNull
  public final IranSansMediumTextView zoomPercentTv;

  @NonNull
  public final IranSansMediumTextView zoomTitleTv;

  /**
   * Private and reached only from bind after every argument has been found non-null; the argument
   * order must match the order of the fields it assigns.
   */
  private BottomsheetQuickSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clZoom, @NonNull MaterialButtonMedium displayAdvanceSettingBtn,
      @NonNull FontIconTextView displayAdvanceSettingFi, @NonNull IncludeQariListBinding includeQariList,
      @NonNull CheckBoxCustomWithBorder nightModeCb, @NonNull LinearLayout nightModeLL,
      @NonNull IranSansMediumTextView nightModeTitleTv,
      @NonNull IranSansRegularTextView quickSettingTitleTv,
      @NonNull CheckBoxCustomWithBorder repeatCb, @NonNull IranSansMediumTextView repeatCountTv,
      @NonNull FontIconTextView repeatDecrementFi, @NonNull FontIconTextView repeatIncrementFi,
      @NonNull LinearLayout repeatLl, @NonNull IranSansMediumTextView repeatTitleTv,
      @NonNull MaterialButtonMedium resetFactoryBtn,
      @NonNull MaterialButtonMedium soundAdvanceSettingBtn,
      @NonNull FontIconTextView soundAdvanceSettingFi,
      @NonNull CheckBoxCustomWithBorder translateCb, @NonNull LinearLayout translateLl,
      @NonNull IranSansMediumTextView translateTitleTv, @NonNull View view10, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view9, @NonNull FontIconTextView zoomInFi,
      @NonNull FontIconTextView zoomOutFi, @NonNull IranSansMediumTextView zoomPercentTv,
      @NonNull IranSansMediumTextView zoomTitleTv) {
    this.rootView = rootView;
    this.clZoom = clZoom;
    this.displayAdvanceSettingBtn = displayAdvanceSettingBtn;
    this.displayAdvanceSettingFi = displayAdvanceSettingFi;
    this.includeQariList = includeQariList;
    this.nightModeCb = nightModeCb;
    this.nightModeLL = nightModeLL;
    this.nightModeTitleTv = nightModeTitleTv;
    this.quickSettingTitleTv = quickSettingTitleTv;
    this.repeatCb = repeatCb;
    this.repeatCountTv = repeatCountTv;
    this.repeatDecrementFi = repeatDecrementFi;
    this.repeatIncrementFi = repeatIncrementFi;
    this.repeatLl = repeatLl;
    this.repeatTitleTv = repeatTitleTv;
    this.resetFactoryBtn = resetFactoryBtn;
    this.soundAdvanceSettingBtn = soundAdvanceSettingBtn;
    this.soundAdvanceSettingFi = soundAdvanceSettingFi;
    this.translateCb = translateCb;
    this.translateLl = translateLl;
    this.translateTitleTv = translateTitleTv;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view9 = view9;
    this.zoomInFi = zoomInFi;
    this.zoomOutFi = zoomOutFi;
    this.zoomPercentTv = zoomPercentTv;
    this.zoomTitleTv = zoomTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's root
    // NestedScrollView rather than parent, which is what bind expects to receive and cast.
    View root = inflater.inflate(R.layout.bottomsheet_quick_setting, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetQuickSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor call at the end, so
    // control reaches the throw below only on failure.
    missingId: {
      id = R.id.clZoom;
      ConstraintLayout clZoom = ViewBindings.findChildViewById(rootView, id);
      if (clZoom == null) {
        break missingId;
      }

      id = R.id.displayAdvanceSettingBtn;
      MaterialButtonMedium displayAdvanceSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayAdvanceSettingBtn == null) {
        break missingId;
      }

      id = R.id.displayAdvanceSettingFi;
      FontIconTextView displayAdvanceSettingFi = ViewBindings.findChildViewById(rootView, id);
      if (displayAdvanceSettingFi == null) {
        break missingId;
      }

      id = R.id.includeQariList;
      // The include is looked up like any other child; a null here breaks before the nested
      // binding is attempted.
      View includeQariList = ViewBindings.findChildViewById(rootView, id);
      if (includeQariList == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children and throws its own
      // exception if one is absent, so a failure there leaves this method without reaching any
      // later lookup in this block.
      IncludeQariListBinding binding_includeQariList = IncludeQariListBinding.bind(includeQariList);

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

      id = R.id.quickSettingTitleTv;
      IranSansRegularTextView quickSettingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quickSettingTitleTv == null) {
        break missingId;
      }

      id = R.id.repeatCb;
      CheckBoxCustomWithBorder repeatCb = ViewBindings.findChildViewById(rootView, id);
      if (repeatCb == null) {
        break missingId;
      }

      id = R.id.repeatCountTv;
      IranSansMediumTextView repeatCountTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatCountTv == null) {
        break missingId;
      }

      id = R.id.repeatDecrementFi;
      FontIconTextView repeatDecrementFi = ViewBindings.findChildViewById(rootView, id);
      if (repeatDecrementFi == null) {
        break missingId;
      }

      id = R.id.repeatIncrementFi;
      FontIconTextView repeatIncrementFi = ViewBindings.findChildViewById(rootView, id);
      if (repeatIncrementFi == null) {
        break missingId;
      }

      id = R.id.repeatLl;
      LinearLayout repeatLl = ViewBindings.findChildViewById(rootView, id);
      if (repeatLl == null) {
        break missingId;
      }

      id = R.id.repeatTitleTv;
      IranSansMediumTextView repeatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitleTv == null) {
        break missingId;
      }

      id = R.id.resetFactoryBtn;
      MaterialButtonMedium resetFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetFactoryBtn == null) {
        break missingId;
      }

      id = R.id.soundAdvanceSettingBtn;
      MaterialButtonMedium soundAdvanceSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundAdvanceSettingBtn == null) {
        break missingId;
      }

      id = R.id.soundAdvanceSettingFi;
      FontIconTextView soundAdvanceSettingFi = ViewBindings.findChildViewById(rootView, id);
      if (soundAdvanceSettingFi == null) {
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

      // Lookups run in the order written, so when several views are absent only the first one
      // reached is reported, e.g. if view2 and view9 are both missing, the message names view2.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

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

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.zoomInFi;
      FontIconTextView zoomInFi = ViewBindings.findChildViewById(rootView, id);
      if (zoomInFi == null) {
        break missingId;
      }

      id = R.id.zoomOutFi;
      FontIconTextView zoomOutFi = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutFi == null) {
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

      // Reached only after every lookup and the nested bind have succeeded; the stored nested
      // binding replaces the raw include view, which is not kept.
      return new BottomsheetQuickSettingBinding((NestedScrollView) rootView, clZoom,
          displayAdvanceSettingBtn, displayAdvanceSettingFi, binding_includeQariList, nightModeCb,
          nightModeLL, nightModeTitleTv, quickSettingTitleTv, repeatCb, repeatCountTv,
          repeatDecrementFi, repeatIncrementFi, repeatLl, repeatTitleTv, resetFactoryBtn,
          soundAdvanceSettingBtn, soundAdvanceSettingFi, translateCb, translateLl, translateTitleTv,
          view10, view2, view3, view4, view5, view6, view9, zoomInFi, zoomOutFi, zoomPercentTv,
          zoomTitleTv);
    }
    // getResourceName turns the remaining numeric ID into its resource name, so the exception
    // message identifies the missing view by the same name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
