/*
 * Binds R.layout.activity_home: bind looks up a bottom navigation view, a fragment container, a
 * guideline, an image view and a light text view under a ConstraintLayout root, and returns a
 * holder with all five as final fields. Both inflate overloads go through bind, so a layout
 * missing any of these ids fails with a NullPointerException naming the first absent one.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout while constructing, so a
     * different root type throws ClassCastException after all five lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bnvHomeActivity;

    @NonNull
    public final FragmentContainerView fcvHomeBottomNavigation;

    /**
     * Required like the others even though a Guideline draws nothing; a layout without guideline3
     * fails binding.
     */
    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final AppCompatImageView ivTooltip;

    @NonNull
    public final IranSansLightTextView tvSubscribeToolTip;

    private ActivityHomeBinding(@NonNull  ConstraintLayout rootView,
                                @NonNull  BottomNavigationView bnvHomeActivity,
                                @NonNull  FragmentContainerView fcvHomeBottomNavigation,
                                @NonNull  Guideline guideline3,
                                @NonNull  AppCompatImageView ivTooltip,
                                @NonNull  IranSansLightTextView tvSubscribeToolTip) {
        this.rootView = rootView;
        this.bnvHomeActivity = bnvHomeActivity;
        this.fcvHomeBottomNavigation = fcvHomeBottomNavigation;
        this.guideline3 = guideline3;
        this.ivTooltip = ivTooltip;
        this.tvSubscribeToolTip = tvSubscribeToolTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull  LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull  LayoutInflater inflater,
                                              @Nullable  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so attaching happens only through the
        // explicit addView below; a true flag with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull  View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten just before each search, so the order of the five lookups decides
        // which id is reported when several are missing.
        missingId: {
            id = R.id.bnvHomeActivity;
            BottomNavigationView bnvHomeActivity = ViewBindings.findChildViewById(rootView, id);
            if (bnvHomeActivity == null) {
                break missingId;
            }

            id = R.id.fcvHomeBottomNavigation;
            FragmentContainerView fcvHomeBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (fcvHomeBottomNavigation == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.ivTooltip;
            AppCompatImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
            if (ivTooltip == null) {
                break missingId;
            }

            id = R.id.tvSubscribeToolTip;
            IranSansLightTextView tvSubscribeToolTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeToolTip == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new ActivityHomeBinding((ConstraintLayout) rootView, bnvHomeActivity,
                    fcvHomeBottomNavigation, guideline3, ivTooltip, tvSubscribeToolTip);
        }
        // Example: if bnvHomeActivity and fcvHomeBottomNavigation exist but guideline3 and
        // ivTooltip are both missing, the block breaks at guideline3, so only its resource name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
