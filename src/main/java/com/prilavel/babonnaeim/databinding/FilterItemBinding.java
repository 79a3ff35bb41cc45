/*
 * Gives typed access to a layout with a RelativeLayout root holding a FontIconTextView icon and an
 * IranSansMediumTextView title. inflate hands the inflated root to bind. bind looks up the icon
 * and then the title by id and constructs the binding, or throws a NullPointerException naming
 * whichever was missing first.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Instances come only from bind, so both view fields are always set once a binding exists.
 */
public final class FilterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontIconTextView filterItemIconTv;

    @NonNull
    public final IranSansMediumTextView filterItemTitleTv;

    private FilterItemBinding(@NonNull RelativeLayout rootView, @NonNull FontIconTextView filterItemIconTv,
            @NonNull IranSansMediumTextView filterItemTitleTv) {
        this.rootView = rootView;
        this.filterItemIconTv = filterItemIconTv;
        this.filterItemTitleTv = filterItemTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params, because attachToRoot is false. When attachToParent
     * is true the view is added by hand, and a null parent then throws NullPointerException.
     */
    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the failing id for the code after the
        // block. If both views are missing, the icon's id is the one reported.
        missingId: {
            id = R.id.filter_item_icon_tv;
            FontIconTextView filterItemIconTv = ViewBindings.findChildViewById(rootView, id);
            if (filterItemIconTv == null) {
                break missingId;
            }

            id = R.id.filter_item_title_tv;
            IranSansMediumTextView filterItemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (filterItemTitleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new FilterItemBinding((RelativeLayout) rootView, filterItemIconTv, filterItemTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
