/*
 * Binds the about layout: bind looks up seven required child views by id under a RelativeLayout
 * root and keeps them as final fields, failing at once if any is absent. Both inflate overloads
 * inflate R.layout.about and then call bind, so every instance passes the same checks.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class AboutBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot; bind casts the given view to RelativeLayout,
     * so any other root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IranSansLightTextView aboutDateOfReleaseTv;

    @NonNull
    public final ImageView aboutLogoImage;

    @NonNull
    public final IranSansLightTextView aboutPhoneLinkTv;

    @NonNull
    public final IranSansLightTextView aboutTitle2Tv;

    @NonNull
    public final IranSansLightTextView aboutTitleTv;

    @NonNull
    public final IranSansLightTextView aboutVersionTv;

    @NonNull
    public final IranSansLightTextView aboutWebLinkTv;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private AboutBinding(@NonNull  RelativeLayout rootView,
                         @NonNull  IranSansLightTextView aboutDateOfReleaseTv,
                         @NonNull  ImageView aboutLogoImage,
                         @NonNull  IranSansLightTextView aboutPhoneLinkTv,
                         @NonNull  IranSansLightTextView aboutTitle2Tv,
                         @NonNull  IranSansLightTextView aboutTitleTv,
                         @NonNull  IranSansLightTextView aboutVersionTv,
                         @NonNull  IranSansLightTextView aboutWebLinkTv) {
        this.rootView = rootView;
        this.aboutDateOfReleaseTv = aboutDateOfReleaseTv;
        this.aboutLogoImage = aboutLogoImage;
        this.aboutPhoneLinkTv = aboutPhoneLinkTv;
        this.aboutTitle2Tv = aboutTitle2Tv;
        this.aboutTitleTv = aboutTitleTv;
        this.aboutVersionTv = aboutVersionTv;
        this.aboutWebLinkTv = aboutWebLinkTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull  LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull  LayoutInflater inflater, @Nullable  ViewGroup parent,
                                       boolean attachToParent) {
        // attachToRoot is always false here: the parent still lets the inflater build matching
        // layout params, and attaching is done by hand below. If attachToParent is true and parent
        // is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull  View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so after a break, id names the first missing
        // view; the order below decides which view is reported when several are gone.
        missingId: {
            id = R.id.about_date_of_release_tv;
            IranSansLightTextView aboutDateOfReleaseTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutDateOfReleaseTv == null) {
                break missingId;
            }

            id = R.id.about_logo_image;
            ImageView aboutLogoImage = ViewBindings.findChildViewById(rootView, id);
            if (aboutLogoImage == null) {
                break missingId;
            }

            id = R.id.about_phone_link_tv;
            IranSansLightTextView aboutPhoneLinkTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutPhoneLinkTv == null) {
                break missingId;
            }

            id = R.id.about_title2_tv;
            IranSansLightTextView aboutTitle2Tv = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitle2Tv == null) {
                break missingId;
            }

            id = R.id.about_title_tv;
            IranSansLightTextView aboutTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitleTv == null) {
                break missingId;
            }

            id = R.id.about_version_tv;
            IranSansLightTextView aboutVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutVersionTv == null) {
                break missingId;
            }

            id = R.id.about_web_link_tv;
            IranSansLightTextView aboutWebLinkTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutWebLinkTv == null) {
                break missingId;
            }

            // All seven views were found; the root is passed as the first argument rather than
            // looked up by id.
            return new AboutBinding((RelativeLayout) rootView, aboutDateOfReleaseTv, aboutLogoImage,
                    aboutPhoneLinkTv, aboutTitle2Tv, aboutTitleTv, aboutVersionTv, aboutWebLinkTv);
        }
        // Example: if about_date_of_release_tv and about_logo_image are found but
        // about_phone_link_tv is not, id holds R.id.about_phone_link_tv and the message ends with
        // its resource name in package:id/about_phone_link_tv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
