/*
 * Connects the views of layout R.layout.layout_zekr_of_the_day_contents to typed fields. inflate
 * builds the view tree and passes its root to bind. bind finds six required descendants by id,
 * then either builds the binding or throws an exception naming the first id it could not find.
 * bind can also be called on its own, on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout holding all six ids.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.base.customview.custombutton.MaterialButtonRegularWithFontIcon;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import com.prilavel.babonnaeim.R;
public final class LayoutZekrOfTheDayContentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final ImageView imgActionsOfADayArrowLeft;

    @NonNull
    public final ImageView imgActionsOfADayArrowRight;

    @NonNull
    public final MaterialButtonRegularWithFontIcon tvCurrentDate;

    @NonNull
    public final FontIconTextView tvZekrOfDay;

    private LayoutZekrOfTheDayContentsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline glEnd,
            @NonNull Guideline glStart,
            @NonNull ImageView imgActionsOfADayArrowLeft,
            @NonNull ImageView imgActionsOfADayArrowRight,
            @NonNull MaterialButtonRegularWithFontIcon tvCurrentDate,
            @NonNull FontIconTextView tvZekrOfDay
    ) {
        this.rootView = rootView;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.imgActionsOfADayArrowLeft = imgActionsOfADayArrowLeft;
        this.imgActionsOfADayArrowRight = imgActionsOfADayArrowRight;
        this.tvCurrentDate = tvCurrentDate;
        this.tvZekrOfDay = tvZekrOfDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutZekrOfTheDayContentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // layout_ attributes on the layout's root element are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutZekrOfTheDayContentsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attachToRoot false lets the inflater build matching LayoutParams
        // without adding the view. The inflater then returns the layout's own root rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.layout_zekr_of_the_day_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutZekrOfTheDayContentsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup. When a lookup returns null, the nested
        // ifs fall through to the break with id still holding the view that failed, and later ids
        // are never tried.
        missingId: {
            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd != null) {
                id = R.id.glStart;
                Guideline glStart = ViewBindings.findChildViewById(rootView, id);
                if (glStart != null) {
                    id = R.id.img_actions_of_a_day_arrow_left;
                    ImageView imgActionsOfADayArrowLeft = ViewBindings.findChildViewById(rootView, id);
                    if (imgActionsOfADayArrowLeft != null) {
                        id = R.id.img_actions_of_a_day_arrow_right;
                        ImageView imgActionsOfADayArrowRight = ViewBindings.findChildViewById(rootView, id);
                        if (imgActionsOfADayArrowRight != null) {
                            id = R.id.tvCurrentDate;
                            MaterialButtonRegularWithFontIcon tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
                            if (tvCurrentDate != null) {
                                id = R.id.tvZekrOfDay;
                                FontIconTextView tvZekrOfDay = ViewBindings.findChildViewById(rootView, id);
                                if (tvZekrOfDay != null) {
                                    // Reached only when all six views were found. The cast throws
                                    // ClassCastException if rootView is not a ConstraintLayout.
                                    return new LayoutZekrOfTheDayContentsBinding((ConstraintLayout) rootView, glEnd, glStart, imgActionsOfADayArrowLeft, imgActionsOfADayArrowRight, tvCurrentDate, tvZekrOfDay);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the full package:type/entry name. A tree without tvCurrentDate
        // therefore produces a message ending in id/tvCurrentDate.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
