/*
 * Holds the views of the layout_doa screen: a ConstraintLayout root containing image views, two
 * barriers, a RecyclerView, a title text, a plain view and four included sub-layouts. bind walks
 * the ids in a fixed order and keeps plain views as found. Each included layout is found as a View
 * and wrapped by its own binding's bind, so the nested bindings are filled in the same pass. The
 * first missing id stops the walk and is reported by resource name in a NullPointerException.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class LayoutDoaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionUndoFullscreen;

  @NonNull
  public final Barrier barrierPlayerPanel;

  @NonNull
  public final Barrier barrierToolbar;

  /**
   * The root itself, assigned by a cast in bind rather than found by id, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final NotificationPermissionAlertHintBinding includeNotificationHint;

  @NonNull
  public final SearchResultNavigationBarBinding includeSearchNavigation;

  @NonNull
  public final ImageView ivLastReviewOpen;

  @NonNull
  public final AppCompatImageView ivTileDown;

  @NonNull
  public final AppCompatImageView ivTileLeft;

  @NonNull
  public final AppCompatImageView ivTileRight;

  @NonNull
  public final PlayerPanelBinding playPanel;

  @NonNull
  public final RecyclerView rvDoa;

  @NonNull
  public final ToolbarDoaBinding toolbar;

  @NonNull
  public final IranSansLightTextView tvTitlePage;

  /**
   * Typed as a plain View because bind keeps it exactly as findChildViewById returns it, with no
   * narrower type.
   */
  @NonNull
  public final View viewBlack;

  private LayoutDoaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionUndoFullscreen, @NonNull Barrier barrierPlayerPanel,
      @NonNull Barrier barrierToolbar, @NonNull ConstraintLayout clMain,
      @NonNull NotificationPermissionAlertHintBinding includeNotificationHint,
      @NonNull SearchResultNavigationBarBinding includeSearchNavigation,
      @NonNull ImageView ivLastReviewOpen, @NonNull AppCompatImageView ivTileDown,
      @NonNull AppCompatImageView ivTileLeft, @NonNull AppCompatImageView ivTileRight,
      @NonNull PlayerPanelBinding playPanel, @NonNull RecyclerView rvDoa,
      @NonNull ToolbarDoaBinding toolbar, @NonNull IranSansLightTextView tvTitlePage,
      @NonNull View viewBlack) {
    this.rootView = rootView;
    this.actionUndoFullscreen = actionUndoFullscreen;
    this.barrierPlayerPanel = barrierPlayerPanel;
    this.barrierToolbar = barrierToolbar;
    this.clMain = clMain;
    this.includeNotificationHint = includeNotificationHint;
    this.includeSearchNavigation = includeSearchNavigation;
    this.ivLastReviewOpen = ivLastReviewOpen;
    this.ivTileDown = ivTileDown;
    this.ivTileLeft = ivTileLeft;
    this.ivTileRight = ivTileRight;
    this.playPanel = playPanel;
    this.rvDoa = rvDoa;
    this.toolbar = toolbar;
    this.tvTitlePage = tvTitlePage;
    this.viewBlack = viewBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_doa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_undo_fullscreen;
      AppCompatImageView actionUndoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (actionUndoFullscreen == null) {
        break missingId;
      }

      id = R.id.barrierPlayerPanel;
      Barrier barrierPlayerPanel = ViewBindings.findChildViewById(rootView, id);
      if (barrierPlayerPanel == null) {
        break missingId;
      }

      id = R.id.barrierToolbar;
      Barrier barrierToolbar = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolbar == null) {
        break missingId;
      }

      // The root is taken as clMain by a cast, which throws ClassCastException when the view is
      // not a ConstraintLayout. No id lookup is done for it, so it can never trigger the
      // missing-id path.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.includeNotificationHint;
      View includeNotificationHint = ViewBindings.findChildViewById(rootView, id);
      if (includeNotificationHint == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found. If it throws for one of its own
      // missing views, that exception escapes this method, and the id it names belongs to the
      // included layout rather than to this one.
      NotificationPermissionAlertHintBinding binding_includeNotificationHint = NotificationPermissionAlertHintBinding.bind(includeNotificationHint);

      id = R.id.includeSearchNavigation;
      View includeSearchNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchNavigation == null) {
        break missingId;
      }
      SearchResultNavigationBarBinding binding_includeSearchNavigation = SearchResultNavigationBarBinding.bind(includeSearchNavigation);

      id = R.id.ivLastReviewOpen;
      ImageView ivLastReviewOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivLastReviewOpen == null) {
        break missingId;
      }

      id = R.id.ivTileDown;
      AppCompatImageView ivTileDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTileDown == null) {
        break missingId;
      }

      id = R.id.ivTileLeft;
      AppCompatImageView ivTileLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTileLeft == null) {
        break missingId;
      }

      id = R.id.ivTileRight;
      AppCompatImageView ivTileRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTileRight == null) {
        break missingId;
      }

      // If play_panel is absent, every lookup above has already succeeded, id still holds
      // R.id.play_panel, and the exception message names that entry.
      id = R.id.play_panel;
      View playPanel = ViewBindings.findChildViewById(rootView, id);
      if (playPanel == null) {
        break missingId;
      }
      PlayerPanelBinding binding_playPanel = PlayerPanelBinding.bind(playPanel);

      id = R.id.rvDoa;
      RecyclerView rvDoa = ViewBindings.findChildViewById(rootView, id);
      if (rvDoa == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDoaBinding binding_toolbar = ToolbarDoaBinding.bind(toolbar);

      id = R.id.tvTitlePage;
      IranSansLightTextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = R.id.viewBlack;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      // The nested bindings built above are passed in place of their container views, so callers
      // reach those containers only through each binding's getRoot.
      return new LayoutDoaBinding((ConstraintLayout) rootView, actionUndoFullscreen,
          barrierPlayerPanel, barrierToolbar, clMain, binding_includeNotificationHint,
          binding_includeSearchNavigation, ivLastReviewOpen, ivTileDown, ivTileLeft, ivTileRight,
          binding_playPanel, rvDoa, binding_toolbar, tvTitlePage, viewBlack);
    }
    // Reached only by a break; getResourceName expands the integer id into its full package, type
    // and entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
