/*
 * Wraps the header_doa layout, a RelativeLayout header with three icon text views, a title and a
 * group of left-side items, behind typed final fields. Either inflate overload creates the tree
 * and passes it to bind. bind finds the five required children in a fixed order and constructs the
 * binding only when every one exists. Otherwise it throws with the resource name of the first
 * missing view.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class HeaderDoaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontIconTextView fiAutomaticScroll;

  @NonNull
  public final FontIconTextView fiDrawerMenu;

  @NonNull
  public final FontIconTextView fiPopupMore;

  /**
   * Named with the fi prefix like the icon views, but typed as a plain IranSansMediumTextView, and
   * bind expects that type for fi_title_text.
   */
  @NonNull
  public final IranSansMediumTextView fiTitleText;

  @NonNull
  public final LinearLayout headerLeftItems;

  private HeaderDoaBinding(@NonNull RelativeLayout rootView,
      @NonNull FontIconTextView fiAutomaticScroll, @NonNull FontIconTextView fiDrawerMenu,
      @NonNull FontIconTextView fiPopupMore, @NonNull IranSansMediumTextView fiTitleText,
      @NonNull LinearLayout headerLeftItems) {
    this.rootView = rootView;
    this.fiAutomaticScroll = fiAutomaticScroll;
    this.fiDrawerMenu = fiDrawerMenu;
    this.fiPopupMore = fiPopupMore;
    this.fiTitleText = fiTitleText;
    this.headerLeftItems = headerLeftItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated header detached so the attach step below controls it; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_doa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDoaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookup is generic, so each variable's declared type is applied on assignment; an
      // existing view of another class throws ClassCastException instead of breaking out.
      id = R.id.fi_automatic_scroll;
      FontIconTextView fiAutomaticScroll = ViewBindings.findChildViewById(rootView, id);
      if (fiAutomaticScroll == null) {
        break missingId;
      }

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

      // headerLeftItems is looked up last, so it is reported only when all four icon and title
      // views were found.
      id = R.id.header_left_items;
      LinearLayout headerLeftItems = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftItems == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new HeaderDoaBinding((RelativeLayout) rootView, fiAutomaticScroll, fiDrawerMenu,
          fiPopupMore, fiTitleText, headerLeftItems);
    }
    // Reached only by break, so id names the first failed lookup; for example, with fi_popup_more
    // missing, the message names fi_popup_more even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
