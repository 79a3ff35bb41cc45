/*
 * Binds a settings screen built from three kinds of rows: a checkbox row inside a RelativeLayout,
 * and three LinearLayout rows each with text views. Inflate creates the tree from setting_app and
 * bind looks up eleven children in a fixed order. Bind passes them, with the root, to a private
 * constructor that stores them in final fields. If any child is absent, bind throws a
 * NullPointerException naming the earliest missing one in that order, so the layout must define
 * all eleven ids.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class SettingAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Its capitalized name mirrors the capitalized id Setting_app_lightDisplay_cb it is bound
     * from; the same holds for the next two fields.
     */
    @NonNull
    public final CheckBoxCustom SettingAppLightDisplayCb;

    @NonNull
    public final RelativeLayout SettingAppLightDisplayRl;

    @NonNull
    public final IranSansLightTextView SettingAppLightDisplayTv;

    @NonNull
    public final LinearLayout settingAppChangeVersionLl;

    @NonNull
    public final IranSansLightTextView settingAppChangeVersionTv;

    /**
     * This row has both a title view, settingAppCheckDataTv, and this separate details view; the
     * contentPath row below has the same pair.
     */
    @NonNull
    public final IranSansLightTextView settingAppCheckDataDetailsTv;

    @NonNull
    public final LinearLayout settingAppCheckDataLl;

    @NonNull
    public final IranSansLightTextView settingAppCheckDataTv;

    @NonNull
    public final IranSansLightTextView settingAppContentPathDetailsTv;

    @NonNull
    public final LinearLayout settingAppContentPathLl;

    @NonNull
    public final IranSansLightTextView settingAppContentPathTv;

    /**
     * Private, so instances come only from bind. It takes the root plus eleven views already
     * found, twelve in all, and stores each without checking it.
     */
    private SettingAppBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBoxCustom SettingAppLightDisplayCb,
            @NonNull RelativeLayout SettingAppLightDisplayRl,
            @NonNull IranSansLightTextView SettingAppLightDisplayTv,
            @NonNull LinearLayout settingAppChangeVersionLl,
            @NonNull IranSansLightTextView settingAppChangeVersionTv,
            @NonNull IranSansLightTextView settingAppCheckDataDetailsTv,
            @NonNull LinearLayout settingAppCheckDataLl,
            @NonNull IranSansLightTextView settingAppCheckDataTv,
            @NonNull IranSansLightTextView settingAppContentPathDetailsTv,
            @NonNull LinearLayout settingAppContentPathLl,
            @NonNull IranSansLightTextView settingAppContentPathTv) {
        this.rootView = rootView;
        this.SettingAppLightDisplayCb = SettingAppLightDisplayCb;
        this.SettingAppLightDisplayRl = SettingAppLightDisplayRl;
        this.SettingAppLightDisplayTv = SettingAppLightDisplayTv;
        this.settingAppChangeVersionLl = settingAppChangeVersionLl;
        this.settingAppChangeVersionTv = settingAppChangeVersionTv;
        this.settingAppCheckDataDetailsTv = settingAppCheckDataDetailsTv;
        this.settingAppCheckDataLl = settingAppCheckDataLl;
        this.settingAppCheckDataTv = settingAppCheckDataTv;
        this.settingAppContentPathDetailsTv = settingAppContentPathDetailsTv;
        this.settingAppContentPathLl = settingAppContentPathLl;
        this.settingAppContentPathTv = settingAppContentPathTv;
    }

    /**
     * Returns the LinearLayout that bind cast, which contains all eleven bound views.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingAppBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The shared id is overwritten before each of the eleven searches, so a break always
            // leaves it on the failed one. For example, if both setting_app_check_data_tv (eighth)
            // and setting_app_contentPath_ll (tenth) are absent, the eighth break exits the block
            // first and only check_data_tv is reported.
            id = R.id.Setting_app_lightDisplay_cb;
            CheckBoxCustom SettingAppLightDisplayCb = ViewBindings.findChildViewById(rootView, id);
            if (SettingAppLightDisplayCb == null) {
                break missingId;
            }

            // The three lightDisplay views are searched in turn. A missing RelativeLayout row
            // stops the lookup before its text view is searched, even when that text view exists.
            id = R.id.Setting_app_lightDisplay_rl;
            RelativeLayout SettingAppLightDisplayRl = ViewBindings.findChildViewById(rootView, id);
            if (SettingAppLightDisplayRl == null) {
                break missingId;
            }

            id = R.id.Setting_app_lightDisplay_tv;
            IranSansLightTextView SettingAppLightDisplayTv = ViewBindings.findChildViewById(rootView, id);
            if (SettingAppLightDisplayTv == null) {
                break missingId;
            }

            id = R.id.setting_app_change_Version_ll;
            LinearLayout settingAppChangeVersionLl = ViewBindings.findChildViewById(rootView, id);
            if (settingAppChangeVersionLl == null) {
                break missingId;
            }

            id = R.id.setting_app_change_Version_tv;
            IranSansLightTextView settingAppChangeVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (settingAppChangeVersionTv == null) {
                break missingId;
            }

            id = R.id.setting_app_check_data_details_tv;
            IranSansLightTextView settingAppCheckDataDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (settingAppCheckDataDetailsTv == null) {
                break missingId;
            }

            // The container row is searched after its details text and before its title text, so
            // an error here means the first six lookups already succeeded.
            id = R.id.setting_app_check_data_ll;
            LinearLayout settingAppCheckDataLl = ViewBindings.findChildViewById(rootView, id);
            if (settingAppCheckDataLl == null) {
                break missingId;
            }

            id = R.id.setting_app_check_data_tv;
            IranSansLightTextView settingAppCheckDataTv = ViewBindings.findChildViewById(rootView, id);
            if (settingAppCheckDataTv == null) {
                break missingId;
            }

            id = R.id.setting_app_contentPath_details_tv;
            IranSansLightTextView settingAppContentPathDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (settingAppContentPathDetailsTv == null) {
                break missingId;
            }

            id = R.id.setting_app_contentPath_ll;
            LinearLayout settingAppContentPathLl = ViewBindings.findChildViewById(rootView, id);
            if (settingAppContentPathLl == null) {
                break missingId;
            }

            id = R.id.setting_app_contentPath_tv;
            IranSansLightTextView settingAppContentPathTv = ViewBindings.findChildViewById(rootView, id);
            if (settingAppContentPathTv == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new SettingAppBinding((LinearLayout) rootView, SettingAppLightDisplayCb, SettingAppLightDisplayRl,
                    SettingAppLightDisplayTv, settingAppChangeVersionLl, settingAppChangeVersionTv,
                    settingAppCheckDataDetailsTv, settingAppCheckDataLl, settingAppCheckDataTv,
                    settingAppContentPathDetailsTv, settingAppContentPathLl, settingAppContentPathTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the full resource name from getResourceName, so
        // the reported id can be matched against the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached settings root; the caller must add it to a container before it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater may use parent to build layout params, but it never attaches here, so bind
        // always receives the settings root itself.
        View root = inflater.inflate(R.layout.setting_app, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
