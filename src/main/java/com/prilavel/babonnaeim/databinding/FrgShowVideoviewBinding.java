/*
 * Binds a RelativeLayout root, inflated from frg_show_videoview, to a single child of type
 * Custom_view found under custom_surface_view. bind either returns both or throws, naming that id.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.video.videoPlayer.Custom_view;

public final class FrgShowVideoviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Custom_view customSurfaceView;

  private FrgShowVideoviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Custom_view customSurfaceView) {
    this.rootView = rootView;
    this.customSurfaceView = customSurfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgShowVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgShowVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the RelativeLayout root comes back for bind. addView attaches
    // it afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_show_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgShowVideoviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_surface_view;
      // The found view must be a Custom_view. A view of another type under this id fails with
      // ClassCastException at this assignment.
      Custom_view customSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (customSurfaceView == null) {
        break missingId;
      }

      return new FrgShowVideoviewBinding((RelativeLayout) rootView, customSurfaceView);
    }
    // With a single lookup, reaching this point always means custom_surface_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
