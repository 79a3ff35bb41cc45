/*
 * Binds the drawer_layout_main layout, whose root is a DrawerLayout, and exposes the panel inside
 * it through a nested NavigationMainBinding. bind needs only one lookup. The drawerLayout field is
 * the root itself, and the child with id navigationDrawerRight is handed to
 * NavigationMainBinding.bind. If that child is absent, a NullPointerException names its id.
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

public final class DrawerLayoutMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationMainBinding navigationDrawerRight;

  private DrawerLayoutMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationMainBinding navigationDrawerRight) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationDrawerRight = navigationDrawerRight;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.drawer_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any id is set, which compiles because the only break follows the
      // assignment of id. A root that is not a DrawerLayout fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationDrawerRight;
      View navigationDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerRight == null) {
        break missingId;
      }
      NavigationMainBinding binding_navigationDrawerRight = NavigationMainBinding.bind(navigationDrawerRight);

      // drawerLayout and the private rootView end up as the same object.
      return new DrawerLayoutMainBinding((DrawerLayout) rootView, drawerLayout,
          binding_navigationDrawerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
