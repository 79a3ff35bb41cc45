/*
 * Binds the sadad_empty_activty layout, whose root is a RelativeLayout holding one required text
 * view. Either inflate overload builds the tree and calls bind, which looks up that view and fails
 * with an exception naming its id if it is absent.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class SadadEmptyActivtyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IranSansLightTextView etTitleWebView;

    private SadadEmptyActivtyBinding(@NonNull RelativeLayout rootView,
                                     @NonNull IranSansLightTextView etTitleWebView) {
        this.rootView = rootView;
        this.etTitleWebView = etTitleWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SadadEmptyActivtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SadadEmptyActivtyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and the parent only supplies layout
        // parameters. With attachToParent true, a null parent throws from addView.
        View root = inflater.inflate(R.layout.sadad_empty_activty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SadadEmptyActivtyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.etTitleWebView;
            IranSansLightTextView etTitleWebView = ViewBindings.findChildViewById(rootView, id);
            if (etTitleWebView == null) {
                break missingId;
            }

            // The root's type is first checked here, so a root that is not a RelativeLayout throws
            // ClassCastException even after the child lookup succeeds.
            return new SadadEmptyActivtyBinding((RelativeLayout) rootView, etTitleWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
