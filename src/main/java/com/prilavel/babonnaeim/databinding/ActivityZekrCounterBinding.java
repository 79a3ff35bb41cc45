/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind searches no descendants
 * and cannot fail on a missing id. inflate builds the layout and passes its root to bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilavel.babonnaeim.R;

/**
 * Typed references to the views of layout activity_zekr_counter. Instances come only from bind, so every field is
 * non-null.
 */
public final class ActivityZekrCounterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView. The root carries this id, so bind casts the root instead of
     * searching below it.
     */
    @NonNull
    public final FrameLayout PgZekrCounter;

    private ActivityZekrCounterBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout PgZekrCounter
    ) {
        this.rootView = rootView;
        this.PgZekrCounter = PgZekrCounter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZekrCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZekrCounterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_zekr_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZekrCounterBinding bind(@NonNull View rootView) {
        // Casting null succeeds, so without this check a null root would yield a binding with null
        // fields; here it throws instead, with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout PgZekrCounter = (FrameLayout) rootView;
        return new ActivityZekrCounterBinding((FrameLayout) rootView, PgZekrCounter);
    }
}
