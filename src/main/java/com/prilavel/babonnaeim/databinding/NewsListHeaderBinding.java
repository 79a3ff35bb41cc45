/*
 * Binds R.layout.news_list_header, a LinearLayout root holding several FontIconTextView icons, two
 * LinearLayout and two RelativeLayout containers, a title text view and an included layout bound
 * by SearchBoxBinding. bind looks up each id in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it, so every looked-up view it stores is
 * non-null. NewsListContentBinding reaches this class through its own bind call on the included
 * header, and the inflate methods here let the header be created on its own.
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
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class NewsListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontIconTextView headerActionNavigationBack;

    /**
     * This is the binding of the included search box, created from the include's root during bind.
     * Its inner views are reached through this object, not through fields of this class.
     */
    @NonNull
    public final SearchBoxBinding inSearchHeader;

    /**
     * Each icon field is found by its id below the root, since findChildViewById searches the
     * whole subtree of each child. The icons therefore need not be direct children of the root
     * LinearLayout.
     */
    @NonNull
    public final FontIconTextView ivDelete;

    @NonNull
    public final FontIconTextView ivMove;

    @NonNull
    public final FontIconTextView ivSearch;

    @NonNull
    public final FontIconTextView ivSelectAll;

    @NonNull
    public final FontIconTextView ivUpdate;

    @NonNull
    public final LinearLayout llMoveDelete;

    @NonNull
    public final LinearLayout llSearchUpdate;

    @NonNull
    public final RelativeLayout newsListHeaderRlParentIcons;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final IranSansMediumTextView titlePage;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has passed.
     */
    private NewsListHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull FontIconTextView headerActionNavigationBack,
        @NonNull SearchBoxBinding inSearchHeader, @NonNull FontIconTextView ivDelete,
        @NonNull FontIconTextView ivMove, @NonNull FontIconTextView ivSearch,
        @NonNull FontIconTextView ivSelectAll, @NonNull FontIconTextView ivUpdate,
        @NonNull LinearLayout llMoveDelete, @NonNull LinearLayout llSearchUpdate,
        @NonNull RelativeLayout newsListHeaderRlParentIcons, @NonNull RelativeLayout rlHeader,
        @NonNull IranSansMediumTextView titlePage) {
        this.rootView = rootView;
        this.headerActionNavigationBack = headerActionNavigationBack;
        this.inSearchHeader = inSearchHeader;
        this.ivDelete = ivDelete;
        this.ivMove = ivMove;
        this.ivSearch = ivSearch;
        this.ivSelectAll = ivSelectAll;
        this.ivUpdate = ivUpdate;
        this.llMoveDelete = llMoveDelete;
        this.llSearchUpdate = llSearchUpdate;
        this.newsListHeaderRlParentIcons = newsListHeaderRlParentIcons;
        this.rlHeader = rlHeader;
        this.titlePage = titlePage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block sends each failed lookup to the throw after it, with id holding the
        // failing id, so the message names the first missing view in this order.
        missingId: {
            id = R.id.header_action_navigation_back;
            FontIconTextView headerActionNavigationBack = ViewBindings.findChildViewById(rootView, id);
            if (headerActionNavigationBack == null) {
                break missingId;
            }

            id = R.id.inSearchHeader;
            // The include is found as a plain View and only then handed to SearchBoxBinding.bind,
            // which binds the views inside it.
            View inSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (inSearchHeader == null) {
                break missingId;
            }
            // SearchBoxBinding.bind runs at this point in the order, before ivDelete and every
            // later id is checked.
            SearchBoxBinding binding_inSearchHeader = SearchBoxBinding.bind(inSearchHeader);

            id = R.id.ivDelete;
            FontIconTextView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivMove;
            FontIconTextView ivMove = ViewBindings.findChildViewById(rootView, id);
            if (ivMove == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            FontIconTextView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivSelectAll;
            FontIconTextView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.ivUpdate;
            FontIconTextView ivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.llMoveDelete;
            LinearLayout llMoveDelete = ViewBindings.findChildViewById(rootView, id);
            if (llMoveDelete == null) {
                break missingId;
            }

            id = R.id.llSearchUpdate;
            LinearLayout llSearchUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llSearchUpdate == null) {
                break missingId;
            }

            id = R.id.news_list_header_rl_parent_icons;
            RelativeLayout newsListHeaderRlParentIcons = ViewBindings.findChildViewById(rootView, id);
            if (newsListHeaderRlParentIcons == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.titlePage;
            IranSansMediumTextView titlePage = ViewBindings.findChildViewById(rootView, id);
            if (titlePage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups pass, so a root of the wrong
            // type shows up as ClassCastException, not as a missing id.
            return new NewsListHeaderBinding((LinearLayout) rootView, headerActionNavigationBack,
                binding_inSearchHeader, ivDelete, ivMove, ivSearch, ivSelectAll, ivUpdate,
                llMoveDelete, llSearchUpdate, newsListHeaderRlParentIcons, rlHeader, titlePage);
        }
        // getResourceName turns the stored int into package:type/entry form. For example, when
        // ivMove was absent after the earlier lookups passed, the message ends in id/ivMove.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The header is inflated without attaching, so the returned view is the header root and
        // bind searches inside it. parent must be non-null whenever attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.news_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
