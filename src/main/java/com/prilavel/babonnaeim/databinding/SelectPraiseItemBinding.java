/*
 * Binds a list or grid item layout with a title text, a download icon, a download text and the
 * LinearLayout that contains them. Inflate builds the tree and bind resolves four children by id.
 * The root itself fills a fifth field, so only four lookups can fail. A missing child makes bind
 * throw a NullPointerException naming that child's id.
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

public final class SelectPraiseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind passes the root here, so this field and getRoot return the same
     * object.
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

    private SelectPraiseItemBinding(@NonNull LinearLayout rootView,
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
    public static SelectPraiseItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if every child exists.
            LinearLayout root = (LinearLayout) rootView;

            // The id is recorded first so a break leaves it pointing at the failed child. For
            // example, if grid_select_su_download_ll is missing, the icon lookup already
            // succeeded, the two text views are skipped, and the message names
            // grid_select_su_download_ll.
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

            // Root appears twice: once as the private root and once as gridSelectSuDownloadCl.
            return new SelectPraiseItemBinding(root, root, gridSelectSuDownloadIv, gridSelectSuDownloadLl,
                    gridSelectSuDownloadTv, gridSelectSuTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectPraiseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root has no parent; the caller must place it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPraiseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so that bind always receives the item root, which it
        // then casts to LinearLayout.
        View root = inflater.inflate(R.layout.select_praise_item, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
