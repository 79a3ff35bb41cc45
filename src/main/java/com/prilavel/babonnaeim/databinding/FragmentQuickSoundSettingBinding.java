/*
 * Holds the view tree inflated from R.layout.fragment_quick_sound_setting, a NestedScrollView at
 * the root, and exposes its required children as final fields, one of them the binding of an
 * included layout. Both inflate overloads hand the new tree to bind, which checks thirteen ids in
 * a fixed order, builds the nested binding along the way, and either returns a filled instance or
 * throws for the first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMediumWithFontIcon;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustomWithBorder;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Auto-generated binding for the "fragment_quick_sound_setting" layout.
 */
public final class FragmentQuickSoundSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to NestedScrollView, so a root of
   * any other type fails with ClassCastException there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontIconTextView fontIconTextView20;

  /**
   * A nested binding for an included layout, not a view; its children are reached through it, and
   * its root through includeQariList.getRoot().
   */
  @NonNull
  public final IncludeQariListBinding includeQariList;

  @NonNull
  public final CheckBoxCustomWithBorder repeatCb;

  @NonNull
  public final IranSansMediumTextView repeatCountTv;

  @NonNull
  public final AppCompatImageView repeatDecrementFi;

  @NonNull
  public final AppCompatImageView repeatIncrementFi;

  @NonNull
  public final LinearLayout repeatLl;

  @NonNull
  public final IranSansMediumTextView repeatTitleTv;

  /**
   * R.id constants are shared across the app by name, so this lookup uses the same id as the one
   * in the display-setting binding; each search runs only under its own root, so the two never
   * collide.
   */
  @NonNull
  public final MaterialButtonMediumWithFontIcon resetFactoryBtn;

  @NonNull
  public final MaterialButtonMediumWithFontIcon soundAdvanceSettingBtn;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view9;

  /**
   * Private; instances come only from bind once every lookup has passed.
   */
  private FragmentQuickSoundSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull FontIconTextView fontIconTextView20, @NonNull IncludeQariListBinding includeQariList,
      @NonNull CheckBoxCustomWithBorder repeatCb, @NonNull IranSansMediumTextView repeatCountTv,
      @NonNull AppCompatImageView repeatDecrementFi, @NonNull AppCompatImageView repeatIncrementFi,
      @NonNull LinearLayout repeatLl, @NonNull IranSansMediumTextView repeatTitleTv,
      @NonNull MaterialButtonMediumWithFontIcon resetFactoryBtn,
      @NonNull MaterialButtonMediumWithFontIcon soundAdvanceSettingBtn, @NonNull View view4,
      @NonNull View view5, @NonNull View view9) {
    this.rootView = rootView;
    this.fontIconTextView20 = fontIconTextView20;
    this.includeQariList = includeQariList;
    this.repeatCb = repeatCb;
    this.repeatCountTv = repeatCountTv;
    this.repeatDecrementFi = repeatDecrementFi;
    this.repeatIncrementFi = repeatIncrementFi;
    this.repeatLl = repeatLl;
    this.repeatTitleTv = repeatTitleTv;
    this.resetFactoryBtn = resetFactoryBtn;
    this.soundAdvanceSettingBtn = soundAdvanceSettingBtn;
    this.view4 = view4;
    this.view5 = view5;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than parent, which bind needs,
    // while parent still supplies matching layout params; with attachToParent true the root is
    // added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_quick_sound_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickSoundSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed check breaks out with id still set to the id just searched, so one
    // shared path below can report which view was absent.
    missingId: {
      id = R.id.fontIconTextView20;
      FontIconTextView fontIconTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (fontIconTextView20 == null) {
        break missingId;
      }

      id = R.id.includeQariList;
      // The included layout's root comes back as a plain View; IncludeQariListBinding.bind then
      // checks that sub-layout's own children, and a missing one there throws from that bind, not
      // from this one.
      View includeQariList = ViewBindings.findChildViewById(rootView, id);
      if (includeQariList == null) {
        break missingId;
      }
      IncludeQariListBinding binding_includeQariList = IncludeQariListBinding.bind(includeQariList);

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
      AppCompatImageView repeatDecrementFi = ViewBindings.findChildViewById(rootView, id);
      if (repeatDecrementFi == null) {
        break missingId;
      }

      id = R.id.repeatIncrementFi;
      AppCompatImageView repeatIncrementFi = ViewBindings.findChildViewById(rootView, id);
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
      MaterialButtonMediumWithFontIcon resetFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetFactoryBtn == null) {
        break missingId;
      }

      id = R.id.soundAdvanceSettingBtn;
      MaterialButtonMediumWithFontIcon soundAdvanceSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundAdvanceSettingBtn == null) {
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

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups passed and the nested binding was built.
      return new FragmentQuickSoundSettingBinding((NestedScrollView) rootView, fontIconTextView20,
          binding_includeQariList, repeatCb, repeatCountTv, repeatDecrementFi, repeatIncrementFi,
          repeatLl, repeatTitleTv, resetFactoryBtn, soundAdvanceSettingBtn, view4, view5, view9);
    }
    // The id becomes "package:id/name" text; for example, if only repeatCountTv is absent, the
    // first three checks pass, id is R.id.repeatCountTv at the break, and the message ends in
    // ":id/repeatCountTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
