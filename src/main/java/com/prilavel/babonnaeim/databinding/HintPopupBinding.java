/*
 * Binds the hint_popup layout, a RelativeLayout root holding two image views, hintIvClose and
 * hintIvType, and the hintTvShowText text view. Callers get an instance through either inflate
 * overload, or by passing an existing root to bind. They then reach the three views through final
 * public fields.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class HintPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView hintIvClose;

    @NonNull
    public final ImageView hintIvType;

    @NonNull
    public final IranSansLightTextView hintTvShowText;

    /**
     * Private; bind is the only path here, and it passes each view only after a null check.
     */
    private HintPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hintIvClose,
                             @NonNull ImageView hintIvType, @NonNull IranSansLightTextView hintTvShowText) {
        this.rootView = rootView;
        this.hintIvClose = hintIvClose;
        this.hintIvType = hintIvType;
        this.hintTvShowText = hintTvShowText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, which leaves the returned root detached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToParent is applied by hand with addView instead of by the inflater, and a true
        // value with a null parent fails there.
        View root = inflater.inflate(R.layout.hint_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId:
        {
            id = R.id.hint_iv_close;
            ImageView hintIvClose = ViewBindings.findChildViewById(rootView, id);
            if (hintIvClose == null) {
                break missingId;
            }

            id = R.id.hint_iv_type;
            ImageView hintIvType = ViewBindings.findChildViewById(rootView, id);
            if (hintIvType == null) {
                break missingId;
            }

            id = R.id.hint_tv_show_text;
            IranSansLightTextView hintTvShowText = ViewBindings.findChildViewById(rootView, id);
            if (hintTvShowText == null) {
                break missingId;
            }

            // Cast to RelativeLayout: a root of another type throws ClassCastException even though
            // all three children were found.
            return new HintPopupBinding((RelativeLayout) rootView, hintIvClose, hintIvType,
                    hintTvShowText);
        }
        // Reached only through a break. For example, a missing hint_iv_type leaves id at
        // R.id.hint_iv_type, and hint_tv_show_text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
