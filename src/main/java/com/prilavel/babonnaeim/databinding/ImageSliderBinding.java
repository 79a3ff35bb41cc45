/*
 * Binds the image_slider layout: a RelativeLayout root with one ImageView and one ProgressBar.
 * Either inflate overload or a direct bind call produces the binding, and bind checks both
 * children in turn before building it.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class ImageSliderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageSliderIvPhoto;

    @NonNull
    public final ProgressBar imageSliderPbPhoto;

    private ImageSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSliderIvPhoto,
                               @NonNull ProgressBar imageSliderPbPhoto) {
        this.rootView = rootView;
        this.imageSliderIvPhoto = imageSliderIvPhoto;
        this.imageSliderPbPhoto = imageSliderPbPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToParent is honoured with addView after inflation, which needs a non-null parent
        // in that case.
        View root = inflater.inflate(R.layout.image_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSliderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId:
        {
            id = R.id.image_slider_iv_photo;
            ImageView imageSliderIvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageSliderIvPhoto == null) {
                break missingId;
            }

            // Looked up only once the ImageView was found. If it is missing, id holds
            // R.id.image_slider_pb_photo when the block is left.
            id = R.id.image_slider_pb_photo;
            ProgressBar imageSliderPbPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageSliderPbPhoto == null) {
                break missingId;
            }

            // Both children exist at this point, and the cast requires the root to be a
            // RelativeLayout.
            return new ImageSliderBinding((RelativeLayout) rootView, imageSliderIvPhoto,
                    imageSliderPbPhoto);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
