/*
 * Binds a drawer screen: a DrawerLayout root whose descendants include a back icon, a menu icon, a
 * more icon, a title text, a menu holder, a content container and a navigation panel. The
 * navigation panel is wrapped in its own NavigationDratalorBinding. inflate passes the inflated
 * root to bind. bind looks up children in a fixed order, casts the root for both getRoot and
 * drawerLayout, and hands the panel's view to the nested bind. An absent id stops the sequence
 * with a NullPointerException naming it.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Binds the views of R.layout.drawer_layout_dratalor. The layout's root must be a DrawerLayout, and
 * every field is non-null once bind returns.
 */
public final class DrawerLayoutDratalorBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FontIconTextView actionBack;

    /**
     * The same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout drawerLayoutLinearContent;

    /**
     * A nested binding rather than a view, built by NavigationDratalorBinding.bind from the child
     * found under drawer_layout_linear_navigation_right.
     */
    @NonNull
    public final NavigationDratalorBinding drawerLayoutLinearNavigationRight;

    @NonNull
    public final FontIconTextView fiDrawerMenu;

    @NonNull
    public final FontIconTextView fiPopupMore;

    @NonNull
    public final IranSansMediumTextView fiTitleText;

    @NonNull
    public final RelativeLayout rlHolderMenu;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded.
     */
    private DrawerLayoutDratalorBinding(@NonNull DrawerLayout rootView, @NonNull FontIconTextView actionBack,
                                       @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout drawerLayoutLinearContent,
                                       @NonNull NavigationDratalorBinding drawerLayoutLinearNavigationRight,
                                       @NonNull FontIconTextView fiDrawerMenu, @NonNull FontIconTextView fiPopupMore,
                                       @NonNull IranSansMediumTextView fiTitleText, @NonNull RelativeLayout rlHolderMenu) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.drawerLayout = drawerLayout;
        this.drawerLayoutLinearContent = drawerLayoutLinearContent;
        this.drawerLayoutLinearNavigationRight = drawerLayoutLinearNavigationRight;
        this.fiDrawerMenu = fiDrawerMenu;
        this.fiPopupMore = fiPopupMore;
        this.fiTitleText = fiTitleText;
        this.rlHolderMenu = rlHolderMenu;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerLayoutDratalorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params, because attachToRoot is false. When
     * attachToParent is true the view is added here, which needs a non-null parent or addView
     * throws NullPointerException.
     */
    @NonNull
    public static DrawerLayoutDratalorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer_layout_dratalor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerLayoutDratalorBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup, so a break leaves id naming the view that was
        // missing. Execution then drops to the error path after the block.
        missingId: {
            id = R.id.action_back;
            FontIconTextView actionBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBack == null) {
                break missingId;
            }

            // The root is taken by cast, not found by id, because findChildViewById searches only
            // the root's descendants. A non-DrawerLayout root throws ClassCastException here. id
            // still holds the back icon's id, but this step never breaks.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.drawer_layout_linear_content;
            LinearLayout drawerLayoutLinearContent = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayoutLinearContent == null) {
                break missingId;
            }

            id = R.id.drawer_layout_linear_navigation_right;
            // Kept as a plain View because it is only the input for the nested binding. The null
            // check has to come first so that a missing panel is reported under this id rather
            // than failing inside the nested bind.
            View viewdrawerLayoutLinearNavigationRight = ViewBindings.findChildViewById(rootView, id);
            if (viewdrawerLayoutLinearNavigationRight == null) {
                break missingId;
            }
            // Exceptions from the nested bind are not caught here and leave this method unchanged.
            NavigationDratalorBinding drawerLayoutLinearNavigationRight = NavigationDratalorBinding.bind(viewdrawerLayoutLinearNavigationRight);

            id = R.id.fi_drawer_menu;
            FontIconTextView fiDrawerMenu = ViewBindings.findChildViewById(rootView, id);
            if (fiDrawerMenu == null) {
                break missingId;
            }

            id = R.id.fi_popup_more;
            FontIconTextView fiPopupMore = ViewBindings.findChildViewById(rootView, id);
            if (fiPopupMore == null) {
                break missingId;
            }

            id = R.id.fi_title_text;
            IranSansMediumTextView fiTitleText = ViewBindings.findChildViewById(rootView, id);
            if (fiTitleText == null) {
                break missingId;
            }

            id = R.id.rl_holder_menu;
            RelativeLayout rlHolderMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlHolderMenu == null) {
                break missingId;
            }

            // Both rootView and drawerLayout receive the same DrawerLayout instance.
            return new DrawerLayoutDratalorBinding((DrawerLayout) rootView, actionBack, drawerLayout,
                    drawerLayoutLinearContent, drawerLayoutLinearNavigationRight, fiDrawerMenu,
                    fiPopupMore, fiTitleText, rlHolderMenu);
        }
        // Only a break reaches this. getResourceName turns the int id into its package:type/entry
        // name, such as com.prilavel.babonnaeim:id/rl_holder_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
