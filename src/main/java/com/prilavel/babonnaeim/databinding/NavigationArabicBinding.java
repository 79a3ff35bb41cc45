/*
 * Connects the views of layout R.layout.navigation_arabic, whose root is a LinearLayout, to eleven
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks up each
 * required descendant by id, in the order the fields are declared, and builds the binding only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first missing
 * id. The fields are five LinearLayout items, one FontIconTextView and five IranSansMediumTextView
 * texts whose names reuse the item suffixes. After creation a binding only hands out these
 * references.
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

import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

import com.prilavel.babonnaeim.R;
public final class NavigationArabicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout navigationItemDisplaySetting;

    @NonNull
    public final LinearLayout navigationItemHelp;

    @NonNull
    public final LinearLayout navigationItemRemind;

    @NonNull
    public final LinearLayout navigationItemRotate;

    @NonNull
    public final LinearLayout navigationItemSupport;

    /**
     * The only field whose type is neither LinearLayout nor IranSansMediumTextView. bind looks it
     * up after all five items and before any text.
     */
    @NonNull
    public final FontIconTextView navigationRemindIc;

    @NonNull
    public final IranSansMediumTextView navigationTextDisplaySetting;

    @NonNull
    public final IranSansMediumTextView navigationTextHelp;

    @NonNull
    public final IranSansMediumTextView navigationTextRemind;

    @NonNull
    public final IranSansMediumTextView navigationTextRotate;

    @NonNull
    public final IranSansMediumTextView navigationTextSupport;

    /**
     * Private, so bind is the only way to get an instance. It stores its arguments without
     * checking them and relies on bind having found each view first.
     */
    private NavigationArabicBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout navigationItemDisplaySetting,
            @NonNull LinearLayout navigationItemHelp,
            @NonNull LinearLayout navigationItemRemind,
            @NonNull LinearLayout navigationItemRotate,
            @NonNull LinearLayout navigationItemSupport,
            @NonNull FontIconTextView navigationRemindIc,
            @NonNull IranSansMediumTextView navigationTextDisplaySetting,
            @NonNull IranSansMediumTextView navigationTextHelp,
            @NonNull IranSansMediumTextView navigationTextRemind,
            @NonNull IranSansMediumTextView navigationTextRotate,
            @NonNull IranSansMediumTextView navigationTextSupport
    ) {
        this.rootView = rootView;
        this.navigationItemDisplaySetting = navigationItemDisplaySetting;
        this.navigationItemHelp = navigationItemHelp;
        this.navigationItemRemind = navigationItemRemind;
        this.navigationItemRotate = navigationItemRotate;
        this.navigationItemSupport = navigationItemSupport;
        this.navigationRemindIc = navigationRemindIc;
        this.navigationTextDisplaySetting = navigationTextDisplaySetting;
        this.navigationTextHelp = navigationTextHelp;
        this.navigationTextRemind = navigationTextRemind;
        this.navigationTextRotate = navigationTextRotate;
        this.navigationTextSupport = navigationTextSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationArabicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationArabicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the LinearLayout root itself, with
        // LayoutParams built from parent when one is given. Attaching is done separately below.
        View root = inflater.inflate(R.layout.navigation_arabic, parent, false);
        if (attachToParent) {
            // addView with no index appends the root as the parent's last child. A null parent
            // combined with attachToParent true throws NullPointerException here, before any
            // binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationArabicBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. A failed lookup skips all deeper ifs and reaches
        // the break with id still holding the id that was not found.
        missingId: {
            id = R.id.navigation_item_display_setting;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself, and returns null when rootView is not a ViewGroup.
            LinearLayout navigationItemDisplaySetting = ViewBindings.findChildViewById(rootView, id);
            if (navigationItemDisplaySetting != null) {
                id = R.id.navigation_item_help;
                LinearLayout navigationItemHelp = ViewBindings.findChildViewById(rootView, id);
                if (navigationItemHelp != null) {
                    id = R.id.navigation_item_remind;
                    LinearLayout navigationItemRemind = ViewBindings.findChildViewById(rootView, id);
                    if (navigationItemRemind != null) {
                        id = R.id.navigation_item_rotate;
                        LinearLayout navigationItemRotate = ViewBindings.findChildViewById(rootView, id);
                        if (navigationItemRotate != null) {
                            // This id and the support label id below are the same values
                            // NavigationDratalorBinding uses for its support row. A lookup by
                            // either id finds the support row in both layouts.
                            id = R.id.navigation_item_support;
                            LinearLayout navigationItemSupport = ViewBindings.findChildViewById(rootView, id);
                            if (navigationItemSupport != null) {
                                id = R.id.navigation_remind_ic;
                                FontIconTextView navigationRemindIc = ViewBindings.findChildViewById(rootView, id);
                                if (navigationRemindIc != null) {
                                    // Texts are looked up only after all items and
                                    // navigation_remind_ic. A tree missing both
                                    // navigation_item_help and navigation_text_help therefore
                                    // reports navigation_item_help.
                                    id = R.id.navigation_text_display_setting;
                                    IranSansMediumTextView navigationTextDisplaySetting = ViewBindings.findChildViewById(rootView, id);
                                    if (navigationTextDisplaySetting != null) {
                                        id = R.id.navigation_text_help;
                                        IranSansMediumTextView navigationTextHelp = ViewBindings.findChildViewById(rootView, id);
                                        if (navigationTextHelp != null) {
                                            id = R.id.navigation_text_remind;
                                            IranSansMediumTextView navigationTextRemind = ViewBindings.findChildViewById(rootView, id);
                                            if (navigationTextRemind != null) {
                                                id = R.id.navigation_text_rotate;
                                                IranSansMediumTextView navigationTextRotate = ViewBindings.findChildViewById(rootView, id);
                                                if (navigationTextRotate != null) {
                                                    id = R.id.navigation_text_support;
                                                    IranSansMediumTextView navigationTextSupport = ViewBindings.findChildViewById(rootView, id);
                                                    if (navigationTextSupport != null) {
                                                        // Reached only with all eleven views found. The cast
                                                        // throws ClassCastException if the root is not a
                                                        // LinearLayout.
                                                        return new NavigationArabicBinding((LinearLayout) rootView, navigationItemDisplaySetting, navigationItemHelp, navigationItemRemind, navigationItemRotate, navigationItemSupport, navigationRemindIc, navigationTextDisplaySetting, navigationTextHelp, navigationTextRemind, navigationTextRotate, navigationTextSupport);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null. The successful path has already
            // returned from inside the block.
            break missingId;
        }
        // The numeric id becomes its package:type/entry name, so a missing rotate text yields a
        // message ending in id/navigation_text_rotate.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
