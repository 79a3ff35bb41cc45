/*
 * Binds a list row layout made of an icon and two text views. bind resolves the three children by
 * id and throws on the first one missing. The row container needs no lookup, because it is the
 * root itself.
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
 * Binds custom_list_item, one row of the popup dialog's list. The root is llParent itself.
 */
public final class CustomListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final TextView itemValue;

    /**
     * The same object as rootView, exposed under the name of the layout's root id.
     */
    @NonNull
    public final LinearLayout llParent;

    private CustomListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
                                  @NonNull TextView itemText, @NonNull TextView itemValue,
                                  @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
        this.itemValue = itemValue;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches below the root but skips the root itself. That is why the three
     * child ids are looked up while the root is only cast for llParent.
     */
    @NonNull
    public static CustomListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemIcon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.itemValue;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a LinearLayout. The
            // constructor receives this one object twice, as rootView and as llParent.
            LinearLayout llParent = (LinearLayout) rootView;

            return new CustomListItemBinding((LinearLayout) rootView, itemIcon, itemText, itemValue, llParent);
        }
        // Example: a row without itemValue breaks out at the third lookup, so id is R.id.itemValue
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
