/*
 * Maps the views of a dialog layout with a title bar and two buttons to typed fields. inflate
 * builds the layout and passes its root to bind. bind resolves six required descendants by id, in
 * the order the fields are declared, and returns a binding only when all of them are present;
 * otherwise it throws an exception naming the first id not found. Instances are immutable.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;

/**
 * Binding for custom_dialog: a title bar with an icon, the message and two buttons.
 */
public final class CustomDialogBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    /**
     * Typed as the base module's FontIconTextView. If the layout declares a different view class
     * under this id, bind throws a ClassCastException when it assigns the result of the lookup.
     */
    @NonNull
    public final FontIconTextView fitIcon;

    @NonNull
    public final RelativeLayout rlBackgroundToolbar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, and bind is its only caller, which guarantees that no field is null.
     */
    private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
                                @NonNull Button btnPositive, @NonNull FontIconTextView fitIcon,
                                @NonNull RelativeLayout rlBackgroundToolbar, @NonNull TextView tvContent,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.fitIcon = fitIcon;
        this.rlBackgroundToolbar = rlBackgroundToolbar;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only to build layout params and does not attach the root. When
     * attachToParent is true the root is added explicitly, so parent must then be non-null.
     */
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break out of the labeled block it still
        // names the missing view, which the code after the block reports.
        int id;
        missingId:
        {
            id = R.id.btnNegative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            id = R.id.fitIcon;
            FontIconTextView fitIcon = ViewBindings.findChildViewById(rootView, id);
            if (fitIcon == null) {
                break missingId;
            }
            id = R.id.rlBackgroundToolbar;
            RelativeLayout rlBackgroundToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlBackgroundToolbar == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new CustomDialogBinding((LinearLayout) rootView, btnNegative, btnPositive, fitIcon,
                    rlBackgroundToolbar, tvContent, tvTitle);
        }
        // Reached only by a break. getResourceName converts the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
