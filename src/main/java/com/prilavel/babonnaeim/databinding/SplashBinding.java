/*
 * Gives typed access to the views of the splash layout: a ConstraintLayout Group, an image, a text
 * view and two Lottie animation views. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up five children in a fixed order and returns the holder, or throws naming
 * the first id it cannot find. The Group is looked up like any other view.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilavel.babonnaeim.R;

/**
 * Binds splash: the default animation, and the gift group (image, purpose title, small logo).
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
     * references, so one call shows or hides those views together.
     */
    @NonNull
    public final Group gpGift;

    @NonNull
    public final ImageView ivGift;

    /**
     * Despite the iv prefix, this is a LottieAnimationView, not an ImageView, and the cast follows
     * the declared type.
     */
    @NonNull
    public final LottieAnimationView ivSmallLogo;

    @NonNull
    public final LottieAnimationView lavBobAnimation;

    @NonNull
    public final TextView tvGiftPurposeTitle;

    /**
     * Only bind calls this, after all five views have been found; the parameters keep the field
     * order.
     */
    private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpGift,
                          @NonNull ImageView ivGift, @NonNull LottieAnimationView ivSmallLogo,
                          @NonNull LottieAnimationView lavBobAnimation, @NonNull TextView tvGiftPurposeTitle) {
        this.rootView = rootView;
        this.gpGift = gpGift;
        this.ivGift = ivGift;
        this.ivSmallLogo = ivSmallLogo;
        this.lavBobAnimation = lavBobAnimation;
        this.tvGiftPurposeTitle = tvGiftPurposeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating always happens unattached so that bind receives the ConstraintLayout root. If
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null lookup jumps to the failure code below, carrying the id that was
        // just tried.
        missingId: {
            id = R.id.gpGift;
            Group gpGift = ViewBindings.findChildViewById(rootView, id);
            if (gpGift == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ivSmallLogo;
            // findChildViewById returns the view as whatever type is assigned here, so a layout
            // that puts some other view type under this id would fail with ClassCastException.
            LottieAnimationView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallLogo == null) {
                break missingId;
            }

            id = R.id.lavBobAnimation;
            LottieAnimationView lavBobAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lavBobAnimation == null) {
                break missingId;
            }

            id = R.id.tvGiftPurposeTitle;
            TextView tvGiftPurposeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPurposeTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new SplashBinding((ConstraintLayout) rootView, gpGift, ivGift, ivSmallLogo,
                    lavBobAnimation, tvGiftPurposeTitle);
        }
        // Turns the failing id into its resource name, for example the name behind R.id.gpGift
        // when the group is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
