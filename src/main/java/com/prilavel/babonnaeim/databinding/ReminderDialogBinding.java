/*
 * Holds typed references to the views of the reminder_dialog layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which finds four required children by id and builds the instance through the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. Instances
 * do not change after construction, and a missing child stops binding with an exception rather
 * than leaving a null field.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ReminderDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
     * any other type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IranSansLightTextView remainderDialogTvAddGroup;

    @NonNull
    public final IranSansLightTextView reminderDialogHeaderTv;

    @NonNull
    public final LinearLayout reminderDialogLlAddGroup;

    @NonNull
    public final RecyclerView reminderDialogLvShowGroups;

    private ReminderDialogBinding(@NonNull LinearLayout rootView,
                                  @NonNull IranSansLightTextView remainderDialogTvAddGroup,
                                  @NonNull IranSansLightTextView reminderDialogHeaderTv,
                                  @NonNull LinearLayout reminderDialogLlAddGroup,
                                  @NonNull RecyclerView reminderDialogLvShowGroups) {
        this.rootView = rootView;
        this.remainderDialogTvAddGroup = remainderDialogTvAddGroup;
        this.reminderDialogHeaderTv = reminderDialogHeaderTv;
        this.reminderDialogLlAddGroup = reminderDialogLlAddGroup;
        this.reminderDialogLvShowGroups = reminderDialogLvShowGroups;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout parameters, and
        // attaching is done by hand below. With attachToParent true the parent must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.reminder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // not found. For example, if the header text view is absent, the exception message ends
        // with id/reminder_dialog_header_tv.
        missingId:
        {
            id = R.id.remainder_dialog_tv_add_group;
            IranSansLightTextView remainderDialogTvAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (remainderDialogTvAddGroup == null) {
                break missingId;
            }
            id = R.id.reminder_dialog_header_tv;
            IranSansLightTextView reminderDialogHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (reminderDialogHeaderTv == null) {
                break missingId;
            }
            id = R.id.reminder_dialog_ll_add_group;
            LinearLayout reminderDialogLlAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (reminderDialogLlAddGroup == null) {
                break missingId;
            }
            id = R.id.reminder_dialog_lv_show_groups;
            RecyclerView reminderDialogLvShowGroups = ViewBindings.findChildViewById(rootView, id);
            if (reminderDialogLvShowGroups == null) {
                break missingId;
            }

            return new ReminderDialogBinding((LinearLayout) rootView, remainderDialogTvAddGroup,
                    reminderDialogHeaderTv, reminderDialogLlAddGroup, reminderDialogLvShowGroups);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
