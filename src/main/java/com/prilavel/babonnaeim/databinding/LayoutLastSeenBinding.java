/*
 * Gives typed access to the layout_last_seen card and the text inside it. The root is itself the
 * card, so bind passes the same CardView for both rootView and cvLastSeen, and only tvLastSeen
 * needs a lookup. Both inflate overloads end in bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilavel.babonnaeim.R;

/**
 * Typed references to the views of layout layout_last_seen. Instances come only from bind, so every field is
 * non-null.
 */
public final class LayoutLastSeenBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvLastSeen;

    @NonNull
    public final TextView tvLastSeen;

    /**
     * rootView and cvLastSeen always receive the same object from bind.
     */
    private LayoutLastSeenBinding(
            @NonNull CardView rootView,
            @NonNull CardView cvLastSeen,
            @NonNull TextView tvLastSeen
    ) {
        this.rootView = rootView;
        this.cvLastSeen = cvLastSeen;
        this.tvLastSeen = tvLastSeen;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLastSeenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLastSeenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so bind gets the card itself; a given parent still supplies layout
        // params, and attaching afterwards needs that parent to be non-null.
        View root = inflater.inflate(R.layout.layout_last_seen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLastSeenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches the root's children, not the root itself, which is why
            // the card is taken from rootView instead of being looked up.
            id = R.id.tvLastSeen;
            TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSeen != null) {
                // The root is cast twice, once per field; a root that is not a CardView throws
                // ClassCastException.
                return new LayoutLastSeenBinding((CardView) rootView, (CardView) rootView, tvLastSeen);
            }
            // Only a missing tvLastSeen gets here, so the error always names R.id.tvLastSeen.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
