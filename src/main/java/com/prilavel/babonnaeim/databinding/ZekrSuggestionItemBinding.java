/*
 * Exposes a zekr suggestion row's title text, delete icon and divider as typed fields. inflate
 * creates the row from zekr_suggestion_item and passes it to bind. bind nests its null checks
 * instead of breaking after each lookup: a successful chain returns at the innermost level, and
 * any failure falls through to one shared break. id is set before every lookup, so the exception
 * always names the view that was not found.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilavel.babonnaeim.R;

/**
 * Typed references to the views of layout zekr_suggestion_item. Instances come only from bind, so every field is
 * non-null.
 */
public final class ZekrSuggestionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvZekrTitle;

    @NonNull
    public final ImageView ivDeleteZekr;

    @NonNull
    public final View vwDivider;

    private ZekrSuggestionItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvZekrTitle,
            @NonNull ImageView ivDeleteZekr,
            @NonNull View vwDivider
    ) {
        this.rootView = rootView;
        this.tvZekrTitle = tvZekrTitle;
        this.ivDeleteZekr = ivDeleteZekr;
        this.vwDivider = vwDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZekrSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached row: no parent, no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZekrSuggestionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, only shapes the layout params. Attaching happens by hand, so
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.zekr_suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZekrSuggestionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run title, delete icon, divider. A later view is only sought once the
            // earlier ones were found.
            id = R.id.tvZekrTitle;
            TextView tvZekrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvZekrTitle != null) {
                id = R.id.ivDeleteZekr;
                ImageView ivDeleteZekr = ViewBindings.findChildViewById(rootView, id);
                if (ivDeleteZekr != null) {
                    id = R.id.vwDivider;
                    View vwDivider = ViewBindings.findChildViewById(rootView, id);
                    if (vwDivider != null) {
                        // The root must be a LinearLayout; otherwise this cast throws
                        // ClassCastException.
                        return new ZekrSuggestionItemBinding((LinearLayout) rootView, tvZekrTitle, ivDeleteZekr, vwDivider);
                    }
                }
            }
            // Reached only when a lookup returned null. For example, with no vwDivider in the
            // layout, id is R.id.vwDivider and the message carries its resource name.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
