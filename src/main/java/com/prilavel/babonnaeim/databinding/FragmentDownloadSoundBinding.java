/*
 * Binds the fragment_download_sound layout: a ConstraintLayout root holding a separator, a
 * RecyclerView, and two included layouts. bind looks up each child by id, and wraps each include
 * in its own generated binding before constructing this one. inflate produces the view tree and
 * then delegates to bind, so both entry points go through the same checks.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class FragmentDownloadSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because the binding only needs the view reference, not any subclass API.
   */
  @NonNull
  public final View dratalorSeparator;

  @NonNull
  public final RecyclerView fragmentDownloadSoundRv;

  /**
   * Nested binding over the included search layout. Its inner views are accessed through this
   * object.
   */
  @NonNull
  public final IncludeSearchBinding fragmentDownloadSoundSearch;

  /**
   * Nested binding over the included toolbar. This one is ToolbarPublicBinding, a different type
   * from the ToolbarPublicNewBinding used in other layouts.
   */
  @NonNull
  public final ToolbarPublicBinding fragmentDownloadSoundToolbar;

  private FragmentDownloadSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dratalorSeparator, @NonNull RecyclerView fragmentDownloadSoundRv,
      @NonNull IncludeSearchBinding fragmentDownloadSoundSearch,
      @NonNull ToolbarPublicBinding fragmentDownloadSoundToolbar) {
    this.rootView = rootView;
    this.dratalorSeparator = dratalorSeparator;
    this.fragmentDownloadSoundRv = fragmentDownloadSoundRv;
    this.fragmentDownloadSoundSearch = fragmentDownloadSoundSearch;
    this.fragmentDownloadSoundToolbar = fragmentDownloadSoundToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and attaching to the parent is done manually below. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_download_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast at the first absent id. That failure can also come from inside either nested bind
   * call, for views within the includes.
   */
  @NonNull
  public static FragmentDownloadSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dratalor_separator;
      View dratalorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dratalorSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_download_sound_rv;
      RecyclerView fragmentDownloadSoundRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadSoundRv == null) {
        break missingId;
      }

      id = R.id.fragment_download_sound_search;
      // The include's root is fetched as a View and then handed to IncludeSearchBinding.bind,
      // which resolves its own children.
      View fragmentDownloadSoundSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadSoundSearch == null) {
        break missingId;
      }
      IncludeSearchBinding binding_fragmentDownloadSoundSearch = IncludeSearchBinding.bind(fragmentDownloadSoundSearch);

      id = R.id.fragment_download_sound_toolbar;
      View fragmentDownloadSoundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadSoundToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind always gets a non-null
      // view.
      ToolbarPublicBinding binding_fragmentDownloadSoundToolbar = ToolbarPublicBinding.bind(fragmentDownloadSoundToolbar);

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new FragmentDownloadSoundBinding((ConstraintLayout) rootView, dratalorSeparator,
          fragmentDownloadSoundRv, binding_fragmentDownloadSoundSearch,
          binding_fragmentDownloadSoundToolbar);
    }
    // id still holds the last attempted lookup. For example, a missing toolbar include leaves
    // R.id.fragment_download_sound_toolbar in id, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
