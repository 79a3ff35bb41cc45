/*
 * Binds a layout with a ConstraintLayout root, one IranSansMediumTextView and two plain Views.
 * inflate sends the inflated root to bind. bind finds the three children in field order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class EndOfChatItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IranSansMediumTextView tvYourTicketHasBeenClosed;

    /**
     * Typed as plain View, so any view class with this id is accepted without a narrowing cast.
     */
    @NonNull
    public final View vLineLeft;

    @NonNull
    public final View vLineRight;

    private EndOfChatItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull IranSansMediumTextView tvYourTicketHasBeenClosed, @NonNull View vLineLeft,
            @NonNull View vLineRight) {
        this.rootView = rootView;
        this.tvYourTicketHasBeenClosed = tvYourTicketHasBeenClosed;
        this.vLineLeft = vLineLeft;
        this.vLineRight = vLineRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EndOfChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes layout params only, since attachToRoot is false. With attachToParent true
     * the view is added here, which requires a non-null parent.
     */
    @NonNull
    public static EndOfChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.end_of_chat_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndOfChatItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the view that failed, because each id is written just before
        // its lookup. Control then falls to the exception after the block.
        missingId: {
            id = R.id.tvYourTicketHasBeenClosed;
            IranSansMediumTextView tvYourTicketHasBeenClosed = ViewBindings.findChildViewById(rootView, id);
            if (tvYourTicketHasBeenClosed == null) {
                break missingId;
            }

            id = R.id.vLineLeft;
            View vLineLeft = ViewBindings.findChildViewById(rootView, id);
            if (vLineLeft == null) {
                break missingId;
            }

            id = R.id.vLineRight;
            View vLineRight = ViewBindings.findChildViewById(rootView, id);
            if (vLineRight == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new EndOfChatItemLayoutBinding((ConstraintLayout) rootView, tvYourTicketHasBeenClosed, vLineLeft,
                    vLineRight);
        }
        // Turns the numeric id into a package:type/entry name, such as
        // com.prilavel.babonnaeim:id/vLineRight, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
