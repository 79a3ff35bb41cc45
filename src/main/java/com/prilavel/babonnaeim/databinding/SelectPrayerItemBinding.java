/*
 * Gives typed access to an item layout with a title, a download icon and text, and their enclosing
 * LinearLayout. The field names and the four looked-up ids match those in SelectPraiseItemBinding,
 * but the class inflates select_prayer_item. Inflate produces the tree and bind resolves the
 * children. The root is reused as the container field, and the first absent id ends in a
 * NullPointerException.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class SelectPrayerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled with the root view itself in bind, not found by id, so it is identical to getRoot().
     */
    @NonNull
    public final LinearLayout gridSelectSuDownloadCl;

    @NonNull
    public final ImageView gridSelectSuDownloadIv;

    @NonNull
    public final LinearLayout gridSelectSuDownloadLl;

    @NonNull
    public final IranSansLightTextView gridSelectSuDownloadTv;

    @NonNull
    public final IranSansRegularTextView gridSelectSuTitleTv;

    private SelectPrayerItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout gridSelectSuDownloadCl, @NonNull ImageView gridSelectSuDownloadIv,
            @NonNull LinearLayout gridSelectSuDownloadLl, @NonNull IranSansLightTextView gridSelectSuDownloadTv,
            @NonNull IranSansRegularTextView gridSelectSuTitleTv) {
        this.rootView = rootView;
        this.gridSelectSuDownloadCl = gridSelectSuDownloadCl;
        this.gridSelectSuDownloadIv = gridSelectSuDownloadIv;
        this.gridSelectSuDownloadLl = gridSelectSuDownloadLl;
        this.gridSelectSuDownloadTv = gridSelectSuDownloadTv;
        this.gridSelectSuTitleTv = gridSelectSuTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectPrayerItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Casting first means a root of any other type fails with ClassCastException before
            // any child is searched.
            LinearLayout root = (LinearLayout) rootView;

            // The id variable is set before each search so the failure path can name the child
            // that broke out. For example, if grid_select_su_title_tv is the only missing id, the
            // first three lookups pass and the fourth sets up the message.
            id = R.id.grid_select_su_download_iv;
            ImageView gridSelectSuDownloadIv = ViewBindings.findChildViewById(rootView, id);
            if (gridSelectSuDownloadIv == null) {
                break missingId;
            }

            id = R.id.grid_select_su_download_ll;
            LinearLayout gridSelectSuDownloadLl = ViewBindings.findChildViewById(rootView, id);
            if (gridSelectSuDownloadLl == null) {
                break missingId;
            }

            id = R.id.grid_select_su_download_tv;
            IranSansLightTextView gridSelectSuDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (gridSelectSuDownloadTv == null) {
                break missingId;
            }

            id = R.id.grid_select_su_title_tv;
            IranSansRegularTextView gridSelectSuTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (gridSelectSuTitleTv == null) {
                break missingId;
            }

            // The root fills both the private root and gridSelectSuDownloadCl.
            return new SelectPrayerItemBinding(root, root, gridSelectSuDownloadIv, gridSelectSuDownloadLl,
                    gridSelectSuDownloadTv, gridSelectSuTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectPrayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPrayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached regardless of the flag, so bind receives the item root and not the
        // parent.
        View root = inflater.inflate(R.layout.select_prayer_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
