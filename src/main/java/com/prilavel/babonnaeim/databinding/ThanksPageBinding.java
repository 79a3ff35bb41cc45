/*
 * Binds the views of the thanks_page layout to typed fields so callers can reach them without
 * doing their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each required child
 * by id in a fixed order and creates the binding only when all of them exist. The root
 * LinearLayout is held privately for getRoot and publicly as llPage, so both refer to the same
 * view.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class ThanksPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as llPage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final ImageView thIc;

  @NonNull
  public final IranSansLightTextView thanksDetailsText;

  @NonNull
  public final IranSansLightTextView thanksMojSiteText;

  @NonNull
  public final IranSansRegularTextView thanksMojeNameText;

  @NonNull
  public final IranSansLightTextView thanksSubjectText;

  private ThanksPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPage,
      @NonNull ScrollView svMain, @NonNull ImageView thIc,
      @NonNull IranSansLightTextView thanksDetailsText,
      @NonNull IranSansLightTextView thanksMojSiteText,
      @NonNull IranSansRegularTextView thanksMojeNameText,
      @NonNull IranSansLightTextView thanksSubjectText) {
    this.rootView = rootView;
    this.llPage = llPage;
    this.svMain = svMain;
    this.thIc = thIc;
    this.thanksDetailsText = thanksDetailsText;
    this.thanksMojSiteText = thanksMojSiteText;
    this.thanksMojeNameText = thanksMojeNameText;
    this.thanksSubjectText = thanksSubjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for
    // parent. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.thanks_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight to the throw. Each lookup stores its
    // id first, so id still holds the first child that was not found.
    missingId: {
      // The root doubles as llPage with no lookup, so it can never be the reported missing id. A
      // root that is not a LinearLayout fails here with a ClassCastException instead.
      LinearLayout llPage = (LinearLayout) rootView;

      id = R.id.svMain;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.th_ic;
      ImageView thIc = ViewBindings.findChildViewById(rootView, id);
      if (thIc == null) {
        break missingId;
      }

      id = R.id.thanks_details_text;
      IranSansLightTextView thanksDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (thanksDetailsText == null) {
        break missingId;
      }

      id = R.id.thanks_moj_site_text;
      IranSansLightTextView thanksMojSiteText = ViewBindings.findChildViewById(rootView, id);
      if (thanksMojSiteText == null) {
        break missingId;
      }

      id = R.id.thanks_moje_name_text;
      IranSansRegularTextView thanksMojeNameText = ViewBindings.findChildViewById(rootView, id);
      if (thanksMojeNameText == null) {
        break missingId;
      }

      id = R.id.thanks_subject_text;
      IranSansLightTextView thanksSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (thanksSubjectText == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so no field of the new binding is
      // null.
      return new ThanksPageBinding((LinearLayout) rootView, llPage, svMain, thIc, thanksDetailsText,
          thanksMojSiteText, thanksMojeNameText, thanksSubjectText);
    }
    // Reached only through a break. For example, if th_ic is absent, id holds R.id.th_ic and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
