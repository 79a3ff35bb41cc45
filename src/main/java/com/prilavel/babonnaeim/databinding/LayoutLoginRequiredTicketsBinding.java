/*
 * Gives typed access to the layout_login_required_tickets layout, whose only looked-up child is a
 * login button. Inflating goes through bind, which returns the holder or throws a
 * NullPointerException naming the button's id if it is absent.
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
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;

/**
 * Binding for layout_login_required_tickets, the notice the ticket list shows to a user who has
 * not signed in.
 */
public final class LayoutLoginRequiredTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnLoginTicket;

  /**
   * Private, so every instance comes from bind after the button lookup has succeeded.
   */
  private LayoutLoginRequiredTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonMedium btnLoginTicket) {
    this.rootView = rootView;
    this.btnLoginTicket = btnLoginTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginRequiredTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginRequiredTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added manually only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_login_required_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginRequiredTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLoginTicket;
      // The lookup searches below rootView; a button on the root itself would not be found.
      MaterialButtonMedium btnLoginTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTicket == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutLoginRequiredTicketsBinding((LinearLayout) rootView, btnLoginTicket);
    }
    // Since there is only one lookup, id here is always R.id.btnLoginTicket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
