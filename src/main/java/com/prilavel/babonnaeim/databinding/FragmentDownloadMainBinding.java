/*
 * Binds the fragment_download_main layout, whose root is a NestedScrollView, to seven typed child
 * fields. inflate creates the view tree and delegates to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing id. Unlike bindings with includes, this one has no nested bindings, so
 * every field is a direct widget reference.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class FragmentDownloadMainBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout, returned by getRoot. bind fills it by casting the
   * view it was given, not by an id lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public final fields are set once in the constructor. Callers may change the widgets'
   * state, but cannot replace the references.
   */
  @NonNull
  public final LinearLayout downloadMainLlListDoa;

  @NonNull
  public final LinearLayout downloadMainLlListZalvolio;

  @NonNull
  public final LinearLayout downloadMainLlQueue;

  @NonNull
  public final IranSansMediumTextView downloadMainTvDoaCount;

  @NonNull
  public final IranSansMediumTextView downloadMainTvDownloadQueueCount;

  @NonNull
  public final IranSansMediumTextView downloadMainTvZalvolioCount;

  @NonNull
  public final LinearLayout eventNoteGridLl;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private FragmentDownloadMainBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout downloadMainLlListDoa, @NonNull LinearLayout downloadMainLlListZalvolio,
      @NonNull LinearLayout downloadMainLlQueue,
      @NonNull IranSansMediumTextView downloadMainTvDoaCount,
      @NonNull IranSansMediumTextView downloadMainTvDownloadQueueCount,
      @NonNull IranSansMediumTextView downloadMainTvZalvolioCount,
      @NonNull LinearLayout eventNoteGridLl) {
    this.rootView = rootView;
    this.downloadMainLlListDoa = downloadMainLlListDoa;
    this.downloadMainLlListZalvolio = downloadMainLlListZalvolio;
    this.downloadMainLlQueue = downloadMainLlQueue;
    this.downloadMainTvDoaCount = downloadMainTvDoaCount;
    this.downloadMainTvDownloadQueueCount = downloadMainTvDownloadQueueCount;
    this.downloadMainTvZalvolioCount = downloadMainTvZalvolioCount;
    this.eventNoteGridLl = eventNoteGridLl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the resulting root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and attaching happens
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_download_main, parent, false);
    // Requires a non-null parent when true, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_download_main, for example by a fragment that
   * inflated it itself, and resolves its children.
   */
  @NonNull
  public static FragmentDownloadMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. id is overwritten before each one, so when the block is
      // left early it holds the id that was not found.
      id = R.id.download_main_ll_list_doa;
      LinearLayout downloadMainLlListDoa = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainLlListDoa == null) {
        break missingId;
      }

      id = R.id.download_main_ll_list_zalvolio;
      LinearLayout downloadMainLlListZalvolio = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainLlListZalvolio == null) {
        break missingId;
      }

      id = R.id.download_main_ll_queue;
      LinearLayout downloadMainLlQueue = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainLlQueue == null) {
        break missingId;
      }

      id = R.id.download_main_tv_doa_count;
      IranSansMediumTextView downloadMainTvDoaCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainTvDoaCount == null) {
        break missingId;
      }

      id = R.id.download_main_tv_download_queue_count;
      IranSansMediumTextView downloadMainTvDownloadQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainTvDownloadQueueCount == null) {
        break missingId;
      }

      id = R.id.download_main_tv_zalvolio_count;
      IranSansMediumTextView downloadMainTvZalvolioCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadMainTvZalvolioCount == null) {
        break missingId;
      }

      // Last required lookup. If only this view were absent, the six before it would succeed and
      // the error would name event_note_grid_ll.
      id = R.id.event_note_grid_ll;
      LinearLayout eventNoteGridLl = ViewBindings.findChildViewById(rootView, id);
      if (eventNoteGridLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view passed in is not a
      // NestedScrollView.
      return new FragmentDownloadMainBinding((NestedScrollView) rootView, downloadMainLlListDoa,
          downloadMainLlListZalvolio, downloadMainLlQueue, downloadMainTvDoaCount,
          downloadMainTvDownloadQueueCount, downloadMainTvZalvolioCount, eventNoteGridLl);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
