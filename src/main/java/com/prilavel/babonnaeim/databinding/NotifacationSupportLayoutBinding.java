/*
 * Binds the notifacation_support_layout resource, a RelativeLayout root holding an image and two
 * text views. Both inflate overloads end in bind, which looks up each child by ID and builds an
 * immutable holder, or throws naming the first ID it could not find.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NotifacationSupportLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final TextView title;

    private NotifacationSupportLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull TextView newsTitle, @NonNull RelativeLayout parentLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.img = img;
        this.newsTitle = newsTitle;
        this.parentLayout = parentLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifacationSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifacationSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from parent without attaching
        // it. The next line does the attaching, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.notifacation_support_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifacationSupportLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            // The root is used directly because ViewBindings.findChildViewById searches below
            // rootView, not rootView itself. A root that is not a RelativeLayout fails here with
            // ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // This ID comes from the androidx.media library's R class, not the app's, so the
            // layout's title view has to carry that library ID for the lookup to succeed.
            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotifacationSupportLayoutBinding((RelativeLayout) rootView, img, newsTitle, parentLayout,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
