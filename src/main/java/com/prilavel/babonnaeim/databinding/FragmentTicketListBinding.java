/*
 * Binds the ticket list screen's ConstraintLayout root to a FloatingActionButton, a progress bar,
 * a RecyclerView, a SwipeRefreshLayout and three included layouts, each wrapped in its own nested
 * binding. bind walks the ids in declaration order and stops at the first one it cannot find, so a
 * later missing view is reported only once the earlier ones exist. The inflate overloads inflate
 * fragment_ticket_list and delegate to bind. Because the constructor is private, every instance
 * passes the same checks.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavel.babonnaeim.R;

public final class FragmentTicketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnSendMessageToSupport;

  /**
   * Included layouts are exposed as their own binding objects rather than as raw views, so callers
   * reach the included children through these fields.
   */
  @NonNull
  public final LayoutEmptyTicketListBinding includeEmptyTicketList;

  @NonNull
  public final IncludeErrorMessageBinding includeErrorMessage;

  @NonNull
  public final LayoutLoginRequiredTicketsBinding includeLoginToSeeTickets;

  @NonNull
  public final ProgressBar pbTicketListLoading;

  @NonNull
  public final RecyclerView rcTicketList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTicketList;

  private FragmentTicketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnSendMessageToSupport,
      @NonNull LayoutEmptyTicketListBinding includeEmptyTicketList,
      @NonNull IncludeErrorMessageBinding includeErrorMessage,
      @NonNull LayoutLoginRequiredTicketsBinding includeLoginToSeeTickets,
      @NonNull ProgressBar pbTicketListLoading, @NonNull RecyclerView rcTicketList,
      @NonNull SwipeRefreshLayout swipeRefreshTicketList) {
    this.rootView = rootView;
    this.btnSendMessageToSupport = btnSendMessageToSupport;
    this.includeEmptyTicketList = includeEmptyTicketList;
    this.includeErrorMessage = includeErrorMessage;
    this.includeLoginToSeeTickets = includeLoginToSeeTickets;
    this.pbTicketListLoading = pbTicketListLoading;
    this.rcTicketList = rcTicketList;
    this.swipeRefreshTicketList = swipeRefreshTicketList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use it for layout params while still
    // returning the ConstraintLayout root that bind casts. addView then attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSendMessageToSupport;
      FloatingActionButton btnSendMessageToSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessageToSupport == null) {
        break missingId;
      }

      id = R.id.includeEmptyTicketList;
      // Each included layout is found as a plain View first. The null check must run before the
      // nested bind, which receives this view as its root.
      View includeEmptyTicketList = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyTicketList == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is dropped with everything else, because the
      // throw takes the place of the return.
      LayoutEmptyTicketListBinding binding_includeEmptyTicketList = LayoutEmptyTicketListBinding.bind(includeEmptyTicketList);

      id = R.id.includeErrorMessage;
      View includeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorMessage == null) {
        break missingId;
      }
      IncludeErrorMessageBinding binding_includeErrorMessage = IncludeErrorMessageBinding.bind(includeErrorMessage);

      id = R.id.includeLoginToSeeTickets;
      View includeLoginToSeeTickets = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginToSeeTickets == null) {
        break missingId;
      }
      LayoutLoginRequiredTicketsBinding binding_includeLoginToSeeTickets = LayoutLoginRequiredTicketsBinding.bind(includeLoginToSeeTickets);

      id = R.id.pbTicketListLoading;
      ProgressBar pbTicketListLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbTicketListLoading == null) {
        break missingId;
      }

      id = R.id.rcTicketList;
      RecyclerView rcTicketList = ViewBindings.findChildViewById(rootView, id);
      if (rcTicketList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshTicketList;
      SwipeRefreshLayout swipeRefreshTicketList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTicketList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. A root of any other
      // type makes this throw ClassCastException instead of the missing-view exception.
      return new FragmentTicketListBinding((ConstraintLayout) rootView, btnSendMessageToSupport,
          binding_includeEmptyTicketList, binding_includeErrorMessage,
          binding_includeLoginToSeeTickets, pbTicketListLoading, rcTicketList,
          swipeRefreshTicketList);
    }
    // Example: if only swipeRefreshTicketList is absent, six lookups succeed and id is left at
    // R.id.swipeRefreshTicketList. getResourceName then gives a name of the form
    // package:id/swipeRefreshTicketList, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
