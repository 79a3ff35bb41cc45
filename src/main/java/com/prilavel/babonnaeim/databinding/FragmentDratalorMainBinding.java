/*
 * Wraps the fragment_dratalor_main layout so callers reach its views through typed final fields
 * instead of repeated lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each child by id in a fixed order, wraps the included toolbar in its own binding, and passes
 * everything to the private constructor. After that no lookup happens again, and getRoot returns
 * the CoordinatorLayout at the top of the tree.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Binds the views of fragment_dratalor_main. Once bind returns, every public field refers to a view
 * found under the root, and none is null.
 */
public final class FragmentDratalorMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type, so a layout whose root is not a
   * CoordinatorLayout fails in bind with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton dratalorMainFabAmalRuz;

  @NonNull
  public final LinearLayout dratalorMainLlListAdiye;

  @NonNull
  public final LinearLayout dratalorMainLlListAmal;

  @NonNull
  public final LinearLayout dratalorMainLlListGeneral;

  @NonNull
  public final LinearLayout dratalorMainLlListNamaz;

  @NonNull
  public final LinearLayout dratalorMainLlListZiarat;

  @NonNull
  public final IranSansMediumTextView dratalorMainTvListAdiyeCount;

  @NonNull
  public final IranSansMediumTextView dratalorMainTvListAmalCount;

  @NonNull
  public final IranSansMediumTextView dratalorMainTvListAsliCount;

  @NonNull
  public final IranSansMediumTextView dratalorMainTvListNamazCount;

  @NonNull
  public final IranSansMediumTextView dratalorMainTvListZiaratCount;

  /**
   * Holds a nested binding rather than a View; the toolbar's own views are reached through its
   * fields, and its root is the view found under R.id.includeToolbar.
   */
  @NonNull
  public final ToolbarPublicNewBinding includeToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only stores references and checks nothing; bind is its only caller and reaches it only after
   * every lookup has returned non-null.
   */
  private FragmentDratalorMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton dratalorMainFabAmalRuz,
      @NonNull LinearLayout dratalorMainLlListAdiye, @NonNull LinearLayout dratalorMainLlListAmal,
      @NonNull LinearLayout dratalorMainLlListGeneral, @NonNull LinearLayout dratalorMainLlListNamaz,
      @NonNull LinearLayout dratalorMainLlListZiarat,
      @NonNull IranSansMediumTextView dratalorMainTvListAdiyeCount,
      @NonNull IranSansMediumTextView dratalorMainTvListAmalCount,
      @NonNull IranSansMediumTextView dratalorMainTvListAsliCount,
      @NonNull IranSansMediumTextView dratalorMainTvListNamazCount,
      @NonNull IranSansMediumTextView dratalorMainTvListZiaratCount,
      @NonNull ToolbarPublicNewBinding includeToolbar, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.dratalorMainFabAmalRuz = dratalorMainFabAmalRuz;
    this.dratalorMainLlListAdiye = dratalorMainLlListAdiye;
    this.dratalorMainLlListAmal = dratalorMainLlListAmal;
    this.dratalorMainLlListGeneral = dratalorMainLlListGeneral;
    this.dratalorMainLlListNamaz = dratalorMainLlListNamaz;
    this.dratalorMainLlListZiarat = dratalorMainLlListZiarat;
    this.dratalorMainTvListAdiyeCount = dratalorMainTvListAdiyeCount;
    this.dratalorMainTvListAmalCount = dratalorMainTvListAmalCount;
    this.dratalorMainTvListAsliCount = dratalorMainTvListAsliCount;
    this.dratalorMainTvListNamazCount = dratalorMainTvListNamazCount;
    this.dratalorMainTvListZiaratCount = dratalorMainTvListZiaratCount;
    this.includeToolbar = includeToolbar;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDratalorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
    // the root has no layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDratalorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so the call returns the layout's own root
    // rather than the parent, while the parent still supplies matching LayoutParams; addView then
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_dratalor_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDratalorMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives a single failure exit: any break skips the constructor call and
    // falls through to the code after the block, with id still set to the lookup that failed. For
    // example, if only the general list is absent, the first three lookups succeed, id is left at
    // R.id.dratalor_main_ll_list_general, and the exception names that id.
    missingId: {
      id = R.id.dratalor_main_fab_amal_ruz;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing matches; that null is the only test for absence.
      FloatingActionButton dratalorMainFabAmalRuz = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainFabAmalRuz == null) {
        break missingId;
      }

      id = R.id.dratalor_main_ll_list_adiye;
      LinearLayout dratalorMainLlListAdiye = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainLlListAdiye == null) {
        break missingId;
      }

      id = R.id.dratalor_main_ll_list_amal;
      LinearLayout dratalorMainLlListAmal = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainLlListAmal == null) {
        break missingId;
      }

      id = R.id.dratalor_main_ll_list_general;
      LinearLayout dratalorMainLlListGeneral = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainLlListGeneral == null) {
        break missingId;
      }

      id = R.id.dratalor_main_ll_list_namaz;
      LinearLayout dratalorMainLlListNamaz = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainLlListNamaz == null) {
        break missingId;
      }

      id = R.id.dratalor_main_ll_list_ziarat;
      LinearLayout dratalorMainLlListZiarat = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainLlListZiarat == null) {
        break missingId;
      }

      id = R.id.dratalor_main_tv_list_adiye_count;
      IranSansMediumTextView dratalorMainTvListAdiyeCount = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainTvListAdiyeCount == null) {
        break missingId;
      }

      id = R.id.dratalor_main_tv_list_amal_count;
      IranSansMediumTextView dratalorMainTvListAmalCount = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainTvListAmalCount == null) {
        break missingId;
      }

      id = R.id.dratalor_main_tv_list_asli_count;
      IranSansMediumTextView dratalorMainTvListAsliCount = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainTvListAsliCount == null) {
        break missingId;
      }

      id = R.id.dratalor_main_tv_list_namaz_count;
      IranSansMediumTextView dratalorMainTvListNamazCount = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainTvListNamazCount == null) {
        break missingId;
      }

      id = R.id.dratalor_main_tv_list_ziarat_count;
      IranSansMediumTextView dratalorMainTvListZiaratCount = ViewBindings.findChildViewById(rootView, id);
      if (dratalorMainTvListZiaratCount == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Fetched as a plain View because its type is whatever the included layout's root is; the
      // next step wraps it instead of storing it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_includeToolbar = ToolbarPublicNewBinding.bind(includeToolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast is checked here, after all lookups, so a missing view is reported before a root
      // of the wrong type would be.
      return new FragmentDratalorMainBinding((CoordinatorLayout) rootView, dratalorMainFabAmalRuz,
          dratalorMainLlListAdiye, dratalorMainLlListAmal, dratalorMainLlListGeneral,
          dratalorMainLlListNamaz, dratalorMainLlListZiarat, dratalorMainTvListAdiyeCount,
          dratalorMainTvListAmalCount, dratalorMainTvListAsliCount, dratalorMainTvListNamazCount,
          dratalorMainTvListZiaratCount, binding_includeToolbar, nestedScrollView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
