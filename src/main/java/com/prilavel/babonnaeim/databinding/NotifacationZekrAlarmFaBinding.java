/*
 * Binds the notifacation_zekr_alarm_fa layout, a LinearLayout root with an info text view and a
 * title text view. Both inflate overloads delegate to bind, which resolves the two children by ID
 * and either returns a complete holder or throws naming the missing ID.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NotifacationZekrAlarmFaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfoZekr;

    @NonNull
    public final TextView tvTitleZekr;

    private NotifacationZekrAlarmFaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoZekr,
            @NonNull TextView tvTitleZekr) {
        this.rootView = rootView;
        this.tvInfoZekr = tvInfoZekr;
        this.tvTitleZekr = tvTitleZekr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifacationZekrAlarmFaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifacationZekrAlarmFaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout takes its parameters from parent, but attaching is left to the following
        // lines, so a null parent is only valid with attachToParent false.
        View root = inflater.inflate(R.layout.notifacation_zekr_alarm_fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifacationZekrAlarmFaBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // tvInfoZekr is checked before tvTitleZekr. When both are missing, id still holds
        // R.id.tvInfoZekr at the break, so only that name appears in the exception.
        missingId: {
            id = R.id.tvInfoZekr;
            TextView tvInfoZekr = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoZekr == null) {
                break missingId;
            }

            id = R.id.tvTitleZekr;
            TextView tvTitleZekr = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleZekr == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after both
            // children were found.
            return new NotifacationZekrAlarmFaBinding((LinearLayout) rootView, tvInfoZekr, tvTitleZekr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
