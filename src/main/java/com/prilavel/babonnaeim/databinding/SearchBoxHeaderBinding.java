/*
 * Binds the search_box_header layout, whose root is a MaterialCardView containing a
 * ConstraintLayout, an edit field and three icon text views. Either inflate overload builds the
 * tree and calls bind, which fetches the five children by id one after another. It returns a
 * binding only when all five are present. SearchLayoutBinding also calls bind on an included view
 * of this layout, so that view must be a MaterialCardView holding these same ids.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.FontIconTextView;

public final class SearchBoxHeaderBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final FontIconTextView fiClearSearchBox;

    @NonNull
    public final FontIconTextView ivDeleteSearch;

    /**
     * An inner child found by id, not the card root itself.
     */
    @NonNull
    public final ConstraintLayout rlSearch;

    @NonNull
    public final IranSansEditText searchBoxEdit;

    @NonNull
    public final FontIconTextView searchBoxSearchImage;

    private SearchBoxHeaderBinding(@NonNull MaterialCardView rootView,
                                   @NonNull FontIconTextView fiClearSearchBox,
                                   @NonNull FontIconTextView ivDeleteSearch,
                                   @NonNull ConstraintLayout rlSearch,
                                   @NonNull IranSansEditText searchBoxEdit,
                                   @NonNull FontIconTextView searchBoxSearchImage) {
        this.rootView = rootView;
        this.fiClearSearchBox = fiClearSearchBox;
        this.ivDeleteSearch = ivDeleteSearch;
        this.rlSearch = rlSearch;
        this.searchBoxEdit = searchBoxEdit;
        this.searchBoxSearchImage = searchBoxSearchImage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBoxHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBoxHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from the parent when one is given. The inflater never attaches,
        // so attachment happens at most once, below.
        View root = inflater.inflate(R.layout.search_box_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBoxHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and the first null ends the block. Views found before
        // it are dropped, and the exception reports only that one id.
        missingId:
        {
            id = R.id.fiClearSearchBox;
            FontIconTextView fiClearSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (fiClearSearchBox == null) {
                break missingId;
            }
            id = R.id.ivDeleteSearch;
            FontIconTextView ivDeleteSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteSearch == null) {
                break missingId;
            }
            id = R.id.rlSearch;
            ConstraintLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }
            id = R.id.search_box_edit;
            IranSansEditText searchBoxEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchBoxEdit == null) {
                break missingId;
            }
            id = R.id.search_box_search_image;
            FontIconTextView searchBoxSearchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchBoxSearchImage == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, even when every child was
            // found.
            return new SearchBoxHeaderBinding((MaterialCardView) rootView, fiClearSearchBox,
                    ivDeleteSearch, rlSearch, searchBoxEdit, searchBoxSearchImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a layout that lacks a required id. For example, a missing
        // search_box_edit yields a message ending in id/search_box_edit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
