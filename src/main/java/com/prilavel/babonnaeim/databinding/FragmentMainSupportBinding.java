/*
 * Holds references to the support screen layout: an included toolbar, a TabLayout and a
 * ViewPager2, all under a LinearLayout root. inflate creates R.layout.fragment_main_support and
 * calls bind. bind finds the include and both tab views by id, throwing a NullPointerException
 * with the resource name of the first one missing.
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

public final class FragmentMainSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarPublicNewBinding includeToolbar;

  /**
   * This is the same object as the root view, because bind casts rootView instead of searching for
   * it. This field and getRoot therefore return one LinearLayout.
   */
  @NonNull
  public final LinearLayout tabLayoutMainLinear;

  @NonNull
  public final TabLayout tabLayoutSlidingTabs;

  @NonNull
  public final ViewPager2 tabLayoutViewPager;

  private FragmentMainSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarPublicNewBinding includeToolbar,
      @NonNull LinearLayout tabLayoutMainLinear, @NonNull TabLayout tabLayoutSlidingTabs,
      @NonNull ViewPager2 tabLayoutViewPager) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tabLayoutMainLinear = tabLayoutMainLinear;
    this.tabLayoutSlidingTabs = tabLayoutSlidingTabs;
    this.tabLayoutViewPager = tabLayoutViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_main_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is handed to ToolbarPublicNewBinding.bind, which resolves the toolbar's inner
      // views itself.
      ToolbarPublicNewBinding binding_includeToolbar = ToolbarPublicNewBinding.bind(includeToolbar);

      // There is no lookup or null check here, because the root is itself this view. A root that
      // is not a LinearLayout makes this cast throw ClassCastException before the tab views are
      // searched.
      LinearLayout tabLayoutMainLinear = (LinearLayout) rootView;

      id = R.id.tab_layout_sliding_tabs;
      TabLayout tabLayoutSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSlidingTabs == null) {
        break missingId;
      }

      id = R.id.tab_layout_view_pager;
      ViewPager2 tabLayoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutViewPager == null) {
        break missingId;
      }

      return new FragmentMainSupportBinding((LinearLayout) rootView, binding_includeToolbar,
          tabLayoutMainLinear, tabLayoutSlidingTabs, tabLayoutViewPager);
    }
    // id still holds the last id tried, so the message names the first missing view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
