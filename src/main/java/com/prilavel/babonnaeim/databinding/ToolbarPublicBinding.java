/*
 * Exposes the views of the toolbar_public layout as typed fields. These are a row of header_action
 * icon views, a tri-state checkbox with its text, a switch, a title, a nested SearchBoxBinding for
 * the included search header, and toolbarLeftLayout. inflate creates the tree and calls bind. bind
 * looks up every field by id in declaration order and constructs the binding only once all are
 * found, so a returned instance never holds a null field. The root LinearLayout is kept privately
 * for getRoot and is not exposed as a field of its own.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.widget.CheckBoxTriStates;

public final class ToolbarPublicBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; no public field refers to it, so callers reach
   * it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontIconTextView headerActionArchive;

  @NonNull
  public final FontIconTextView headerActionBookmark;

  @NonNull
  public final FontIconTextView headerActionDelete;

  @NonNull
  public final FontIconTextView headerActionEdit;

  @NonNull
  public final FontIconTextView headerActionFilter;

  @NonNull
  public final FontIconTextView headerActionNavigationBack;

  @NonNull
  public final FontIconTextView headerActionQueue;

  @NonNull
  public final FontIconTextView headerActionSearch;

  @NonNull
  public final FontIconTextView headerActionSetting;

  @NonNull
  public final FontIconTextView headerActionSupport;

  @NonNull
  public final FontIconTextView headerActionTelegram;

  @NonNull
  public final FontIconTextView headerActionUpdate;

  /**
   * Declared as CheckBoxTriStates, so the view with id header_checkbox must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CheckBoxTriStates headerCheckbox;

  @NonNull
  public final IranSansMediumTextView headerCheckboxText;

  @NonNull
  public final SwitchCompat headerSwitch;

  @NonNull
  public final IranSansMediumTextView headerTitle;

  /**
   * Holds the SearchBoxBinding built over the included layout, not the included root View; that
   * layout's views are reached through it.
   */
  @NonNull
  public final SearchBoxBinding inSearchHeader;

  @NonNull
  public final LinearLayout toolbarLeftLayout;

  /**
   * Private, so instances only come from bind, which passes in views it has already checked for
   * null.
   */
  private ToolbarPublicBinding(@NonNull LinearLayout rootView,
      @NonNull FontIconTextView headerActionArchive,
      @NonNull FontIconTextView headerActionBookmark,
      @NonNull FontIconTextView headerActionDelete, @NonNull FontIconTextView headerActionEdit,
      @NonNull FontIconTextView headerActionFilter,
      @NonNull FontIconTextView headerActionNavigationBack,
      @NonNull FontIconTextView headerActionQueue, @NonNull FontIconTextView headerActionSearch,
      @NonNull FontIconTextView headerActionSetting, @NonNull FontIconTextView headerActionSupport,
      @NonNull FontIconTextView headerActionTelegram, @NonNull FontIconTextView headerActionUpdate,
      @NonNull CheckBoxTriStates headerCheckbox, @NonNull IranSansMediumTextView headerCheckboxText,
      @NonNull SwitchCompat headerSwitch, @NonNull IranSansMediumTextView headerTitle,
      @NonNull SearchBoxBinding inSearchHeader, @NonNull LinearLayout toolbarLeftLayout) {
    this.rootView = rootView;
    this.headerActionArchive = headerActionArchive;
    this.headerActionBookmark = headerActionBookmark;
    this.headerActionDelete = headerActionDelete;
    this.headerActionEdit = headerActionEdit;
    this.headerActionFilter = headerActionFilter;
    this.headerActionNavigationBack = headerActionNavigationBack;
    this.headerActionQueue = headerActionQueue;
    this.headerActionSearch = headerActionSearch;
    this.headerActionSetting = headerActionSetting;
    this.headerActionSupport = headerActionSupport;
    this.headerActionTelegram = headerActionTelegram;
    this.headerActionUpdate = headerActionUpdate;
    this.headerCheckbox = headerCheckbox;
    this.headerCheckboxText = headerCheckboxText;
    this.headerSwitch = headerSwitch;
    this.headerTitle = headerTitle;
    this.inSearchHeader = inSearchHeader;
    this.toolbarLeftLayout = toolbarLeftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root layout params for parent without
    // adding it. addView below does the adding, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPublicBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to the shared local before its lookup, so a break carries the first
    // missing view's id to the throw. Lookups follow field order, so if header_action_edit and
    // header_title are both absent, only header_action_edit is reported.
    missingId: {
      id = R.id.header_action_archive;
      FontIconTextView headerActionArchive = ViewBindings.findChildViewById(rootView, id);
      if (headerActionArchive == null) {
        break missingId;
      }

      id = R.id.header_action_bookmark;
      FontIconTextView headerActionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (headerActionBookmark == null) {
        break missingId;
      }

      id = R.id.header_action_delete;
      FontIconTextView headerActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (headerActionDelete == null) {
        break missingId;
      }

      id = R.id.header_action_edit;
      FontIconTextView headerActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (headerActionEdit == null) {
        break missingId;
      }

      id = R.id.header_action_filter;
      FontIconTextView headerActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (headerActionFilter == null) {
        break missingId;
      }

      id = R.id.header_action_navigation_back;
      FontIconTextView headerActionNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (headerActionNavigationBack == null) {
        break missingId;
      }

      id = R.id.header_action_queue;
      FontIconTextView headerActionQueue = ViewBindings.findChildViewById(rootView, id);
      if (headerActionQueue == null) {
        break missingId;
      }

      id = R.id.header_action_search;
      FontIconTextView headerActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerActionSearch == null) {
        break missingId;
      }

      id = R.id.header_action_setting;
      FontIconTextView headerActionSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerActionSetting == null) {
        break missingId;
      }

      id = R.id.header_action_support;
      FontIconTextView headerActionSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerActionSupport == null) {
        break missingId;
      }

      id = R.id.header_action_telegram;
      FontIconTextView headerActionTelegram = ViewBindings.findChildViewById(rootView, id);
      if (headerActionTelegram == null) {
        break missingId;
      }

      id = R.id.header_action_update;
      FontIconTextView headerActionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (headerActionUpdate == null) {
        break missingId;
      }

      id = R.id.header_checkbox;
      // The lookup result is cast to the declared type on assignment, so a header_checkbox of
      // another class fails with a ClassCastException before the null check runs.
      CheckBoxTriStates headerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (headerCheckbox == null) {
        break missingId;
      }

      id = R.id.header_checkboxText;
      IranSansMediumTextView headerCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (headerCheckboxText == null) {
        break missingId;
      }

      id = R.id.header_switch;
      SwitchCompat headerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (headerSwitch == null) {
        break missingId;
      }

      id = R.id.header_title;
      IranSansMediumTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inSearchHeader;
      // Looked up as a plain View because this id belongs to the included layout's root. That root
      // is then passed to SearchBoxBinding.bind.
      View inSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (inSearchHeader == null) {
        break missingId;
      }
      // This call runs before toolbar_left_layout is checked, so any exception it throws leaves
      // the method before that lookup.
      SearchBoxBinding binding_inSearchHeader = SearchBoxBinding.bind(inSearchHeader);

      id = R.id.toolbar_left_layout;
      LinearLayout toolbarLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftLayout == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the root cast assumes the layout has a
      // LinearLayout root and fails with a ClassCastException otherwise.
      return new ToolbarPublicBinding((LinearLayout) rootView, headerActionArchive,
          headerActionBookmark, headerActionDelete, headerActionEdit, headerActionFilter,
          headerActionNavigationBack, headerActionQueue, headerActionSearch, headerActionSetting,
          headerActionSupport, headerActionTelegram, headerActionUpdate, headerCheckbox,
          headerCheckboxText, headerSwitch, headerTitle, binding_inSearchHeader, toolbarLeftLayout);
    }
    // For example, a missing toolbar_left_layout leaves id at R.id.toolbar_left_layout, and
    // getResourceName turns it into the full package:type/name string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
