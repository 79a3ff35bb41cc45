/*
 * Wraps an inflated seek-bar search layout so callers reach its seek bar, its relative-layout
 * container and its label through typed fields. Both inflate overloads build the view tree and
 * pass it to bind. Bind resolves all three children and returns an immutable binding, or throws a
 * NullPointerException that names the first child it could not find.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class SeekbarSearchBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; its LinearLayout type comes from the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar seekBarDi;

    @NonNull
    public final RelativeLayout seekbarLayout;

    @NonNull
    public final IranSansLightTextView titlelabel;

    private SeekbarSearchBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarDi,
            @NonNull RelativeLayout seekbarLayout, @NonNull IranSansLightTextView titlelabel) {
        this.rootView = rootView;
        this.seekBarDi = seekBarDi;
        this.seekbarLayout = seekbarLayout;
        this.titlelabel = titlelabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekbarSearchBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Each lookup stores its id in the shared variable before searching, so after a break
            // that variable still names the failed child. For example, if seek_bar_di is absent,
            // the message names it and seekbar_layout and titlelabel are never searched.
            id = R.id.seek_bar_di;
            SeekBar seekBarDi = ViewBindings.findChildViewById(rootView, id);
            if (seekBarDi == null) {
                break missingId;
            }

            id = R.id.seekbar_layout;
            RelativeLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLayout == null) {
                break missingId;
            }

            id = R.id.titlelabel;
            IranSansLightTextView titlelabel = ViewBindings.findChildViewById(rootView, id);
            if (titlelabel == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a non-LinearLayout root
            // fails here with ClassCastException, not with the missing-view error.
            return new SeekbarSearchBinding((LinearLayout) rootView, seekBarDi, seekbarLayout, titlelabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeekbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached, so the parent only informs layout params;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.seekbar_search, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
