/*
 * Binds the imagefull layout. Its RelativeLayout root holds a PhotoView, the FrameLayout
 * imageView1Fl, a ProgressBar, the RelativeLayout rlButton, and three ImageButtons: saveBtn,
 * zoomInBtn and zoomOutBtn. Both inflate overloads hand off to bind, which searches for the seven
 * children in field order and builds the binding only when all are present. Callers then drive the
 * views through the final public fields.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.general.component.photoview.PhotoView;

public final class ImagefullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as PhotoView, so the view under this id must be of that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PhotoView imageView1;

  @NonNull
  public final FrameLayout imageView1Fl;

  @NonNull
  public final ProgressBar itemNewsPbShowPhoto;

  /**
   * A RelativeLayout exposed alongside the root; it is a separate view from rootView, found by its
   * own id.
   */
  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final ImageButton saveBtn;

  @NonNull
  public final ImageButton zoomInBtn;

  @NonNull
  public final ImageButton zoomOutBtn;

  private ImagefullBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView imageView1,
      @NonNull FrameLayout imageView1Fl, @NonNull ProgressBar itemNewsPbShowPhoto,
      @NonNull RelativeLayout rlButton, @NonNull ImageButton saveBtn,
      @NonNull ImageButton zoomInBtn, @NonNull ImageButton zoomOutBtn) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView1Fl = imageView1Fl;
    this.itemNewsPbShowPhoto = itemNewsPbShowPhoto;
    this.rlButton = rlButton;
    this.saveBtn = saveBtn;
    this.zoomInBtn = zoomInBtn;
    this.zoomOutBtn = zoomOutBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagefullBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagefullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only during inflation. With attachToParent true, the root is
    // then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.imagefull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagefullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.imageView1;
      PhotoView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Reached only if imageView1 was found; each later step likewise runs only after every
      // earlier lookup succeeded.
      id = R.id.imageView1_fl;
      FrameLayout imageView1Fl = ViewBindings.findChildViewById(rootView, id);
      if (imageView1Fl == null) {
        break missingId;
      }

      id = R.id.item_news_pb_show_photo;
      ProgressBar itemNewsPbShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsPbShowPhoto == null) {
        break missingId;
      }

      id = R.id.rlButton;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.zoomInBtn;
      ImageButton zoomInBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomInBtn == null) {
        break missingId;
      }

      id = R.id.zoomOutBtn;
      ImageButton zoomOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutBtn == null) {
        break missingId;
      }

      // All seven lookups succeeded, and the root must be a RelativeLayout for this cast.
      return new ImagefullBinding((RelativeLayout) rootView, imageView1, imageView1Fl,
          itemNewsPbShowPhoto, rlButton, saveBtn, zoomInBtn, zoomOutBtn);
    }
    // For example, a missing zoomInBtn leaves id at R.id.zoomInBtn, so the message names it and
    // zoomOutBtn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
