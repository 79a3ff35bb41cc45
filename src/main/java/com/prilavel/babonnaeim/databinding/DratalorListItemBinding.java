/*
 * Holds typed references to a list row's views: a download button, three FontIconTextView icons, a
 * light detail text, a medium primary text and a ConstraintLayout. inflate hands the inflated root
 * to bind. bind resolves the children by id in a fixed order and reuses the root itself for the
 * items container. It builds the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.prilavel.base.customview.custombutton.IranSansMediumButton;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Binds R.layout.dratalor_list_item. The root must be a ConstraintLayout, and six child views are
 * required.
 */
public final class DratalorListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as dratalorListItemLlItems, because bind fills both
     * from one cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IranSansMediumButton dratalorListItemDownloadBtn;

    @NonNull
    public final FontIconTextView dratalorListItemLeftArrow;

    /**
     * Never searched for by id; bind assigns the root view here, so changing this field's
     * visibility or layout changes the whole row.
     */
    @NonNull
    public final ConstraintLayout dratalorListItemLlItems;

    @NonNull
    public final FontIconTextView dratalorListItemMore;

    @NonNull
    public final IranSansLightTextView dratalorTvDetailText;

    @NonNull
    public final IranSansMediumTextView dratalorTvPrimaryText;

    @NonNull
    public final FontIconTextView dratalorTvTypeText;

    /**
     * Private, so construction goes through bind and its null checks.
     */
    private DratalorListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull IranSansMediumButton dratalorListItemDownloadBtn,
            @NonNull FontIconTextView dratalorListItemLeftArrow,
            @NonNull ConstraintLayout dratalorListItemLlItems, @NonNull FontIconTextView dratalorListItemMore,
            @NonNull IranSansLightTextView dratalorTvDetailText, @NonNull IranSansMediumTextView dratalorTvPrimaryText,
            @NonNull FontIconTextView dratalorTvTypeText) {
        this.rootView = rootView;
        this.dratalorListItemDownloadBtn = dratalorListItemDownloadBtn;
        this.dratalorListItemLeftArrow = dratalorListItemLeftArrow;
        this.dratalorListItemLlItems = dratalorListItemLlItems;
        this.dratalorListItemMore = dratalorListItemMore;
        this.dratalorTvDetailText = dratalorTvDetailText;
        this.dratalorTvPrimaryText = dratalorTvPrimaryText;
        this.dratalorTvTypeText = dratalorTvTypeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DratalorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the parent only supplies layout params, then
     * attaches by hand if asked. A true attachToParent with a null parent fails at addView with
     * NullPointerException.
     */
    @NonNull
    public static DratalorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dratalor_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DratalorListItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a goto: each failed lookup breaks out with id still set to the id
        // that failed. That id is what the code after the block turns into the error message.
        missingId: {
            id = R.id.dratalor_list_item_download_btn;
            IranSansMediumButton dratalorListItemDownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (dratalorListItemDownloadBtn == null) {
                break missingId;
            }

            id = R.id.dratalor_list_item_left_arrow;
            FontIconTextView dratalorListItemLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (dratalorListItemLeftArrow == null) {
                break missingId;
            }

            // The items container's id belongs to the root itself, and findChildViewById searches
            // only below the root, so a lookup would return null. The root is cast instead. id is
            // not reassigned here, which is harmless because this step cannot break.
            ConstraintLayout dratalorListItemLlItems = (ConstraintLayout) rootView;

            id = R.id.dratalor_list_item_more;
            FontIconTextView dratalorListItemMore = ViewBindings.findChildViewById(rootView, id);
            if (dratalorListItemMore == null) {
                break missingId;
            }

            id = R.id.dratalor_tv_detail_text;
            IranSansLightTextView dratalorTvDetailText = ViewBindings.findChildViewById(rootView, id);
            if (dratalorTvDetailText == null) {
                break missingId;
            }

            id = R.id.dratalor_tv_primary_text;
            IranSansMediumTextView dratalorTvPrimaryText = ViewBindings.findChildViewById(rootView, id);
            if (dratalorTvPrimaryText == null) {
                break missingId;
            }

            id = R.id.dratalor_tv_type_text;
            FontIconTextView dratalorTvTypeText = ViewBindings.findChildViewById(rootView, id);
            if (dratalorTvTypeText == null) {
                break missingId;
            }

            // Casting rootView again gives the same object as dratalorListItemLlItems. Either cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new DratalorListItemBinding((ConstraintLayout) rootView, dratalorListItemDownloadBtn,
                    dratalorListItemLeftArrow, dratalorListItemLlItems, dratalorListItemMore, dratalorTvDetailText,
                    dratalorTvPrimaryText, dratalorTvTypeText);
        }
        // Reached only by a break. Resolving the id to its resource name, such as
        // com.prilavel.babonnaeim:id/dratalor_tv_type_text, makes the failure readable in a stack
        // trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
