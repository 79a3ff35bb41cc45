/*
 * Typed access to the two views of a toast layout. inflate builds the layout and passes its root
 * to bind. bind finds the icon and then the message by id and throws, naming the first one
 * missing; otherwise it returns a binding holding both.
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

/**
 * Binding for custom_toast: an icon and a message on a rounded background.
 */
public final class CustomToastBinding implements ViewBinding {
    /**
     * The root that bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icToast;

    @NonNull
    public final TextView tvToastMessage;

    private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView icToast,
                               @NonNull TextView tvToastMessage) {
        this.rootView = rootView;
        this.icToast = icToast;
        this.tvToastMessage = tvToastMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout params during inflation. Attaching is a separate addView that
     * runs only when attachToParent is true, and parent must then not be null.
     */
    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the code after the block can report which view was missing.
        int id;
        missingId:
        {
            id = R.id.icToast;
            ImageView icToast = ViewBindings.findChildViewById(rootView, id);
            if (icToast == null) {
                break missingId;
            }
            id = R.id.tvToastMessage;
            TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvToastMessage == null) {
                break missingId;
            }
            // Reached only when both lookups found their views.
            return new CustomToastBinding((LinearLayout) rootView, icToast, tvToastMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
