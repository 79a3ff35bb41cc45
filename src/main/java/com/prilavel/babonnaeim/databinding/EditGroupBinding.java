/*
 * Gives typed access to a layout whose LinearLayout root holds an IranSansEditText and an
 * IranSansLightTextView. inflate passes the inflated root to bind. bind resolves both children by
 * id and builds the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Constructed only through bind, so both public fields are non-null for the binding's whole life.
 */
public final class EditGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IranSansEditText editGroupNameEdit;

    @NonNull
    public final IranSansLightTextView editGroupTitleTv;

    private EditGroupBinding(@NonNull LinearLayout rootView,
            @NonNull IranSansEditText editGroupNameEdit, @NonNull IranSansLightTextView editGroupTitleTv) {
        this.rootView = rootView;
        this.editGroupNameEdit = editGroupNameEdit;
        this.editGroupTitleTv = editGroupTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the parent only supplies layout params. A true attachToParent with
     * a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static EditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break carries the failing id to the error path
        // after the block. The name field is checked first, so if both views are absent the error
        // names the edit text.
        missingId: {
            id = R.id.edit_group_name_edit;
            IranSansEditText editGroupNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (editGroupNameEdit == null) {
                break missingId;
            }

            id = R.id.edit_group_title_tv;
            IranSansLightTextView editGroupTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (editGroupTitleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new EditGroupBinding((LinearLayout) rootView, editGroupNameEdit, editGroupTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
