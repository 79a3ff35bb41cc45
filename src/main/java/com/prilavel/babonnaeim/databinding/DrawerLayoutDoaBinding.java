/*
 * Wraps the drawer_layout_doa layout, whose root is a DrawerLayout, and exposes the included
 * navigation panel as a nested binding. inflate creates the tree and hands it to bind. bind checks
 * the one required child and either builds the instance or throws naming the missing id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class DrawerLayoutDoaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView; bind casts the root rather than looking up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationArabicBinding drawerLayoutLinearNavigationRight;

  private DrawerLayoutDoaBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationArabicBinding drawerLayoutLinearNavigationRight) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutLinearNavigationRight = drawerLayoutLinearNavigationRight;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutDoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutDoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.drawer_layout_doa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutDoaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a non-DrawerLayout root throws ClassCastException ahead of the
      // missing-view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_layout_linear_navigation_right;
      View drawerLayoutLinearNavigationRight = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutLinearNavigationRight == null) {
        break missingId;
      }
      // The found panel becomes the root of a nested NavigationArabicBinding, reachable through
      // drawerLayoutLinearNavigationRight.
      NavigationArabicBinding binding_drawerLayoutLinearNavigationRight = NavigationArabicBinding.bind(drawerLayoutLinearNavigationRight);

      return new DrawerLayoutDoaBinding((DrawerLayout) rootView, drawerLayout,
          binding_drawerLayoutLinearNavigationRight);
    }
    // The only lookup is the navigation panel, so this message always names
    // drawer_layout_linear_navigation_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
