/*
 * Holds the views of the layout_empty_ticket_list layout. Its LinearLayout root doubles as
 * llSearchNotFound and contains one looked-up description text. bind either returns the binding or
 * throws a NullPointerException naming the missing description id.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class LayoutEmptyTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llSearchNotFound;

  @NonNull
  public final IranSansLightTextView tvNotFoundSearchDescription;

  private LayoutEmptyTicketListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchNotFound,
      @NonNull IranSansLightTextView tvNotFoundSearchDescription) {
    this.rootView = rootView;
    this.llSearchNotFound = llSearchNotFound;
    this.tvNotFoundSearchDescription = tvNotFoundSearchDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without any parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyTicketListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast cannot reach the break, so whenever the missing-id path runs, id has been set by
      // the lookup below. The cast throws ClassCastException if the view is not a LinearLayout.
      LinearLayout llSearchNotFound = (LinearLayout) rootView;

      id = R.id.tvNotFoundSearchDescription;
      IranSansLightTextView tvNotFoundSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundSearchDescription == null) {
        break missingId;
      }

      return new LayoutEmptyTicketListBinding((LinearLayout) rootView, llSearchNotFound,
          tvNotFoundSearchDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
