/*
 * Binds the notifacation_zekr_alarm_fa_big layout, a LinearLayout root with three text views.
 * Callers either inflate the layout or pass an existing view to bind. Both routes end in bind,
 * which fetches each child by ID in a fixed order and returns a holder with every field set, or
 * throws a NullPointerException naming the first absent ID.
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

/**
 * Holds the three text views of notifacation_zekr_alarm_fa_big. It differs from
 * NotifacationZekrAlarmFaBinding only by tvBrisaTo.
 */
public final class NotifacationZekrAlarmFaBigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfoZekr;

    @NonNull
    public final TextView tvTitleZekr;

    /**
     * Filled from the view with ID tv_zekr_list, not an ID named after this field, so edit that ID
     * in the layout when changing this view.
     */
    @NonNull
    public final TextView tvBrisaTo;

    private NotifacationZekrAlarmFaBigBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoZekr,
            @NonNull TextView tvTitleZekr, @NonNull TextView tvBrisaTo) {
        this.rootView = rootView;
        this.tvInfoZekr = tvInfoZekr;
        this.tvTitleZekr = tvTitleZekr;
        this.tvBrisaTo = tvBrisaTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifacationZekrAlarmFaBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifacationZekrAlarmFaBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false still lets parent supply the root's layout
        // parameters. Attaching is done separately below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.notifacation_zekr_alarm_fa_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifacationZekrAlarmFaBigBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // Lookups run in field order and stop at the first failure. If tvInfoZekr and tv_zekr_list
        // are both absent, only tvInfoZekr is reported, and the second gap shows up only after the
        // first is fixed.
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

            id = R.id.tv_zekr_list;
            TextView tvBrisaTo = ViewBindings.findChildViewById(rootView, id);
            if (tvBrisaTo == null) {
                break missingId;
            }

            // Only the root is cast here, so a layout whose root is not a LinearLayout passes all
            // the lookups and then fails with ClassCastException.
            return new NotifacationZekrAlarmFaBigBinding((LinearLayout) rootView, tvInfoZekr, tvTitleZekr,
                    tvBrisaTo);
        }
        // If tv_title_zekr is absent, id still holds R.id.tvTitleZekr, and the message ends with
        // its name in the form package:id/tv_title_zekr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
