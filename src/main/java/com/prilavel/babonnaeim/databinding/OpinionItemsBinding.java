/*
 * Binds the opinion_items layout, a LinearLayout root with two light-weight custom text views.
 * Both inflate overloads lead to bind, which looks up the two children by ID and returns a filled
 * holder, or throws naming the missing ID.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class OpinionItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IranSansLightTextView tvCompanyReply;

    @NonNull
    public final IranSansLightTextView tvUserOpinion;

    private OpinionItemsBinding(@NonNull LinearLayout rootView,
            @NonNull IranSansLightTextView tvCompanyReply, @NonNull IranSansLightTextView tvUserOpinion) {
        this.rootView = rootView;
        this.tvCompanyReply = tvCompanyReply;
        this.tvUserOpinion = tvUserOpinion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpinionItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpinionItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root gets layout parameters from parent but is attached only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.opinion_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpinionItemsBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // tvCompanyReply is checked first. If it is absent, the block is left at once and the
        // message names tvCompanyReply, even when tvUserOpinion is missing as well.
        missingId: {
            id = R.id.tvCompanyReply;
            IranSansLightTextView tvCompanyReply = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyReply == null) {
                break missingId;
            }

            id = R.id.tvUserOpinion;
            IranSansLightTextView tvUserOpinion = ViewBindings.findChildViewById(rootView, id);
            if (tvUserOpinion == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root and throws ClassCastException for any other root
            // type.
            return new OpinionItemsBinding((LinearLayout) rootView, tvCompanyReply, tvUserOpinion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
