/*
 * Binds fragment_home, whose root is a DrawerLayout holding two included layouts, each wrapped in
 * its own nested binding. inflate builds the tree and calls bind, which finds both includes by id,
 * binds them, and hands them with the root to the private constructor.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FragmentHomeContentsBinding fragmentHomeContents;

  /**
   * Refers to the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final DrawerLayout fragmentHomeDrawerLayout;

  @NonNull
  public final NavigationMainBinding navigationDrawerRight;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FragmentHomeContentsBinding fragmentHomeContents,
      @NonNull DrawerLayout fragmentHomeDrawerLayout,
      @NonNull NavigationMainBinding navigationDrawerRight) {
    this.rootView = rootView;
    this.fragmentHomeContents = fragmentHomeContents;
    this.fragmentHomeDrawerLayout = fragmentHomeDrawerLayout;
    this.navigationDrawerRight = navigationDrawerRight;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, while parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two includes are looked up in order, so if both are absent only fragmentHomeContents is
    // reported.
    missingId: {
      id = R.id.fragmentHomeContents;
      View fragmentHomeContents = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeContents == null) {
        break missingId;
      }
      FragmentHomeContentsBinding binding_fragmentHomeContents = FragmentHomeContentsBinding.bind(fragmentHomeContents);

      // Not looked up, because the drawer is the root itself and findChildViewById searches only
      // descendants. The cast throws ClassCastException for any other root type, but only after
      // the first lookup has succeeded.
      DrawerLayout fragmentHomeDrawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationDrawerRight;
      View navigationDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerRight == null) {
        break missingId;
      }
      NavigationMainBinding binding_navigationDrawerRight = NavigationMainBinding.bind(navigationDrawerRight);

      return new FragmentHomeBinding((DrawerLayout) rootView, binding_fragmentHomeContents,
          fragmentHomeDrawerLayout, binding_navigationDrawerRight);
    }
    // Reached only by a break, with id holding the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
