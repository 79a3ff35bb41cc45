/*
 * Holds typed references to the views of the item_ticket layout, whose root is a MaterialCardView.
 * Its children are a closed-state Group, four image views, a title container and five text views.
 * inflate builds the tree and passes the root to bind, which checks each of the eleven child IDs
 * in a fixed order and builds an immutable holder only when all are found. The first missing ID
 * stops binding with a NullPointerException naming that resource, and the root is exposed both via
 * getRoot() and via cdTicketItemRoot.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, assigned by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final MaterialCardView cdTicketItemRoot;

  /**
   * Found by ID like the visible children, so the layout must declare it or bind fails.
   */
  @NonNull
  public final Group groupTicketClosed;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivTicketClosedBackground;

  @NonNull
  public final AppCompatImageView ivTicketOpen;

  @NonNull
  public final AppCompatImageView ivUnreadMark;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final IranSansMediumTextView tvSupportResponseStatus;

  @NonNull
  public final IranSansRegularTextView tvTicketClosed;

  @NonNull
  public final IranSansRegularTextView tvTicketDate;

  @NonNull
  public final IranSansRegularTextView tvTicketNumber;

  @NonNull
  public final IranSansRegularTextView tvTicketTitle;

  /**
   * Private, so instances come only from bind, which passes each child only after its lookup
   * returned non-null.
   */
  private ItemTicketBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cdTicketItemRoot, @NonNull Group groupTicketClosed,
      @NonNull AppCompatImageView ivArrowLeft, @NonNull AppCompatImageView ivTicketClosedBackground,
      @NonNull AppCompatImageView ivTicketOpen, @NonNull AppCompatImageView ivUnreadMark,
      @NonNull LinearLayout llTitle, @NonNull IranSansMediumTextView tvSupportResponseStatus,
      @NonNull IranSansRegularTextView tvTicketClosed,
      @NonNull IranSansRegularTextView tvTicketDate,
      @NonNull IranSansRegularTextView tvTicketNumber,
      @NonNull IranSansRegularTextView tvTicketTitle) {
    this.rootView = rootView;
    this.cdTicketItemRoot = cdTicketItemRoot;
    this.groupTicketClosed = groupTicketClosed;
    this.ivArrowLeft = ivArrowLeft;
    this.ivTicketClosedBackground = ivTicketClosedBackground;
    this.ivTicketOpen = ivTicketOpen;
    this.ivUnreadMark = ivUnreadMark;
    this.llTitle = llTitle;
    this.tvSupportResponseStatus = tvSupportResponseStatus;
    this.tvTicketClosed = tvTicketClosed;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketTitle = tvTicketTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that the new card, not parent, is returned. It is
   * added to parent only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eleven lookups, and a failed lookup leaves the labelled
    // block with id holding that view's ID. If the ninth lookup, tvTicketDate, returns null, the
    // last two are never tried and the message names tvTicketDate.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a MaterialCardView throws ClassCastException
      // before any child is checked.
      MaterialCardView cdTicketItemRoot = (MaterialCardView) rootView;

      id = R.id.groupTicketClosed;
      Group groupTicketClosed = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketClosed == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      AppCompatImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivTicketClosedBackground;
      AppCompatImageView ivTicketClosedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketClosedBackground == null) {
        break missingId;
      }

      id = R.id.ivTicketOpen;
      AppCompatImageView ivTicketOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketOpen == null) {
        break missingId;
      }

      id = R.id.ivUnreadMark;
      AppCompatImageView ivUnreadMark = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadMark == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvSupportResponseStatus;
      IranSansMediumTextView tvSupportResponseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportResponseStatus == null) {
        break missingId;
      }

      id = R.id.tvTicketClosed;
      IranSansRegularTextView tvTicketClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketClosed == null) {
        break missingId;
      }

      id = R.id.tvTicketDate;
      IranSansRegularTextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tvTicketNumber;
      IranSansRegularTextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tvTicketTitle;
      IranSansRegularTextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as cdTicketItemRoot.
      return new ItemTicketBinding((MaterialCardView) rootView, cdTicketItemRoot, groupTicketClosed,
          ivArrowLeft, ivTicketClosedBackground, ivTicketOpen, ivUnreadMark, llTitle,
          tvSupportResponseStatus, tvTicketClosed, tvTicketDate, tvTicketNumber, tvTicketTitle);
    }
    // Builds the message from the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
