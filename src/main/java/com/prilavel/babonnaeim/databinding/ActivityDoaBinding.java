/*
 * Binds a DrawerLayout root whose one required child, found by the id layoutDoa, is wrapped in
 * LayoutDoaBinding, giving callers a nested binding for that child layout. Inflating
 * R.layout.activity_doa goes through bind like every other entry point.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class ActivityDoaBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LayoutDoaBinding layoutDoa;

    private ActivityDoaBinding(@NonNull  DrawerLayout rootView,
                               @NonNull  DrawerLayout drawerLayout,
                               @NonNull  LayoutDoaBinding layoutDoa) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.layoutDoa = layoutDoa;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoaBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoaBinding inflate(@NonNull  LayoutInflater inflater,
                                             @Nullable  ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; when attachToParent is true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.activity_doa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoaBinding bind(@NonNull  View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // This runs before id is assigned, so a wrong root type throws ClassCastException
            // rather than the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.layoutDoa;
            View layoutDoa = ViewBindings.findChildViewById(rootView, id);
            if (layoutDoa == null) {
                break missingId;
            }
            // LayoutDoaBinding.bind receives the found child view, not the drawer root.
            LayoutDoaBinding binding_layoutDoa = LayoutDoaBinding.bind(layoutDoa);

            return new ActivityDoaBinding((DrawerLayout) rootView, drawerLayout, binding_layoutDoa);
        }
        // Reached only when layoutDoa is absent, so the message always names R.id.layoutDoa.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
