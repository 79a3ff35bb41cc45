/*
 * Binds the home_toolbar_layout, a ConstraintLayout root with nine required children. These are
 * several FontIconTextView controls, the btnSearch button, the imageView5 image view, the
 * mainHeaderFlParentNewsIcon FrameLayout and the tvNumberMessage text view. Both inflate overloads
 * end in bind, which resolves the children one by one in a fixed order and builds the binding only
 * after every lookup returns a view. The fields are final, so a binding keeps pointing at one view
 * tree; a new tree needs a new bind call.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonRegular;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class HomeToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontIconTextView btnNewsHomeToolbarLayout;

    @NonNull
    public final FontIconTextView btnPrayTime;

    @NonNull
    public final MaterialButtonRegular btnSearch;

    @NonNull
    public final FontIconTextView fiRateUs;

    @NonNull
    public final FontIconTextView fontIconTextView2;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final FontIconTextView ivMenu;

    @NonNull
    public final FrameLayout mainHeaderFlParentNewsIcon;

    @NonNull
    public final IranSansRegularTextView tvNumberMessage;

    /**
     * Private; values arrive only from bind, after all nine null checks pass.
     */
    private HomeToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FontIconTextView btnNewsHomeToolbarLayout, @NonNull FontIconTextView btnPrayTime,
                                     @NonNull MaterialButtonRegular btnSearch, @NonNull FontIconTextView fiRateUs,
                                     @NonNull FontIconTextView fontIconTextView2, @NonNull ImageView imageView5,
                                     @NonNull FontIconTextView ivMenu, @NonNull FrameLayout mainHeaderFlParentNewsIcon,
                                     @NonNull IranSansRegularTextView tvNumberMessage) {
        this.rootView = rootView;
        this.btnNewsHomeToolbarLayout = btnNewsHomeToolbarLayout;
        this.btnPrayTime = btnPrayTime;
        this.btnSearch = btnSearch;
        this.fiRateUs = fiRateUs;
        this.fontIconTextView2 = fontIconTextView2;
        this.imageView5 = imageView5;
        this.ivMenu = ivMenu;
        this.mainHeaderFlParentNewsIcon = mainHeaderFlParentNewsIcon;
        this.tvNumberMessage = tvNumberMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, typed more narrowly than the View
        // of the ViewBinding contract.
        return rootView;
    }

    @NonNull
    public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument overload, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater compute layout params from it, while false keeps the
        // inflater from attaching. The explicit addView below does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.home_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeToolbarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId:
        {
            // Lookups follow the order of the fields. The first missing view stops the scan, so
            // later ids are not checked in that call.
            id = R.id.btn_news_home_toolbar_layout;
            FontIconTextView btnNewsHomeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnNewsHomeToolbarLayout == null) {
                break missingId;
            }

            id = R.id.btnPrayTime;
            FontIconTextView btnPrayTime = ViewBindings.findChildViewById(rootView, id);
            if (btnPrayTime == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            // findChildViewById is generic, so a view of another class under this id surfaces as a
            // ClassCastException at this assignment, not as a null.
            MaterialButtonRegular btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.fiRateUs;
            FontIconTextView fiRateUs = ViewBindings.findChildViewById(rootView, id);
            if (fiRateUs == null) {
                break missingId;
            }

            id = R.id.fontIconTextView2;
            FontIconTextView fontIconTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (fontIconTextView2 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            FontIconTextView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.main_header_fl_parent_news_icon;
            FrameLayout mainHeaderFlParentNewsIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderFlParentNewsIcon == null) {
                break missingId;
            }

            id = R.id.tvNumberMessage;
            IranSansRegularTextView tvNumberMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberMessage == null) {
                break missingId;
            }

            // Reached only after all nine lookups return views. The root is cast to
            // ConstraintLayout, which throws ClassCastException for any other root type.
            return new HomeToolbarLayoutBinding((ConstraintLayout) rootView,
                    btnNewsHomeToolbarLayout, btnPrayTime, btnSearch, fiRateUs,
                    fontIconTextView2, imageView5, ivMenu, mainHeaderFlParentNewsIcon,
                    tvNumberMessage);
        }
        // id still holds the id of the failed lookup. For example, if fiRateUs is missing, id is
        // R.id.fiRateUs, the message names that resource, and fontIconTextView2 through
        // tvNumberMessage are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
