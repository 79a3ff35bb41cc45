/*
 * Binds R.layout.notifacation_layout, whose RelativeLayout root contains two ImageView children:
 * one with the app id img and one with the title id from androidx.media.R. bind checks img first,
 * reuses the root as parentLayout and then checks title. It throws a NullPointerException naming
 * the first missing id. inflate creates the view tree and routes its root through bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NotifacationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * This is the same object as rootView, set by casting the root in bind.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final ImageView title;

    private NotifacationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
        @NonNull RelativeLayout parentLayout, @NonNull ImageView title) {
        this.rootView = rootView;
        this.img = img;
        this.parentLayout = parentLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifacationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id holding the failing id. If img is missing,
        // title is never checked.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // This lookup uses the media library's title id, not one from this app's R.
            id = androidx.media.R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotifacationLayoutBinding((RelativeLayout) rootView, img, parentLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotifacationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifacationLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root that bind searches.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.notifacation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
