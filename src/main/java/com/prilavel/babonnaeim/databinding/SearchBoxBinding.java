/*
 * Binds the search_box layout: a RelativeLayout root with two icon text views and an edit field.
 * Inflating goes through bind, which finds the three children by id in a fixed order. It stops at
 * the first missing one with an exception carrying that view's resource name. The root is exposed
 * twice, through getRoot and through the rlSearch field.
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
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.FontIconTextView;

public final class SearchBoxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontIconTextView deleteSearch;

    @NonNull
    public final IranSansEditText edtSearch;

    @NonNull
    public final FontIconTextView ivSearch;

    /**
     * Same object as rootView; bind takes it by casting the root rather than by a child lookup.
     */
    @NonNull
    public final RelativeLayout rlSearch;

    private SearchBoxBinding(@NonNull RelativeLayout rootView,
                             @NonNull FontIconTextView deleteSearch,
                             @NonNull IranSansEditText edtSearch,
                             @NonNull FontIconTextView ivSearch,
                             @NonNull RelativeLayout rlSearch) {
        this.rootView = rootView;
        this.deleteSearch = deleteSearch;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.rlSearch = rlSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBoxBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id still set to
        // the view whose lookup returned null.
        missingId:
        {
            id = R.id.deleteSearch;
            FontIconTextView deleteSearch = ViewBindings.findChildViewById(rootView, id);
            if (deleteSearch == null) {
                break missingId;
            }
            id = R.id.edtSearch;
            IranSansEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }
            id = R.id.ivSearch;
            FontIconTextView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            // The root needs no lookup and no null check, since it is the view passed in; only its
            // type is assumed.
            RelativeLayout rlSearch = (RelativeLayout) rootView;

            return new SearchBoxBinding((RelativeLayout) rootView, deleteSearch, edtSearch,
                    ivSearch, rlSearch);
        }
        // getResourceName turns the numeric id into a readable name, for example one ending in
        // id/edtSearch when the edit field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
