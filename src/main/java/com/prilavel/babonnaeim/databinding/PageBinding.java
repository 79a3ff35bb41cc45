/*
 * Connects the page layout's views to typed fields so callers can use them without searching by
 * id. Either inflate method inflates the layout and passes the root to bind, which can also be
 * called on a view that has already been inflated. bind finds each required child by id, wraps the
 * three included sub-layouts in their own binding classes, and builds the instance only if every
 * lookup succeeds. If any child is missing, it throws with the resource name of the first id it
 * could not find.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

/**
 * Holds direct references to the root and to every bound child, so each field is fixed once bind
 * has built the instance.
 */
public final class PageBinding implements ViewBinding {
    /**
     * The layout root, which getRoot returns and bind casts to RelativeLayout, so the layout's
     * top-level element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView actionUndoFullscreen;

    /**
     * A binding for an included layout, built from the included root view rather than a plain
     * widget, so its own children are reached through it.
     */
    @NonNull
    public final Header2Binding infoPanel;

    @NonNull
    public final ImageView ivLastReviewOpen;

    @NonNull
    public final ImageView ivTileDown;

    @NonNull
    public final ImageView ivTileLeft;

    @NonNull
    public final ImageView ivTileRight;

    @NonNull
    public final PlayerPageBinding playPanel;

    @NonNull
    public final RelativeLayout quranText;

    @NonNull
    public final RelativeLayout rlPage;

    @NonNull
    public final ScrollView svMain;

    @NonNull
    public final HeaderDoaBinding toolbar;

    @NonNull
    public final View viewBlack;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private PageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionUndoFullscreen,
                        @NonNull Header2Binding infoPanel, @NonNull ImageView ivLastReviewOpen,
                        @NonNull ImageView ivTileDown, @NonNull ImageView ivTileLeft,
                        @NonNull ImageView ivTileRight, @NonNull PlayerPageBinding playPanel,
                        @NonNull RelativeLayout quranText, @NonNull RelativeLayout rlPage,
                        @NonNull ScrollView svMain, @NonNull HeaderDoaBinding toolbar,
                        @NonNull View viewBlack) {
        this.rootView = rootView;
        this.actionUndoFullscreen = actionUndoFullscreen;
        this.infoPanel = infoPanel;
        this.ivLastReviewOpen = ivLastReviewOpen;
        this.ivTileDown = ivTileDown;
        this.ivTileLeft = ivTileLeft;
        this.ivTileRight = ivTileRight;
        this.playPanel = playPanel;
        this.quranText = quranText;
        this.rlPage = rlPage;
        this.svMain = svMain;
        this.toolbar = toolbar;
        this.viewBlack = viewBlack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root by hand when attachToParent is true, so
     * parent must be non-null in that case or addView fails; with false, parent only supplies
     * layout parameters.
     */
    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's subtree for each id in a fixed order and stops at the first one that is
     * absent.
     */
    @NonNull
    public static PageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name below.
        int id = R.id.action_undo_fullscreen;
        // Any break leaves the labelled block with id still holding the lookup that failed, and
        // that value is used for the error message after the block.
        missingId: {
            ImageView actionUndoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (actionUndoFullscreen == null) {
                break missingId;
            }

            id = R.id.info_panel;
            View infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }
            // Binding the included layout here means a child missing inside it makes
            // Header2Binding.bind fail before the later ids are checked.
            Header2Binding binding_infoPanel = Header2Binding.bind(infoPanel);

            id = R.id.ivLastReviewOpen;
            ImageView ivLastReviewOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivLastReviewOpen == null) {
                break missingId;
            }

            id = R.id.ivTileDown;
            ImageView ivTileDown = ViewBindings.findChildViewById(rootView, id);
            if (ivTileDown == null) {
                break missingId;
            }

            id = R.id.ivTileLeft;
            ImageView ivTileLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTileLeft == null) {
                break missingId;
            }

            id = R.id.ivTileRight;
            ImageView ivTileRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTileRight == null) {
                break missingId;
            }

            id = R.id.play_panel;
            View playPanel = ViewBindings.findChildViewById(rootView, id);
            if (playPanel == null) {
                break missingId;
            }
            PlayerPageBinding binding_playPanel = PlayerPageBinding.bind(playPanel);

            id = R.id.quran_text;
            RelativeLayout quranText = ViewBindings.findChildViewById(rootView, id);
            if (quranText == null) {
                break missingId;
            }

            id = R.id.rlPage;
            RelativeLayout rlPage = ViewBindings.findChildViewById(rootView, id);
            if (rlPage == null) {
                break missingId;
            }

            id = R.id.svMain;
            ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            HeaderDoaBinding binding_toolbar = HeaderDoaBinding.bind(toolbar);

            id = R.id.viewBlack;
            View viewBlack = ViewBindings.findChildViewById(rootView, id);
            if (viewBlack == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, which is the only path that returns
            // normally.
            return new PageBinding((RelativeLayout) rootView, actionUndoFullscreen, binding_infoPanel,
                    ivLastReviewOpen, ivTileDown, ivTileLeft, ivTileRight, binding_playPanel, quranText,
                    rlPage, svMain, binding_toolbar, viewBlack);
        }
        // Turns the numeric id into its full resource name, so the exception names the view, for
        // example the toolbar id when that include is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
