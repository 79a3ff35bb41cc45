/*
 * Connects the views of layout R.layout.navigation_dratalor, whose root is a LinearLayout, to
 * seventeen typed fields. inflate builds the tree and passes its root to bind. bind looks up each
 * required descendant by id, in the order the fields are declared, and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 * The fields are one FontIconTextView, eight LinearLayout items and eight IranSansMediumTextView
 * texts whose names share the same eight suffixes. A binding does no work after creation beyond
 * returning these references.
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
public final class NavigationDratalorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first view bind looks up. If it is missing, the error names navigation_image_dratalor
     * even when later views are missing too.
     */
    @NonNull
    public final FontIconTextView navigationImageDratalor;

    /**
     * Like every public field here, it is set once by the constructor from a view bind found, so
     * it is never null on a built binding.
     */
    @NonNull
    public final LinearLayout navigationItemDratalor;

    @NonNull
    public final LinearLayout navigationItemGiftSubscription;

    @NonNull
    public final LinearLayout navigationItemTelralor;

    @NonNull
    public final LinearLayout navigationItemNews;

    @NonNull
    public final LinearLayout navigationItemSearch;

    @NonNull
    public final LinearLayout navigationItemSetting;

    @NonNull
    public final LinearLayout navigationItemSubscriberStatus;

    @NonNull
    public final LinearLayout navigationItemSupport;

    /**
     * The texts follow the eight items both in declaration and in lookup order. A text is checked
     * only once every item has been found.
     */
    @NonNull
    public final IranSansMediumTextView navigationTextDratalor;

    @NonNull
    public final IranSansMediumTextView navigationTextGiftSubscription;

    @NonNull
    public final IranSansMediumTextView navigationTextTelralor;

    @NonNull
    public final IranSansMediumTextView navigationTextNews;

    @NonNull
    public final IranSansMediumTextView navigationTextSearch;

    @NonNull
    public final IranSansMediumTextView navigationTextSetting;

    @NonNull
    public final IranSansMediumTextView navigationTextSubscriberStatus;

    @NonNull
    public final IranSansMediumTextView navigationTextSupport;

    /**
     * Takes the seventeen views in the same order as the fields and as the lookups in bind, which
     * is its only caller. Swapping two arguments of the same type would still compile and would
     * bind the wrong views.
     */
    private NavigationDratalorBinding(
            @NonNull LinearLayout rootView,
            @NonNull FontIconTextView navigationImageDratalor,
            @NonNull LinearLayout navigationItemDratalor,
            @NonNull LinearLayout navigationItemGiftSubscription,
            @NonNull LinearLayout navigationItemTelralor,
            @NonNull LinearLayout navigationItemNews,
            @NonNull LinearLayout navigationItemSearch,
            @NonNull LinearLayout navigationItemSetting,
            @NonNull LinearLayout navigationItemSubscriberStatus,
            @NonNull LinearLayout navigationItemSupport,
            @NonNull IranSansMediumTextView navigationTextDratalor,
            @NonNull IranSansMediumTextView navigationTextGiftSubscription,
            @NonNull IranSansMediumTextView navigationTextTelralor,
            @NonNull IranSansMediumTextView navigationTextNews,
            @NonNull IranSansMediumTextView navigationTextSearch,
            @NonNull IranSansMediumTextView navigationTextSetting,
            @NonNull IranSansMediumTextView navigationTextSubscriberStatus,
            @NonNull IranSansMediumTextView navigationTextSupport
    ) {
        this.rootView = rootView;
        this.navigationImageDratalor = navigationImageDratalor;
        this.navigationItemDratalor = navigationItemDratalor;
        this.navigationItemGiftSubscription = navigationItemGiftSubscription;
        this.navigationItemTelralor = navigationItemTelralor;
        this.navigationItemNews = navigationItemNews;
        this.navigationItemSearch = navigationItemSearch;
        this.navigationItemSetting = navigationItemSetting;
        this.navigationItemSubscriberStatus = navigationItemSubscriberStatus;
        this.navigationItemSupport = navigationItemSupport;
        this.navigationTextDratalor = navigationTextDratalor;
        this.navigationTextGiftSubscription = navigationTextGiftSubscription;
        this.navigationTextTelralor = navigationTextTelralor;
        this.navigationTextNews = navigationTextNews;
        this.navigationTextSearch = navigationTextSearch;
        this.navigationTextSetting = navigationTextSetting;
        this.navigationTextSubscriberStatus = navigationTextSubscriberStatus;
        this.navigationTextSupport = navigationTextSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root directly. The LinearLayout return type narrows the View declared
        // by ViewBinding.
        return rootView;
    }

    @NonNull
    public static NavigationDratalorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no LayoutParams from the inflater, and the caller
        // attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationDratalorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the layout's own LinearLayout root
        // even when parent is given. parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.navigation_dratalor, parent, false);
        if (attachToParent) {
            // Attaching happens only on request and appends the root as the parent's last child. A
            // null parent with attachToParent true throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationDratalorBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means that when any lookup returns null, the fall-through
        // to the break leaves id holding the first id not found. No later lookup runs.
        missingId: {
            id = R.id.navigation_image_dratalor;
            // ViewBindings.findChildViewById searches the subtrees of rootView's children, not
            // rootView itself, and returns null when rootView is not a ViewGroup.
            FontIconTextView navigationImageDratalor = ViewBindings.findChildViewById(rootView, id);
            if (navigationImageDratalor != null) {
                id = R.id.navigation_item_dratalor;
                LinearLayout navigationItemDratalor = ViewBindings.findChildViewById(rootView, id);
                if (navigationItemDratalor != null) {
                    id = R.id.navigation_item_gift_subscription;
                    LinearLayout navigationItemGiftSubscription = ViewBindings.findChildViewById(rootView, id);
                    if (navigationItemGiftSubscription != null) {
                        id = R.id.navigation_item_telralor;
                        LinearLayout navigationItemTelralor = ViewBindings.findChildViewById(rootView, id);
                        if (navigationItemTelralor != null) {
                            id = R.id.navigation_item_news;
                            LinearLayout navigationItemNews = ViewBindings.findChildViewById(rootView, id);
                            if (navigationItemNews != null) {
                                id = R.id.navigation_item_search;
                                LinearLayout navigationItemSearch = ViewBindings.findChildViewById(rootView, id);
                                if (navigationItemSearch != null) {
                                    id = R.id.navigation_item_setting;
                                    LinearLayout navigationItemSetting = ViewBindings.findChildViewById(rootView, id);
                                    if (navigationItemSetting != null) {
                                        id = R.id.navigation_item_subscriber_status;
                                        LinearLayout navigationItemSubscriberStatus = ViewBindings.findChildViewById(rootView, id);
                                        if (navigationItemSubscriberStatus != null) {
                                            // The last of the eight items. A missing support row
                                            // is reported before any text is tried.
                                            id = R.id.navigation_item_support;
                                            LinearLayout navigationItemSupport = ViewBindings.findChildViewById(rootView, id);
                                            if (navigationItemSupport != null) {
                                                // The first text lookup, reached only after all
                                                // eight items were found.
                                                id = R.id.navigation_text_dratalor;
                                                IranSansMediumTextView navigationTextDratalor = ViewBindings.findChildViewById(rootView, id);
                                                if (navigationTextDratalor != null) {
                                                    id = R.id.navigation_text_gift_subscription;
                                                    IranSansMediumTextView navigationTextGiftSubscription = ViewBindings.findChildViewById(rootView, id);
                                                    if (navigationTextGiftSubscription != null) {
                                                        id = R.id.navigation_text_telralor;
                                                        IranSansMediumTextView navigationTextTelralor = ViewBindings.findChildViewById(rootView, id);
                                                        if (navigationTextTelralor != null) {
                                                            id = R.id.navigation_text_news;
                                                            IranSansMediumTextView navigationTextNews = ViewBindings.findChildViewById(rootView, id);
                                                            if (navigationTextNews != null) {
                                                                id = R.id.navigation_text_search;
                                                                IranSansMediumTextView navigationTextSearch = ViewBindings.findChildViewById(rootView, id);
                                                                if (navigationTextSearch != null) {
                                                                    id = R.id.navigation_text_setting;
                                                                    IranSansMediumTextView navigationTextSetting = ViewBindings.findChildViewById(rootView, id);
                                                                    if (navigationTextSetting != null) {
                                                                        id = R.id.navigation_text_subscriber_status;
                                                                        IranSansMediumTextView navigationTextSubscriberStatus = ViewBindings.findChildViewById(rootView, id);
                                                                        if (navigationTextSubscriberStatus != null) {
                                                                            id = R.id.navigation_text_support;
                                                                            IranSansMediumTextView navigationTextSupport = ViewBindings.findChildViewById(rootView, id);
                                                                            if (navigationTextSupport != null) {
                                                                                // Reached only with all seventeen views found. The
                                                                                // cast throws ClassCastException when the root is
                                                                                // not a LinearLayout, even though every child was
                                                                                // found.
                                                                                return new NavigationDratalorBinding((LinearLayout) rootView, navigationImageDratalor, navigationItemDratalor, navigationItemGiftSubscription, navigationItemTelralor, navigationItemNews, navigationItemSearch, navigationItemSetting, navigationItemSubscriberStatus, navigationItemSupport, navigationTextDratalor, navigationTextGiftSubscription, navigationTextTelralor, navigationTextNews, navigationTextSearch, navigationTextSetting, navigationTextSubscriberStatus, navigationTextSupport);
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
                                }
                            }
                        }
                    }
                }
            }
            // Only a failed lookup gets here. The success path returns from inside the labeled
            // block.
            break missingId;
        }
        // The id becomes its full package:type/entry name. A tree without the news text gives a
        // message ending in id/navigation_text_news.
        String missingId2 = rootView.getResources().getResourceName(id);
        // bind never returns null. Callers get either a binding with every field set or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
