/*
 * Holds typed references to the views of the navigation_main layout so callers can reach each
 * navigation row, icon and label without doing their own lookups. A binding comes from inflate or
 * from bind. inflate builds the view tree with the given LayoutInflater and hands its root to
 * bind. bind is also called directly on a tree that already exists. bind looks up every required
 * child by id in a fixed order and builds the binding only once all of them are found; the first
 * absent view ends the search and throws an exception naming its id. Once built, the object only
 * stores references and does no further lookups.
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

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Every field is final and is set once by the private constructor, so an instance always refers to
 * the single view tree it was bound from.
 */
public final class NavigationMainBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout; it is kept private and is exposed through getRoot to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of 13 LinearLayout row containers, each paired by name with an IranSansMediumTextView
   * label among the navigationText fields below.
   */
  @NonNull
  public final LinearLayout navigationItemAbout;

  @NonNull
  public final LinearLayout navigationItemDownload;

  @NonNull
  public final LinearLayout navigationItemGiftSubscription;

  @NonNull
  public final LinearLayout navigationItemNamazGhaza;

  @NonNull
  public final LinearLayout navigationItemRakatShomar;

  @NonNull
  public final LinearLayout navigationItemRemind;

  @NonNull
  public final LinearLayout navigationItemSendself;

  @NonNull
  public final LinearLayout navigationItemSetting;

  @NonNull
  public final LinearLayout navigationItemSubscriberStatus;

  @NonNull
  public final LinearLayout navigationItemSupport;

  @NonNull
  public final LinearLayout navigationItemThanks;

  @NonNull
  public final LinearLayout navigationItemUpdate;

  @NonNull
  public final LinearLayout navigationItemZekr;

  /**
   * First of 12 FontIconTextView icons: navigationRemindIc, navigationRemindIc2 through
   * navigationRemindIc11, and navigationSubscriberStatusIcon.
   */
  @NonNull
  public final FontIconTextView navigationRemindIc;

  @NonNull
  public final FontIconTextView navigationRemindIc10;

  @NonNull
  public final FontIconTextView navigationRemindIc11;

  @NonNull
  public final FontIconTextView navigationRemindIc2;

  @NonNull
  public final FontIconTextView navigationRemindIc3;

  @NonNull
  public final FontIconTextView navigationRemindIc4;

  @NonNull
  public final FontIconTextView navigationRemindIc5;

  @NonNull
  public final FontIconTextView navigationRemindIc6;

  @NonNull
  public final FontIconTextView navigationRemindIc7;

  @NonNull
  public final FontIconTextView navigationRemindIc8;

  @NonNull
  public final FontIconTextView navigationRemindIc9;

  @NonNull
  public final FontIconTextView navigationSubscriberStatusIcon;

  /**
   * First of 13 IranSansMediumTextView labels, one for each row field above, matched by the suffix
   * after navigationItem and navigationText.
   */
  @NonNull
  public final IranSansMediumTextView navigationTextAbout;

  @NonNull
  public final IranSansMediumTextView navigationTextDownload;

  @NonNull
  public final IranSansMediumTextView navigationTextGiftSubscription;

  @NonNull
  public final IranSansMediumTextView navigationTextNamazGhaza;

  @NonNull
  public final IranSansMediumTextView navigationTextRakatShomar;

  @NonNull
  public final IranSansMediumTextView navigationTextRemind;

  @NonNull
  public final IranSansMediumTextView navigationTextSendself;

  @NonNull
  public final IranSansMediumTextView navigationTextSetting;

  @NonNull
  public final IranSansMediumTextView navigationTextSubscriberStatus;

  @NonNull
  public final IranSansMediumTextView navigationTextSupport;

  @NonNull
  public final IranSansMediumTextView navigationTextThanks;

  @NonNull
  public final IranSansMediumTextView navigationTextUpdate;

  @NonNull
  public final IranSansMediumTextView navigationTextZekr;

  private NavigationMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navigationItemAbout, @NonNull LinearLayout navigationItemDownload,
      @NonNull LinearLayout navigationItemGiftSubscription,
      @NonNull LinearLayout navigationItemNamazGhaza,
      @NonNull LinearLayout navigationItemRakatShomar, @NonNull LinearLayout navigationItemRemind,
      @NonNull LinearLayout navigationItemSendself, @NonNull LinearLayout navigationItemSetting,
      @NonNull LinearLayout navigationItemSubscriberStatus,
      @NonNull LinearLayout navigationItemSupport, @NonNull LinearLayout navigationItemThanks,
      @NonNull LinearLayout navigationItemUpdate, @NonNull LinearLayout navigationItemZekr,
      @NonNull FontIconTextView navigationRemindIc, @NonNull FontIconTextView navigationRemindIc10,
      @NonNull FontIconTextView navigationRemindIc11, @NonNull FontIconTextView navigationRemindIc2,
      @NonNull FontIconTextView navigationRemindIc3, @NonNull FontIconTextView navigationRemindIc4,
      @NonNull FontIconTextView navigationRemindIc5, @NonNull FontIconTextView navigationRemindIc6,
      @NonNull FontIconTextView navigationRemindIc7, @NonNull FontIconTextView navigationRemindIc8,
      @NonNull FontIconTextView navigationRemindIc9,
      @NonNull FontIconTextView navigationSubscriberStatusIcon,
      @NonNull IranSansMediumTextView navigationTextAbout,
      @NonNull IranSansMediumTextView navigationTextDownload,
      @NonNull IranSansMediumTextView navigationTextGiftSubscription,
      @NonNull IranSansMediumTextView navigationTextNamazGhaza,
      @NonNull IranSansMediumTextView navigationTextRakatShomar,
      @NonNull IranSansMediumTextView navigationTextRemind,
      @NonNull IranSansMediumTextView navigationTextSendself,
      @NonNull IranSansMediumTextView navigationTextSetting,
      @NonNull IranSansMediumTextView navigationTextSubscriberStatus,
      @NonNull IranSansMediumTextView navigationTextSupport,
      @NonNull IranSansMediumTextView navigationTextThanks,
      @NonNull IranSansMediumTextView navigationTextUpdate,
      @NonNull IranSansMediumTextView navigationTextZekr) {
    // Plain stores with no checks; the references point straight into the live view tree, so
    // changes made through these fields act on the displayed views.
    this.rootView = rootView;
    this.navigationItemAbout = navigationItemAbout;
    this.navigationItemDownload = navigationItemDownload;
    this.navigationItemGiftSubscription = navigationItemGiftSubscription;
    this.navigationItemNamazGhaza = navigationItemNamazGhaza;
    this.navigationItemRakatShomar = navigationItemRakatShomar;
    this.navigationItemRemind = navigationItemRemind;
    this.navigationItemSendself = navigationItemSendself;
    this.navigationItemSetting = navigationItemSetting;
    this.navigationItemSubscriberStatus = navigationItemSubscriberStatus;
    this.navigationItemSupport = navigationItemSupport;
    this.navigationItemThanks = navigationItemThanks;
    this.navigationItemUpdate = navigationItemUpdate;
    this.navigationItemZekr = navigationItemZekr;
    this.navigationRemindIc = navigationRemindIc;
    this.navigationRemindIc10 = navigationRemindIc10;
    this.navigationRemindIc11 = navigationRemindIc11;
    this.navigationRemindIc2 = navigationRemindIc2;
    this.navigationRemindIc3 = navigationRemindIc3;
    this.navigationRemindIc4 = navigationRemindIc4;
    this.navigationRemindIc5 = navigationRemindIc5;
    this.navigationRemindIc6 = navigationRemindIc6;
    this.navigationRemindIc7 = navigationRemindIc7;
    this.navigationRemindIc8 = navigationRemindIc8;
    this.navigationRemindIc9 = navigationRemindIc9;
    this.navigationSubscriberStatusIcon = navigationSubscriberStatusIcon;
    this.navigationTextAbout = navigationTextAbout;
    this.navigationTextDownload = navigationTextDownload;
    this.navigationTextGiftSubscription = navigationTextGiftSubscription;
    this.navigationTextNamazGhaza = navigationTextNamazGhaza;
    this.navigationTextRakatShomar = navigationTextRakatShomar;
    this.navigationTextRemind = navigationTextRemind;
    this.navigationTextSendself = navigationTextSendself;
    this.navigationTextSetting = navigationTextSetting;
    this.navigationTextSubscriberStatus = navigationTextSubscriberStatus;
    this.navigationTextSupport = navigationTextSupport;
    this.navigationTextThanks = navigationTextThanks;
    this.navigationTextUpdate = navigationTextUpdate;
    this.navigationTextZekr = navigationTextZekr;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view the caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and nothing is
   * attached, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static NavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static NavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given. The parent only supplies
    // layout params for the root. Attaching is done separately below, so this call returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.navigation_main, parent, false);
    // Attaching happens before bind runs, so if a required view is missing, the root is already in
    // the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups are left to bind, so inflate and bind fail the same way on a layout that lacks
    // any required id.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. rootView must itself be a LinearLayout;
   * otherwise the cast in the constructor call throws ClassCastException, and that happens only
   * after all lookups succeed.
   */
  @NonNull
  public static NavigationMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit. Any failed lookup breaks out of it, skipping the
    // constructor call, and control falls through to the error code after the block. The success
    // path leaves only through the return inside.
    missingId: {
      // Ids are checked in the lexicographic order of their names, and only the first absent one
      // is reported. For example, if navigation_item_setting is missing, the seven lookups before
      // it succeed and id holds R.id.navigation_item_setting at the break. The message then names
      // that id even if later views are also missing.
      id = R.id.navigation_item_about;
      // findChildViewById searches below rootView and yields null, not an exception, when the id
      // is absent. The result type comes from the assignment target, so a view of another class
      // under this id fails here with ClassCastException instead of reaching the null check.
      LinearLayout navigationItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemAbout == null) {
        break missingId;
      }

      id = R.id.navigation_item_download;
      LinearLayout navigationItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemDownload == null) {
        break missingId;
      }

      id = R.id.navigation_item_gift_subscription;
      LinearLayout navigationItemGiftSubscription = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemGiftSubscription == null) {
        break missingId;
      }

      id = R.id.navigation_item_namaz_ghaza;
      LinearLayout navigationItemNamazGhaza = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemNamazGhaza == null) {
        break missingId;
      }

      id = R.id.navigation_item_rakat_shomar;
      LinearLayout navigationItemRakatShomar = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemRakatShomar == null) {
        break missingId;
      }

      id = R.id.navigation_item_remind;
      LinearLayout navigationItemRemind = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemRemind == null) {
        break missingId;
      }

      id = R.id.navigation_item_sendself;
      LinearLayout navigationItemSendself = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemSendself == null) {
        break missingId;
      }

      id = R.id.navigation_item_setting;
      LinearLayout navigationItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemSetting == null) {
        break missingId;
      }

      id = R.id.navigation_item_subscriber_status;
      LinearLayout navigationItemSubscriberStatus = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemSubscriberStatus == null) {
        break missingId;
      }

      id = R.id.navigation_item_support;
      LinearLayout navigationItemSupport = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemSupport == null) {
        break missingId;
      }

      id = R.id.navigation_item_thanks;
      LinearLayout navigationItemThanks = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemThanks == null) {
        break missingId;
      }

      id = R.id.navigation_item_update;
      LinearLayout navigationItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemUpdate == null) {
        break missingId;
      }

      id = R.id.navigation_item_zekr;
      LinearLayout navigationItemZekr = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemZekr == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic;
      FontIconTextView navigationRemindIc = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc == null) {
        break missingId;
      }

      // Ic10 and Ic11 are looked up before Ic2 because the order follows the id names as strings,
      // not their numeric suffixes; the order only changes which id is reported when several are
      // missing.
      id = R.id.navigation_remind_ic10;
      FontIconTextView navigationRemindIc10 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc10 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic11;
      FontIconTextView navigationRemindIc11 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc11 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic2;
      FontIconTextView navigationRemindIc2 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc2 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic3;
      FontIconTextView navigationRemindIc3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc3 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic4;
      FontIconTextView navigationRemindIc4 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc4 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic5;
      FontIconTextView navigationRemindIc5 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc5 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic6;
      FontIconTextView navigationRemindIc6 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc6 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic7;
      FontIconTextView navigationRemindIc7 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc7 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic8;
      FontIconTextView navigationRemindIc8 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc8 == null) {
        break missingId;
      }

      id = R.id.navigation_remind_ic9;
      FontIconTextView navigationRemindIc9 = ViewBindings.findChildViewById(rootView, id);
      if (navigationRemindIc9 == null) {
        break missingId;
      }

      // Last of the icon lookups; the lookups after it are for the 13 text labels.
      id = R.id.navigation_subscriber_status_icon;
      FontIconTextView navigationSubscriberStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationSubscriberStatusIcon == null) {
        break missingId;
      }

      id = R.id.navigation_text_about;
      IranSansMediumTextView navigationTextAbout = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextAbout == null) {
        break missingId;
      }

      id = R.id.navigation_text_download;
      IranSansMediumTextView navigationTextDownload = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextDownload == null) {
        break missingId;
      }

      id = R.id.navigation_text_gift_subscription;
      IranSansMediumTextView navigationTextGiftSubscription = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextGiftSubscription == null) {
        break missingId;
      }

      id = R.id.navigation_text_namaz_ghaza;
      IranSansMediumTextView navigationTextNamazGhaza = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextNamazGhaza == null) {
        break missingId;
      }

      id = R.id.navigation_text_rakat_shomar;
      IranSansMediumTextView navigationTextRakatShomar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextRakatShomar == null) {
        break missingId;
      }

      id = R.id.navigation_text_remind;
      IranSansMediumTextView navigationTextRemind = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextRemind == null) {
        break missingId;
      }

      id = R.id.navigation_text_sendself;
      IranSansMediumTextView navigationTextSendself = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextSendself == null) {
        break missingId;
      }

      id = R.id.navigation_text_setting;
      IranSansMediumTextView navigationTextSetting = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextSetting == null) {
        break missingId;
      }

      id = R.id.navigation_text_subscriber_status;
      IranSansMediumTextView navigationTextSubscriberStatus = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextSubscriberStatus == null) {
        break missingId;
      }

      id = R.id.navigation_text_support;
      IranSansMediumTextView navigationTextSupport = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextSupport == null) {
        break missingId;
      }

      id = R.id.navigation_text_thanks;
      IranSansMediumTextView navigationTextThanks = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextThanks == null) {
        break missingId;
      }

      id = R.id.navigation_text_update;
      IranSansMediumTextView navigationTextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextUpdate == null) {
        break missingId;
      }

      // Final check; reaching the line after it means all 38 child views were found.
      id = R.id.navigation_text_zekr;
      IranSansMediumTextView navigationTextZekr = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextZekr == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast of rootView is the
      // only check on the root itself, and it runs only after every child has been found.
      return new NavigationMainBinding((LinearLayout) rootView, navigationItemAbout,
          navigationItemDownload, navigationItemGiftSubscription, navigationItemNamazGhaza,
          navigationItemRakatShomar, navigationItemRemind, navigationItemSendself,
          navigationItemSetting, navigationItemSubscriberStatus, navigationItemSupport,
          navigationItemThanks, navigationItemUpdate, navigationItemZekr, navigationRemindIc,
          navigationRemindIc10, navigationRemindIc11, navigationRemindIc2, navigationRemindIc3,
          navigationRemindIc4, navigationRemindIc5, navigationRemindIc6, navigationRemindIc7,
          navigationRemindIc8, navigationRemindIc9, navigationSubscriberStatusIcon,
          navigationTextAbout, navigationTextDownload, navigationTextGiftSubscription,
          navigationTextNamazGhaza, navigationTextRakatShomar, navigationTextRemind,
          navigationTextSendself, navigationTextSetting, navigationTextSubscriberStatus,
          navigationTextSupport, navigationTextThanks, navigationTextUpdate, navigationTextZekr);
    }
    // Reached only through a break, when id still holds the id of the failed lookup.
    // getResourceName turns that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // exception is unchecked and also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
