/*
 * Binds a layout with a divider, an image view and three medium-weight text views under a
 * ConstraintLayout root, and builds the holder only after each required child is found by id. The
 * inflate overloads inflate R.layout.active_device_item and pass the result to bind. Inside bind,
 * a labeled block turns the first missing view into a NullPointerException that names its
 * resource.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class ActiveDeviceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView llRootPhoneBrand;

    /**
     * The same object as rootView: bind takes it by casting the root, not by an id lookup, so it
     * can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IranSansMediumTextView tvCurrentDevice;

    @NonNull
    public final IranSansMediumTextView tvExit;

    @NonNull
    public final IranSansMediumTextView tvPhoneBrand;

    private ActiveDeviceItemBinding(@NonNull  ConstraintLayout rootView, @NonNull  View divider,
                                    @NonNull  AppCompatImageView llRootPhoneBrand,
                                    @NonNull  ConstraintLayout root,
                                    @NonNull  IranSansMediumTextView tvCurrentDevice,
                                    @NonNull  IranSansMediumTextView tvExit,
                                    @NonNull  IranSansMediumTextView tvPhoneBrand) {
        this.rootView = rootView;
        this.divider = divider;
        this.llRootPhoneBrand = llRootPhoneBrand;
        this.root = root;
        this.tvCurrentDevice = tvCurrentDevice;
        this.tvExit = tvExit;
        this.tvPhoneBrand = tvPhoneBrand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveDeviceItemBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveDeviceItemBinding inflate(@NonNull  LayoutInflater inflater,
                                                  @Nullable  ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching happens below when attachToParent is
        // true, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.active_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveDeviceItemBinding bind(@NonNull  View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup so that after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.llRootPhoneBrand;
            AppCompatImageView llRootPhoneBrand = ViewBindings.findChildViewById(rootView, id);
            if (llRootPhoneBrand == null) {
                break missingId;
            }

            // This cast doesn't assign id; a root that is not a ConstraintLayout throws
            // ClassCastException here, after divider and llRootPhoneBrand were found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvCurrentDevice;
            IranSansMediumTextView tvCurrentDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDevice == null) {
                break missingId;
            }

            id = R.id.tvExit;
            IranSansMediumTextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tvPhoneBrand;
            IranSansMediumTextView tvPhoneBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneBrand == null) {
                break missingId;
            }

            // root and the cast rootView go in as two arguments but are the same view.
            return new ActiveDeviceItemBinding((ConstraintLayout) rootView, divider, llRootPhoneBrand,
                    root, tvCurrentDevice, tvExit, tvPhoneBrand);
        }
        // Example: with divider and llRootPhoneBrand present but tvExit absent, tvCurrentDevice
        // passes, id is R.id.tvExit, and the message ends with the resource name of tvExit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
