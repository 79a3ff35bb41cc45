/*
 * Binds the search_layout screen: a ConstraintLayout root with a result list, a go-to-top button,
 * a not-found image, text and group, a progress scroll area, a separator and three included
 * sub-layouts. bind looks up every child by id in a fixed order. For each include, it finds the
 * included root and hands it to that sub-layout's own bind, so one call yields a tree of bindings.
 * The first missing view, at either level, stops binding with a NullPointerException naming it.
 * Callers reach nested views through the include fields, for example includeSearch.searchBoxEdit.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class SearchLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabGoToTop;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to all the views it references at
     * once.
     */
    @NonNull
    public final Group gpNotFoundSearch;

    /**
     * Binding of the included search header, built by SearchBoxHeaderBinding.bind, whose
     * MaterialCardView root is the included view.
     */
    @NonNull
    public final SearchBoxHeaderBinding includeSearch;

    @NonNull
    public final LayoutSearchProgressBinding includeSearchProgress;

    @NonNull
    public final ToolbarPublicNewBinding includeToolbar;

    @NonNull
    public final AppCompatImageView ivNotFoundSearch;

    /**
     * The root ConstraintLayout itself, the same object as rootView, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final LinearLayout llSearchRoot;

    @NonNull
    public final RecyclerView rcSearchResult;

    @NonNull
    public final ScrollView svSearchProgressRoot;

    @NonNull
    public final IranSansRegularTextView tvNotFoundSearchText;

    /**
     * Typed only as View, so any view class with this id is accepted.
     */
    @NonNull
    public final View viewSeparator;

    private SearchLayoutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FloatingActionButton fabGoToTop,
                                @NonNull Group gpNotFoundSearch,
                                @NonNull SearchBoxHeaderBinding includeSearch,
                                @NonNull LayoutSearchProgressBinding includeSearchProgress,
                                @NonNull ToolbarPublicNewBinding includeToolbar,
                                @NonNull AppCompatImageView ivNotFoundSearch,
                                @NonNull ConstraintLayout linearLayout,
                                @NonNull LinearLayout llSearchRoot,
                                @NonNull RecyclerView rcSearchResult,
                                @NonNull ScrollView svSearchProgressRoot,
                                @NonNull IranSansRegularTextView tvNotFoundSearchText,
                                @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.fabGoToTop = fabGoToTop;
        this.gpNotFoundSearch = gpNotFoundSearch;
        this.includeSearch = includeSearch;
        this.includeSearchProgress = includeSearchProgress;
        this.includeToolbar = includeToolbar;
        this.ivNotFoundSearch = ivNotFoundSearch;
        this.linearLayout = linearLayout;
        this.llSearchRoot = llSearchRoot;
        this.rcSearchResult = rcSearchResult;
        this.svSearchProgressRoot = svSearchProgressRoot;
        this.tvNotFoundSearchText = tvNotFoundSearchText;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. attachToParent true needs a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Fails fast: the first missing child aborts with an exception, so a returned binding has
        // every field non-null.
        missingId:
        {
            id = R.id.fabGoToTop;
            FloatingActionButton fabGoToTop = ViewBindings.findChildViewById(rootView, id);
            if (fabGoToTop == null) {
                break missingId;
            }
            id = R.id.gpNotFoundSearch;
            Group gpNotFoundSearch = ViewBindings.findChildViewById(rootView, id);
            if (gpNotFoundSearch == null) {
                break missingId;
            }
            id = R.id.includeSearch;
            // The include is fetched as a plain View because its type is checked by the nested
            // bind, not here.
            View includeSearch = ViewBindings.findChildViewById(rootView, id);
            if (includeSearch == null) {
                break missingId;
            }
            // If the included tree is incomplete, the nested bind throws its own exception from
            // its own lookups. That exception names an id from search_box_header, not from this
            // layout.
            SearchBoxHeaderBinding binding_includeSearch = SearchBoxHeaderBinding.bind(includeSearch);

            // id is reassigned before each lookup, so a later break reports this lookup's id
            // rather than the previous include's.
            id = R.id.includeSearchProgress;
            View includeSearchProgress = ViewBindings.findChildViewById(rootView, id);
            if (includeSearchProgress == null) {
                break missingId;
            }
            LayoutSearchProgressBinding binding_includeSearchProgress = LayoutSearchProgressBinding.bind(includeSearchProgress);

            id = R.id.includeToolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarPublicNewBinding binding_includeToolbar = ToolbarPublicNewBinding.bind(includeToolbar);

            id = R.id.ivNotFoundSearch;
            AppCompatImageView ivNotFoundSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivNotFoundSearch == null) {
                break missingId;
            }

            // The root is taken by a cast, not a lookup, so this step cannot break out. id still
            // holds the id of ivNotFoundSearch until the next line.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;
            id = R.id.llSearchRoot;
            LinearLayout llSearchRoot = ViewBindings.findChildViewById(rootView, id);
            if (llSearchRoot == null) {
                break missingId;
            }
            id = R.id.rcSearchResult;
            RecyclerView rcSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rcSearchResult == null) {
                break missingId;
            }
            id = R.id.svSearchProgressRoot;
            ScrollView svSearchProgressRoot = ViewBindings.findChildViewById(rootView, id);
            if (svSearchProgressRoot == null) {
                break missingId;
            }
            id = R.id.tvNotFoundSearchText;
            IranSansRegularTextView tvNotFoundSearchText = ViewBindings.findChildViewById(rootView, id);
            if (tvNotFoundSearchText == null) {
                break missingId;
            }
            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Three arguments are nested bindings rather than views, and rootView appears both as
            // the root and as linearLayout.
            return new SearchLayoutBinding((ConstraintLayout) rootView, fabGoToTop, gpNotFoundSearch,
                    binding_includeSearch, binding_includeSearchProgress, binding_includeToolbar,
                    ivNotFoundSearch, linearLayout, llSearchRoot, rcSearchResult,
                    svSearchProgressRoot, tvNotFoundSearchText, viewSeparator);
        }
        // For example, if rcSearchResult is absent, every earlier lookup succeeded and id is
        // R.id.rcSearchResult. The message then ends in id/rcSearchResult.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
