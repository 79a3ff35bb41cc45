/*
 * Binds the notification_bar_simple layout, a LinearLayout root with five image views and one
 * track-name text view and no nested container fields. The inflate overloads create the view and
 * hand it to bind. bind checks the six children by ID in a fixed order and returns a holder only
 * when all of them are present, otherwise throwing with the name of the first missing ID.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NotificationBarSimpleBinding implements ViewBinding {
    /**
     * Only reachable through getRoot, and it is the same view that was inflated or passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView notificationBarAlbumArt;

    @NonNull
    public final ImageView notificationBarCollapse;

    @NonNull
    public final ImageView notificationBarNext;

    @NonNull
    public final ImageView notificationBarPlay;

    @NonNull
    public final ImageView notificationBarPrev;

    @NonNull
    public final TextView notificationBarTrackName;

    /**
     * Five parameters are ImageView, so the compiler cannot catch a mix-up between them. The order
     * must match the argument list built in bind.
     */
    private NotificationBarSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView notificationBarAlbumArt, @NonNull ImageView notificationBarCollapse,
            @NonNull ImageView notificationBarNext, @NonNull ImageView notificationBarPlay,
            @NonNull ImageView notificationBarPrev, @NonNull TextView notificationBarTrackName) {
        this.rootView = rootView;
        this.notificationBarAlbumArt = notificationBarAlbumArt;
        this.notificationBarCollapse = notificationBarCollapse;
        this.notificationBarNext = notificationBarNext;
        this.notificationBarPlay = notificationBarPlay;
        this.notificationBarPrev = notificationBarPrev;
        this.notificationBarTrackName = notificationBarTrackName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBarSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, while parent still shapes the root's
        // layout parameters. attachToParent with a null parent fails on the addView call.
        View root = inflater.inflate(R.layout.notification_bar_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBarSimpleBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // The six lookups stop at the first failure. For a layout with only the track name
        // missing, all five image lookups succeed and id ends as R.id.notification_bar_track_name
        // when the block is left.
        missingId: {
            id = R.id.notification_bar_album_art;
            ImageView notificationBarAlbumArt = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarAlbumArt == null) {
                break missingId;
            }

            id = R.id.notification_bar_collapse;
            ImageView notificationBarCollapse = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarCollapse == null) {
                break missingId;
            }

            id = R.id.notification_bar_next;
            ImageView notificationBarNext = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarNext == null) {
                break missingId;
            }

            id = R.id.notification_bar_play;
            ImageView notificationBarPlay = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarPlay == null) {
                break missingId;
            }

            id = R.id.notification_bar_prev;
            ImageView notificationBarPrev = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarPrev == null) {
                break missingId;
            }

            id = R.id.notification_bar_track_name;
            TextView notificationBarTrackName = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarTrackName == null) {
                break missingId;
            }

            // Casting the root happens only after every child has been found, so a wrong root type
            // is reported as ClassCastException rather than a missing ID.
            return new NotificationBarSimpleBinding((LinearLayout) rootView, notificationBarAlbumArt,
                    notificationBarCollapse, notificationBarNext, notificationBarPlay, notificationBarPrev,
                    notificationBarTrackName);
        }
        // getResourceName turns the numeric id back into its package:id/name form, which is why id
        // must keep the value of the failed lookup when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
