/*
 * Binds the views of the setting_main_page layout to typed final fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and then calls bind, which
 * looks up each required child by id and passes the results to the private constructor. If any id
 * is missing, bind throws instead of returning a partly filled binding, so every public field is
 * non-null once an instance exists. getRoot hands back the top LinearLayout, which callers
 * typically pass to setContentView or return from a fragment.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Instances come only from the static bind and inflate factories, because the constructor is
 * private; each instance holds views from a single inflated layout and does not change afterwards.
 */
public final class SettingMainPageBinding implements ViewBinding {
  /**
   * The same object passed to bind, already cast to LinearLayout; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four settingAccountManager fields are a RelativeLayout, an ImageView and two text views;
   * bind finds them separately by id, so any one of them can be reached without walking the
   * layout.
   */
  @NonNull
  public final ImageView settingAccountManagerIc;

  @NonNull
  public final IranSansLightTextView settingAccountManagerPhoneTv;

  @NonNull
  public final RelativeLayout settingAccountManagerRl;

  @NonNull
  public final IranSansLightTextView settingAccountManagerTv;

  /**
   * The settingMainAppName fields follow the same container, icon and text pattern as the account
   * manager group.
   */
  @NonNull
  public final ImageView settingMainAppNameIc;

  @NonNull
  public final RelativeLayout settingMainAppNameRl;

  @NonNull
  public final IranSansLightTextView settingMainAppNameTv;

  /**
   * This container and settingMainAppTv have no icon field here; the icon for this area may be
   * settingMainIcAppSettingIc further down.
   */
  @NonNull
  public final RelativeLayout settingMainAppRl;

  @NonNull
  public final IranSansLightTextView settingMainAppTv;

  /**
   * Four backup and restore fields: a detail text view, an icon, a RelativeLayout container and a
   * title text view.
   */
  @NonNull
  public final IranSansLightTextView settingMainBackuprestoreDetailTv;

  @NonNull
  public final ImageView settingMainBackuprestoreIc;

  @NonNull
  public final RelativeLayout settingMainBackuprestoreRl;

  @NonNull
  public final IranSansLightTextView settingMainBackuprestoreTv;

  /**
   * settingMainDetailsApp, settingMainStatusApp and settingMainVersionApp are plain text views
   * with no container field of their own in this binding.
   */
  @NonNull
  public final IranSansLightTextView settingMainDetailsApp;

  /**
   * The display fields are a details text, an icon, a container and a title; the container is
   * bound from an id spelled with displayQuran, unlike the underscored ids of its neighbours.
   */
  @NonNull
  public final IranSansLightTextView settingMainDisplayQuranDetailsTv;

  @NonNull
  public final ImageView settingMainDisplayQuranIc;

  @NonNull
  public final RelativeLayout settingMainDisplayQuranRl;

  @NonNull
  public final IranSansLightTextView settingMainDisplayQuranTv;

  @NonNull
  public final ImageView settingMainIcAppSettingIc;

  /**
   * The play sound group repeats the details, icon, container and title pattern used by the other
   * settings rows.
   */
  @NonNull
  public final IranSansLightTextView settingMainPlaySoundDetailsTv;

  @NonNull
  public final ImageView settingMainPlaySoundIc;

  @NonNull
  public final RelativeLayout settingMainPlaySoundRl;

  @NonNull
  public final IranSansLightTextView settingMainPlaySoundTv;

  @NonNull
  public final IranSansLightTextView settingMainStatusApp;

  @NonNull
  public final IranSansLightTextView settingMainVersionApp;

