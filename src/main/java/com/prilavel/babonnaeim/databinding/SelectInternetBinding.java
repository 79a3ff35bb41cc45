/*
 * Gives typed access to a layout holding a title, a dialog title and retry, mobile-data and Wi-Fi
 * buttons. Each inflate call creates the view tree and hands it to bind. Bind searches for the
 * five children in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first absent id. The fields are final, so a binding always refers to the same views
 * it was created with.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.IranSansLightButton;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class SelectInternetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IranSansLightButton btnRetry;

    @NonNull
    public final IranSansLightButton btnTurnOnData;

    @NonNull
    public final IranSansLightButton btnTurnOnWIFI;

    @NonNull
    public final IranSansLightTextView dialogTitleTv;

    @NonNull
    public final IranSansLightTextView tvTitle;

    private SelectInternetBinding(@NonNull LinearLayout rootView, @NonNull IranSansLightButton btnRetry,
            @NonNull IranSansLightButton btnTurnOnData, @NonNull IranSansLightButton btnTurnOnWIFI,
            @NonNull IranSansLightTextView dialogTitleTv, @NonNull IranSansLightTextView tvTitle) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.btnTurnOnData = btnTurnOnData;
        this.btnTurnOnWIFI = btnTurnOnWIFI;
        this.dialogTitleTv = dialogTitleTv;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, so adding it to a container moves all five
     * bound children with it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectInternetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The id variable is reassigned before every search, which is what lets the code after
            // the block report the right name. For example, if btnTurnOnWIFI is absent, btnRetry
            // and btnTurnOnData were already found, dialog_title_tv and tvTitle are never checked,
            // and the message names btnTurnOnWIFI.
            id = R.id.btnRetry;
            IranSansLightButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.btnTurnOnData;
            IranSansLightButton btnTurnOnData = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOnData == null) {
                break missingId;
            }

            id = R.id.btnTurnOnWIFI;
            IranSansLightButton btnTurnOnWIFI = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOnWIFI == null) {
                break missingId;
            }

            id = R.id.dialog_title_tv;
            IranSansLightTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleTv == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IranSansLightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all five children succeed; a root of another type throws
            // ClassCastException here.
            return new SelectInternetBinding((LinearLayout) rootView, btnRetry, btnTurnOnData, btnTurnOnWIFI,
                    dialogTitleTv, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectInternetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and carries no parent-derived layout
        // params; the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, even when attachToParent is true, so bind always receives the
        // inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.select_internet, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails with a NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }
}
