/*
 * Binds the notification_bar_professional layout, a LinearLayout root holding three nested
 * LinearLayouts, five image views and two text views. Either inflate overload produces the root
 * view and passes it to bind; bind can also be called on an already inflated view. bind resolves
 * all ten children by ID in declaration order, so a returned instance has every field non-null.
 * The first lookup that fails ends binding with a NullPointerException carrying that view's
 * resource name.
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

public final class NotificationBarProfessionalBinding implements ViewBinding {
    /**
     * Returned by getRoot and never looked up by ID, since the child lookup does not match the
     * root itself.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttons;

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
    public final TextView notificationBarSingerName;

    @NonNull
    public final TextView notificationBarTrackName;

    @NonNull
    public final LinearLayout notificationbg;

    @NonNull
    public final LinearLayout textarea;

    /**
     * Arguments are positional and five of them share the type ImageView. Swapping two of them in
     * the call inside bind would still compile but would wire, for example, the next button to the
     * play field.
     */
    private NotificationBarProfessionalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
            @NonNull ImageView notificationBarAlbumArt, @NonNull ImageView notificationBarCollapse,
            @NonNull ImageView notificationBarNext, @NonNull ImageView notificationBarPlay,
            @NonNull ImageView notificationBarPrev, @NonNull TextView notificationBarSingerName,
            @NonNull TextView notificationBarTrackName, @NonNull LinearLayout notificationbg,
            @NonNull LinearLayout textarea) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.notificationBarAlbumArt = notificationBarAlbumArt;
        this.notificationBarCollapse = notificationBarCollapse;
        this.notificationBarNext = notificationBarNext;
        this.notificationBarPlay = notificationBarPlay;
        this.notificationBarPrev = notificationBarPrev;
        this.notificationBarSingerName = notificationBarSingerName;
        this.notificationBarTrackName = notificationBarTrackName;
        this.notificationbg = notificationbg;
        this.textarea = textarea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBarProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBarProfessionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout parameters but does not attach. Attaching is done
        // afterwards and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.notification_bar_professional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBarProfessionalBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // Each step writes id before the lookup, so at a break id names the view that failed.
        // Example: if buttons and album art exist but notification_bar_collapse does not, the loop
        // breaks after the third assignment and the message names notification_bar_collapse, even
        // when later views are also absent.
        missingId: {
            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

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

            id = R.id.notification_bar_singer_name;
            TextView notificationBarSingerName = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarSingerName == null) {
                break missingId;
            }

            id = R.id.notification_bar_track_name;
            TextView notificationBarTrackName = ViewBindings.findChildViewById(rootView, id);
            if (notificationBarTrackName == null) {
                break missingId;
            }

            // notificationbg is looked up below the root like the other children, so in this
            // layout it must be a descendant, not the root view itself.
            id = R.id.notificationbg;
            LinearLayout notificationbg = ViewBindings.findChildViewById(rootView, id);
            if (notificationbg == null) {
                break missingId;
            }

            id = R.id.textarea;
            LinearLayout textarea = ViewBindings.findChildViewById(rootView, id);
            if (textarea == null) {
                break missingId;
            }

            // The order of arguments here must match the constructor's parameter order exactly.
            // The cast of rootView throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new NotificationBarProfessionalBinding((LinearLayout) rootView, buttons, notificationBarAlbumArt,
                    notificationBarCollapse, notificationBarNext, notificationBarPlay, notificationBarPrev,
                    notificationBarSingerName, notificationBarTrackName, notificationbg, textarea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
