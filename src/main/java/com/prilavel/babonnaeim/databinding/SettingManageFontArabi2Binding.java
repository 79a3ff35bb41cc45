/*
 * Binds the views of the setting_manage_font_arabi_2 layout, which holds a size SeekBar, colour
 * swatch views, and text and layout views, to typed final fields. The inflate overloads build the
 * layout and then call bind, which looks up each required child by id and, only when every lookup
 * succeeds, passes them to the private constructor. A missing id throws instead of giving a
 * partial binding, so every public field is non-null on any instance. getRoot returns the
 * LinearLayout that tops the layout.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Built only through inflate or bind, since the constructor is private; the fields never change
 * after construction.
 */
public final class SettingManageFontArabi2Binding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageText;

  @NonNull
  public final LinearLayout settingArabicSelectColorErabLl;

  @NonNull
  public final LinearLayout settingArabicSelectColorFontLl;

  @NonNull
  public final IranSansLightTextView settingArabicSettingSelectColorErabTv;

  /**
   * Declared as a plain View, so bind accepts any view type under this id; the same holds for the
   * font colour View field.
   */
  @NonNull
  public final View settingArabicSettingSelectColorErabV;

  @NonNull
  public final IranSansLightTextView settingArabicSettingSelectColorFontTv;

  @NonNull
  public final View settingArabicSettingSelectColorFontV;

  @NonNull
  public final IranSansLightTextView settingArabicShowTextSizeTv;

  @NonNull
  public final IranSansLightTextView settingArabicSizeTextTv;

  /**
   * The only SeekBar in the binding; its range and listener are set outside this class.
   */
  @NonNull
  public final SeekBar settingArabicTextSizeSb;

  @NonNull
  public final IranSansLightTextView settingArabicTypeFaseTextDetailsTv;

  @NonNull
  public final LinearLayout settingArabicTypeFaseTextLl;

  @NonNull
  public final IranSansLightTextView settingArabicTypeFaseTextTv;

  /**
   * The parameter order matches the fields and the lookups in bind; several adjacent parameters
   * share a type, so a reordering mistake would compile without error.
   */
  private SettingManageFontArabi2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageText,
      @NonNull LinearLayout settingArabicSelectColorErabLl,
      @NonNull LinearLayout settingArabicSelectColorFontLl,
      @NonNull IranSansLightTextView settingArabicSettingSelectColorErabTv,
      @NonNull View settingArabicSettingSelectColorErabV,
      @NonNull IranSansLightTextView settingArabicSettingSelectColorFontTv,
      @NonNull View settingArabicSettingSelectColorFontV,
      @NonNull IranSansLightTextView settingArabicShowTextSizeTv,
      @NonNull IranSansLightTextView settingArabicSizeTextTv,
      @NonNull SeekBar settingArabicTextSizeSb,
      @NonNull IranSansLightTextView settingArabicTypeFaseTextDetailsTv,
      @NonNull LinearLayout settingArabicTypeFaseTextLl,
      @NonNull IranSansLightTextView settingArabicTypeFaseTextTv) {
    this.rootView = rootView;
    this.imageText = imageText;
    this.settingArabicSelectColorErabLl = settingArabicSelectColorErabLl;
    this.settingArabicSelectColorFontLl = settingArabicSelectColorFontLl;
    this.settingArabicSettingSelectColorErabTv = settingArabicSettingSelectColorErabTv;
    this.settingArabicSettingSelectColorErabV = settingArabicSettingSelectColorErabV;
    this.settingArabicSettingSelectColorFontTv = settingArabicSettingSelectColorFontTv;
    this.settingArabicSettingSelectColorFontV = settingArabicSettingSelectColorFontV;
    this.settingArabicShowTextSizeTv = settingArabicShowTextSizeTv;
    this.settingArabicSizeTextTv = settingArabicSizeTextTv;
    this.settingArabicTextSizeSb = settingArabicTextSizeSb;
    this.settingArabicTypeFaseTextDetailsTv = settingArabicTypeFaseTextDetailsTv;
    this.settingArabicTypeFaseTextLl = settingArabicTypeFaseTextLl;
    this.settingArabicTypeFaseTextTv = settingArabicTypeFaseTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static SettingManageFontArabi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is used directly and must not be null.
   */
  @NonNull
  public static SettingManageFontArabi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.setting_manage_font_arabi_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root, not parent, whether or not root was attached.
    return bind(root);
  }

  /**
   * rootView must be the top of a setting_manage_font_arabi_2 layout and a LinearLayout, or the
   * cast before construction fails.
   */
  @NonNull
  public static SettingManageFontArabi2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below; the return runs only
    // after all 13 views are found.
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that failed; if
      // setting_arabic_text_size_sb is absent, nine lookups succeed and the tenth id is reported.
      id = R.id.imageText;
      ImageView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      // The ids in this layout mix SelectColor and selectColor casing; each lookup must match the
      // layout's exact spelling.
      id = R.id.setting_arabic_SelectColor_erab_ll;
      LinearLayout settingArabicSelectColorErabLl = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSelectColorErabLl == null) {
        break missingId;
      }

      id = R.id.setting_arabic_selectColor_font_ll;
      LinearLayout settingArabicSelectColorFontLl = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSelectColorFontLl == null) {
        break missingId;
      }

      id = R.id.setting_arabic_setting_SelectColor_erab_tv;
      IranSansLightTextView settingArabicSettingSelectColorErabTv = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSettingSelectColorErabTv == null) {
        break missingId;
      }

      id = R.id.setting_arabic_setting_SelectColor_erab_v;
      View settingArabicSettingSelectColorErabV = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSettingSelectColorErabV == null) {
        break missingId;
      }

      id = R.id.setting_arabic_setting_selectColor_font_tv;
      IranSansLightTextView settingArabicSettingSelectColorFontTv = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSettingSelectColorFontTv == null) {
        break missingId;
      }

      id = R.id.setting_arabic_setting_selectColor_font_v;
      View settingArabicSettingSelectColorFontV = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSettingSelectColorFontV == null) {
        break missingId;
      }

      id = R.id.setting_arabic_show_text_size_tv;
      IranSansLightTextView settingArabicShowTextSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicShowTextSizeTv == null) {
        break missingId;
      }

      id = R.id.setting_arabic_size_text_tv;
      IranSansLightTextView settingArabicSizeTextTv = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicSizeTextTv == null) {
        break missingId;
      }

      id = R.id.setting_arabic_text_size_sb;
      SeekBar settingArabicTextSizeSb = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicTextSizeSb == null) {
        break missingId;
      }

      id = R.id.setting_arabic_type_fase_text_details_tv;
      IranSansLightTextView settingArabicTypeFaseTextDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicTypeFaseTextDetailsTv == null) {
        break missingId;
      }

      id = R.id.setting_arabic_type_fase_text_ll;
      LinearLayout settingArabicTypeFaseTextLl = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicTypeFaseTextLl == null) {
        break missingId;
      }

      id = R.id.setting_arabic_type_fase_text_tv;
      IranSansLightTextView settingArabicTypeFaseTextTv = ViewBindings.findChildViewById(rootView, id);
      if (settingArabicTypeFaseTextTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SettingManageFontArabi2Binding((LinearLayout) rootView, imageText,
          settingArabicSelectColorErabLl, settingArabicSelectColorFontLl,
          settingArabicSettingSelectColorErabTv, settingArabicSettingSelectColorErabV,
          settingArabicSettingSelectColorFontTv, settingArabicSettingSelectColorFontV,
          settingArabicShowTextSizeTv, settingArabicSizeTextTv, settingArabicTextSizeSb,
          settingArabicTypeFaseTextDetailsTv, settingArabicTypeFaseTextLl, settingArabicTypeFaseTextTv);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with an unbound view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
