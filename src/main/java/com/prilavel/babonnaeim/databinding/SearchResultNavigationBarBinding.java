/*
 * Binds the search_result_navigation_bar layout, a ConstraintLayout bar with previous and next
 * image buttons, a divider, a guideline and four counter and result text views. Either inflate
 * overload builds the tree and calls bind, which finds the eight children by id in a fixed order.
 * It returns a binding only when every one of them exists. The root is kept both as rootView and
 * as resultNavigationBar, and a missing child ends binding with a NullPointerException naming its
 * id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class SearchResultNavigationBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPrev;

    @NonNull
    public final MaterialDivider divider;

    /**
     * A Guideline draws nothing; it is a positioning reference for constraints, exposed so code
     * can read or move it.
     */
    @NonNull
    public final Guideline guidLine;

    /**
     * Same object as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout resultNavigationBar;

    /**
     * tvCounter and tvCounterTotal are separate views. bind sets the text of neither, so their
     * text is whatever the layout or the caller sets.
     */
    @NonNull
    public final IranSansRegularTextView tvCounter;

    @NonNull
    public final IranSansRegularTextView tvCounterTotal;

    @NonNull
    public final IranSansRegularTextView tvFindResult;

    @NonNull
    public final IranSansRegularTextView tvTotalResult;

    private SearchResultNavigationBarBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageButton btnNext,
                                             @NonNull ImageButton btnPrev,
                                             @NonNull MaterialDivider divider,
                                             @NonNull Guideline guidLine,
                                             @NonNull ConstraintLayout resultNavigationBar,
                                             @NonNull IranSansRegularTextView tvCounter,
                                             @NonNull IranSansRegularTextView tvCounterTotal,
                                             @NonNull IranSansRegularTextView tvFindResult,
                                             @NonNull IranSansRegularTextView tvTotalResult) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.divider = divider;
        this.guidLine = guidLine;
        this.resultNavigationBar = resultNavigationBar;
        this.tvCounter = tvCounter;
        this.tvCounterTotal = tvCounterTotal;
        this.tvFindResult = tvFindResult;
        this.tvTotalResult = tvTotalResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the code below, so the root is added to the parent at
        // most once. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.search_result_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultNavigationBarBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break out of this block leaves id naming the view
        // that was not found.
        missingId:
        {
            id = R.id.btnNext;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.btnPrev;
            ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }
            id = R.id.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.guidLine;
            // findChildViewById returns null when no descendant has the id, which here means the
            // layout lacks a guidLine entry.
            Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
            if (guidLine == null) {
                break missingId;
            }

            // The cast cannot return null, so this step needs no id and no break. A root that is
            // not a ConstraintLayout throws ClassCastException.
            ConstraintLayout resultNavigationBar = (ConstraintLayout) rootView;
            id = R.id.tvCounter;
            IranSansRegularTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }
            id = R.id.tvCounterTotal;
            IranSansRegularTextView tvCounterTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCounterTotal == null) {
                break missingId;
            }
            id = R.id.tvFindResult;
            IranSansRegularTextView tvFindResult = ViewBindings.findChildViewById(rootView, id);
            if (tvFindResult == null) {
                break missingId;
            }
            id = R.id.tvTotalResult;
            IranSansRegularTextView tvTotalResult = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalResult == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so every field of the returned binding
            // is non-null.
            return new SearchResultNavigationBarBinding((ConstraintLayout) rootView, btnNext,
                    btnPrev, divider, guidLine, resultNavigationBar, tvCounter, tvCounterTotal,
                    tvFindResult, tvTotalResult);
        }
        // For example, with btnPrev missing, btnNext is found, the next lookup sets id to
        // R.id.btnPrev and breaks, and the message ends in id/btnPrev.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