  /**
   * The parameters come in the same alphabetical order as the fields and as the lookups in bind;
   * that call must keep this order, since several neighbouring parameters share a type and a swap
   * would still compile.
   */
  private SettingMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingAccountManagerIc,
      @NonNull IranSansLightTextView settingAccountManagerPhoneTv,
      @NonNull RelativeLayout settingAccountManagerRl,
      @NonNull IranSansLightTextView settingAccountManagerTv,
      @NonNull ImageView settingMainAppNameIc, @NonNull RelativeLayout settingMainAppNameRl,
      @NonNull IranSansLightTextView settingMainAppNameTv,
      @NonNull RelativeLayout settingMainAppRl,
      @NonNull IranSansLightTextView settingMainAppTv,
      @NonNull IranSansLightTextView settingMainBackuprestoreDetailTv,
      @NonNull ImageView settingMainBackuprestoreIc,
      @NonNull RelativeLayout settingMainBackuprestoreRl,
      @NonNull IranSansLightTextView settingMainBackuprestoreTv,
      @NonNull IranSansLightTextView settingMainDetailsApp,
      @NonNull IranSansLightTextView settingMainDisplayQuranDetailsTv,
      @NonNull ImageView settingMainDisplayQuranIc,
      @NonNull RelativeLayout settingMainDisplayQuranRl,
      @NonNull IranSansLightTextView settingMainDisplayQuranTv,
      @NonNull ImageView settingMainIcAppSettingIc,
      @NonNull IranSansLightTextView settingMainPlaySoundDetailsTv,
      @NonNull ImageView settingMainPlaySoundIc, @NonNull RelativeLayout settingMainPlaySoundRl,
      @NonNull IranSansLightTextView settingMainPlaySoundTv,
      @NonNull IranSansLightTextView settingMainStatusApp,
      @NonNull IranSansLightTextView settingMainVersionApp) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which refuses to
    // call this constructor with a null view.
    this.rootView = rootView;
    this.settingAccountManagerIc = settingAccountManagerIc;
    this.settingAccountManagerPhoneTv = settingAccountManagerPhoneTv;
    this.settingAccountManagerRl = settingAccountManagerRl;
    this.settingAccountManagerTv = settingAccountManagerTv;
    this.settingMainAppNameIc = settingMainAppNameIc;
    this.settingMainAppNameRl = settingMainAppNameRl;
    this.settingMainAppNameTv = settingMainAppNameTv;
    this.settingMainAppRl = settingMainAppRl;
    this.settingMainAppTv = settingMainAppTv;
    this.settingMainBackuprestoreDetailTv = settingMainBackuprestoreDetailTv;
    this.settingMainBackuprestoreIc = settingMainBackuprestoreIc;
    this.settingMainBackuprestoreRl = settingMainBackuprestoreRl;
    this.settingMainBackuprestoreTv = settingMainBackuprestoreTv;
    this.settingMainDetailsApp = settingMainDetailsApp;
    this.settingMainDisplayQuranDetailsTv = settingMainDisplayQuranDetailsTv;
    this.settingMainDisplayQuranIc = settingMainDisplayQuranIc;
    this.settingMainDisplayQuranRl = settingMainDisplayQuranRl;
    this.settingMainDisplayQuranTv = settingMainDisplayQuranTv;
    this.settingMainIcAppSettingIc = settingMainIcAppSettingIc;
    this.settingMainPlaySoundDetailsTv = settingMainPlaySoundDetailsTv;
    this.settingMainPlaySoundIc = settingMainPlaySoundIc;
    this.settingMainPlaySoundRl = settingMainPlaySoundRl;
    this.settingMainPlaySoundTv = settingMainPlaySoundTv;
    this.settingMainStatusApp = settingMainStatusApp;
    this.settingMainVersionApp = settingMainVersionApp;
  }

  /**
   * Returns the LinearLayout root, narrowed from the View return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static SettingMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; when attachToParent is true,
   * parent is dereferenced and must not be null.
   */
  @NonNull
  public static SettingMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching on its own, so it returns the inflated
    // root rather than parent, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.setting_main_page, parent, false);
    // The root is added only after it has been built, so bind always receives the inflated root
    // and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so an inflated layout that lacks a required id fails here instead
    // of later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the top of a setting_main_page layout and must be a LinearLayout, or the cast
   * before construction fails.
   */
  @NonNull
  public static SettingMainPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside this labelled block; a null result jumps to the code after the
    // block, and reaching the return means that all 25 lookups found a view.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; for
      // example, if only setting_main_app_tv is absent, the first eight lookups succeed and the
      // error names that ninth id.
      id = R.id.setting_account_manager_ic;
      // ViewBindings.findChildViewById searches the views inside rootView for the id and returns
      // null when none matches; the declared variable type fixes the expected view class.
      ImageView settingAccountManagerIc = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountManagerIc == null) {
        break missingId;
      }

      id = R.id.setting_account_manager_phone_tv;
      IranSansLightTextView settingAccountManagerPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountManagerPhoneTv == null) {
        break missingId;
      }

      id = R.id.setting_account_manager_rl;
      RelativeLayout settingAccountManagerRl = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountManagerRl == null) {
        break missingId;
      }

      id = R.id.setting_account_manager_tv;
      IranSansLightTextView settingAccountManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountManagerTv == null) {
        break missingId;
      }

      id = R.id.setting_main_app_name_ic;
      ImageView settingMainAppNameIc = ViewBindings.findChildViewById(rootView, id);
      if (settingMainAppNameIc == null) {
        break missingId;
      }

      id = R.id.setting_main_app_name_rl;
      RelativeLayout settingMainAppNameRl = ViewBindings.findChildViewById(rootView, id);
      if (settingMainAppNameRl == null) {
        break missingId;
      }

      id = R.id.setting_main_app_name_tv;
      IranSansLightTextView settingMainAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainAppNameTv == null) {
        break missingId;
      }

      id = R.id.setting_main_app_rl;
      RelativeLayout settingMainAppRl = ViewBindings.findChildViewById(rootView, id);
      if (settingMainAppRl == null) {
        break missingId;
      }

      id = R.id.setting_main_app_tv;
      IranSansLightTextView settingMainAppTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainAppTv == null) {
        break missingId;
      }

      id = R.id.setting_main_backuprestore_detail_tv;
      IranSansLightTextView settingMainBackuprestoreDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainBackuprestoreDetailTv == null) {
        break missingId;
      }

      id = R.id.setting_main_backuprestore_ic;
      ImageView settingMainBackuprestoreIc = ViewBindings.findChildViewById(rootView, id);
      if (settingMainBackuprestoreIc == null) {
        break missingId;
      }

      id = R.id.setting_main_backuprestore_rl;
      RelativeLayout settingMainBackuprestoreRl = ViewBindings.findChildViewById(rootView, id);
      if (settingMainBackuprestoreRl == null) {
        break missingId;
      }

      id = R.id.setting_main_backuprestore_tv;
      IranSansLightTextView settingMainBackuprestoreTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainBackuprestoreTv == null) {
        break missingId;
      }

      id = R.id.setting_main_details_app;
      IranSansLightTextView settingMainDetailsApp = ViewBindings.findChildViewById(rootView, id);
      if (settingMainDetailsApp == null) {
        break missingId;
      }

      id = R.id.setting_main_display_quran_details_tv;
      IranSansLightTextView settingMainDisplayQuranDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainDisplayQuranDetailsTv == null) {
        break missingId;
      }

      id = R.id.setting_main_display_quran_ic;
      ImageView settingMainDisplayQuranIc = ViewBindings.findChildViewById(rootView, id);
      if (settingMainDisplayQuranIc == null) {
        break missingId;
      }

      // This id uses different casing from the neighbouring ids, so a layout edit must keep this
      // exact spelling or the lookup returns null.
      id = R.id.setting_main_displayQuran_rl;
      RelativeLayout settingMainDisplayQuranRl = ViewBindings.findChildViewById(rootView, id);
      if (settingMainDisplayQuranRl == null) {
        break missingId;
      }

      id = R.id.setting_main_display_quran_tv;
      IranSansLightTextView settingMainDisplayQuranTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainDisplayQuranTv == null) {
        break missingId;
      }

      id = R.id.setting_main_ic_app_setting_ic;
      ImageView settingMainIcAppSettingIc = ViewBindings.findChildViewById(rootView, id);
      if (settingMainIcAppSettingIc == null) {
        break missingId;
      }

      id = R.id.setting_main_play_sound_details_tv;
      IranSansLightTextView settingMainPlaySoundDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainPlaySoundDetailsTv == null) {
        break missingId;
      }

      id = R.id.setting_main_play_sound_ic;
      ImageView settingMainPlaySoundIc = ViewBindings.findChildViewById(rootView, id);
      if (settingMainPlaySoundIc == null) {
        break missingId;
      }

      id = R.id.setting_main_play_sound_rl;
      RelativeLayout settingMainPlaySoundRl = ViewBindings.findChildViewById(rootView, id);
      if (settingMainPlaySoundRl == null) {
        break missingId;
      }

      id = R.id.setting_main_play_sound_tv;
      IranSansLightTextView settingMainPlaySoundTv = ViewBindings.findChildViewById(rootView, id);
      if (settingMainPlaySoundTv == null) {
        break missingId;
      }

      id = R.id.setting_main_status_app;
      IranSansLightTextView settingMainStatusApp = ViewBindings.findChildViewById(rootView, id);
      if (settingMainStatusApp == null) {
        break missingId;
      }

      id = R.id.setting_main_version_app;
      IranSansLightTextView settingMainVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (settingMainVersionApp == null) {
        break missingId;
      }

      // The cast is safe only because getRoot and the field promise a LinearLayout; a layout whose
      // root is another view type fails here with ClassCastException.
      return new SettingMainPageBinding((LinearLayout) rootView, settingAccountManagerIc,
          settingAccountManagerPhoneTv, settingAccountManagerRl, settingAccountManagerTv,
          settingMainAppNameIc, settingMainAppNameRl, settingMainAppNameTv, settingMainAppRl,
          settingMainAppTv, settingMainBackuprestoreDetailTv, settingMainBackuprestoreIc,
          settingMainBackuprestoreRl, settingMainBackuprestoreTv, settingMainDetailsApp,
          settingMainDisplayQuranDetailsTv, settingMainDisplayQuranIc, settingMainDisplayQuranRl,
          settingMainDisplayQuranTv, settingMainIcAppSettingIc, settingMainPlaySoundDetailsTv,
          settingMainPlaySoundIc, settingMainPlaySoundRl, settingMainPlaySoundTv,
          settingMainStatusApp, settingMainVersionApp);
    }
    // Converts the numeric id that failed into its full resource name, so the message identifies
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
