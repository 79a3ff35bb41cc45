/*
 * Wraps an inflated address-bar row and exposes its arrow image, home icon and text view as final
 * fields, so callers don't repeat findViewById. Both inflate overloads end in bind. bind looks up
 * each child by id, casts the root and hands everything to the private constructor, or throws for
 * the first child it cannot find.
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
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Binds R.layout.dratalor_item_address_bar. The root must be a LinearLayout holding the arrow, home
 * and text views.
 */
public final class DratalorItemAddressBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dratalorAddressBarItemIvArrow;

    @NonNull
    public final FontIconTextView dratalorAddressBarItemIvHome;

    @NonNull
    public final IranSansMediumTextView dratalorAddressBarItemTvShowText;

    /**
     * Private so that instances come only from bind, which has already null-checked every view it
     * passes in.
     */
    private DratalorItemAddressBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dratalorAddressBarItemIvArrow, @NonNull FontIconTextView dratalorAddressBarItemIvHome,
            @NonNull IranSansMediumTextView dratalorAddressBarItemTvShowText) {
        this.rootView = rootView;
        this.dratalorAddressBarItemIvArrow = dratalorAddressBarItemIvArrow;
        this.dratalorAddressBarItemIvHome = dratalorAddressBarItemIvHome;
        this.dratalorAddressBarItemTvShowText = dratalorAddressBarItemTvShowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DratalorItemAddressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater with attachToRoot false, so it only shapes the layout
     * params. The view is then added by hand when attachToParent is true, and that path needs a
     * non-null parent or addView throws NullPointerException.
     */
    @NonNull
    public static DratalorItemAddressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dratalor_item_address_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DratalorItemAddressBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break leaves id holding the missing view's id
        // and control falls to the throw after the block. Lookups run in field order, so only the
        // first absent view is reported.
        missingId: {
            id = R.id.dratalor_address_bar_item_iv_arrow;
            ImageView dratalorAddressBarItemIvArrow = ViewBindings.findChildViewById(rootView, id);
            if (dratalorAddressBarItemIvArrow == null) {
                break missingId;
            }

            id = R.id.dratalor_address_bar_item_iv_home;
            FontIconTextView dratalorAddressBarItemIvHome = ViewBindings.findChildViewById(rootView, id);
            if (dratalorAddressBarItemIvHome == null) {
                break missingId;
            }

            id = R.id.dratalor_address_bar_item_tv_show_text;
            IranSansMediumTextView dratalorAddressBarItemTvShowText = ViewBindings.findChildViewById(rootView, id);
            if (dratalorAddressBarItemTvShowText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new DratalorItemAddressBarBinding((LinearLayout) rootView, dratalorAddressBarItemIvArrow,
                    dratalorAddressBarItemIvHome, dratalorAddressBarItemTvShowText);
        }
        // getResourceName turns the int id into its package:type/entry form, such as
        // com.prilavel.babonnaeim:id/dratalor_address_bar_item_iv_home, so the message names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
