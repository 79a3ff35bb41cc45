/*
 * Gives typed access to the eleven child views of R.layout.player_panel: five image buttons, five
 * text views and a seek bar. There is no inflate method, so callers pass in a view that already
 * holds the layout, such as an included panel or a root they inflated themselves. bind looks up
 * the children one by one in a fixed order and builds the holder only when all of them are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

/**
 * Holds direct references to the views of R.layout.player_panel (the reader's audio panel). Every
 * field is required, so bind throws rather than leave any of them null.
 */
public final class PlayerPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivBackward;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvForward;

    @NonNull
    public final TextView tvBackward;

    /**
     * Reached only from bind once all eleven lookups have succeeded. The parameters follow the
     * lookup order, so a view added to the layout needs a field, a parameter and a lookup in
     * matching places.
     */
    private PlayerPanelBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView ivPlay,
                               @NonNull ImageView ivForward,
                               @NonNull ImageView ivBackward,
                               @NonNull ImageView ivSettings,
                               @NonNull ImageView ivSpeed,
                               @NonNull TextView tvSpeed,
                               @NonNull SeekBar sbProgress,
                               @NonNull TextView tvCurrentTime,
                               @NonNull TextView tvTotalTime,
                               @NonNull TextView tvForward,
                               @NonNull TextView tvBackward) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.ivForward = ivForward;
        this.ivBackward = ivBackward;
        this.ivSettings = ivSettings;
        this.ivSpeed = ivSpeed;
        this.tvSpeed = tvSpeed;
        this.sbProgress = sbProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvForward = tvForward;
        this.tvBackward = tvBackward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain the panel, since nothing here inflates it. The views are
     * searched below this root, so passing a parent that merely contains the panel also works, as
     * long as the root is a LinearLayout.
     */
    @NonNull
    public static PlayerPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that fails breaks out of this block with id still holding the id it just
        // tried.
        missingId: {
            // The order of the checks fixes which id is reported. If ivPlay exists but both
            // ivForward and tvSpeed are missing, the loop stops at ivForward, and the message
            // names that one only.
            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivForward;
            ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            id = R.id.ivBackward;
            ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
            if (ivBackward == null) {
                break missingId;
            }

            id = R.id.ivSettings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.ivSpeed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // The seek bar is looked up like the other views; its range and listeners are left to
            // the caller.
            id = R.id.sbProgress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvTotalTime;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.tvForward;
            TextView tvForward = ViewBindings.findChildViewById(rootView, id);
            if (tvForward == null) {
                break missingId;
            }

            id = R.id.tvBackward;
            TextView tvBackward = ViewBindings.findChildViewById(rootView, id);
            if (tvBackward == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a view with any other type throws
            // ClassCastException even when every child was found.
            return new PlayerPanelBinding((LinearLayout) rootView, ivPlay, ivForward, ivBackward, ivSettings, ivSpeed, tvSpeed, sbProgress, tvCurrentTime, tvTotalTime, tvForward, tvBackward);
        }
        // Resolves the failing numeric id to its resource name, so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
