/*
 * Binds the views of R.layout.news_list, whose root is a DrawerLayout that holds a FrameLayout
 * with the id content_frame. Callers either call inflate, which creates the layout and passes its
 * root to bind, or call bind on a view that is already inflated. bind looks up the child, checks
 * it and builds the instance, or throws a NullPointerException that names the missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NewsListBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DrawerLayout drawerLayout;

    private NewsListBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
        @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw below, and id still holds the id
        // that failed, so the message names it in package:id/content_frame form.
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // There is no lookup here because the root is cast directly, so a root of any other
            // type throws ClassCastException at this step instead of the missing-id error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            return new NewsListBinding((DrawerLayout) rootView, contentFrame, drawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and
        // parent only supplies layout params. addView is called by hand afterwards, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
