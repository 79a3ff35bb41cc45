/*
 * Binds the fragment_base_zekr layout, exposing a TabLayout and a ViewPager2 under a LinearLayout
 * root. Inflation always runs through bind, which resolves the tab strip first and then the pager,
 * and builds the binding only when both exist.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilavel.babonnaeim.R;

public final class FragmentBaseZekrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager2 vpPagerChild;

  private FragmentBaseZekrBinding(@NonNull LinearLayout rootView, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager2 vpPagerChild) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.vpPagerChild = vpPagerChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseZekrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseZekrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the explicit addView below does the attaching,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_base_zekr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseZekrBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.vpPagerChild;
      ViewPager2 vpPagerChild = ViewBindings.findChildViewById(rootView, id);
      if (vpPagerChild == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root view of another type makes it
      // throw ClassCastException.
      return new FragmentBaseZekrBinding((LinearLayout) rootView, slidingTabs, vpPagerChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
