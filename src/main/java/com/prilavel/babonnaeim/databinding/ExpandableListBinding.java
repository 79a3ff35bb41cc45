/*
 * Binds a layout whose root is itself an ExpandableListView and needs no child lookups. inflate
 * passes the inflated root to bind. bind null-checks the root, casts it once, and stores the same
 * object as both the root and expandableListView.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilavel.babonnaeim.R;

public final class ExpandableListBinding implements ViewBinding {
    @NonNull
    private final ExpandableListView rootView;

    /**
     * The same instance as rootView; no separate view is looked up.
     */
    @NonNull
    public final ExpandableListView expandableListView;

    private ExpandableListBinding(@NonNull ExpandableListView rootView,
            @NonNull ExpandableListView expandableListView) {
        this.rootView = rootView;
        this.expandableListView = expandableListView;
    }

    @Override
    @NonNull
    public ExpandableListView getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView throws NullPointerException.
     */
    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.expandable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableListBinding bind(@NonNull View rootView) {
        // There is no id to report here, so the message is just rootView. Apart from this, the
        // only failure is a ClassCastException when the root is not an ExpandableListView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ExpandableListView expandableListView = (ExpandableListView) rootView;

        return new ExpandableListBinding((ExpandableListView) rootView, expandableListView);
    }
}
