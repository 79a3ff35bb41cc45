/*
 * Exposes the views of the include_qari_list layout: a RecyclerView and a title text view inside a
 * LinearLayout root. The inflate overloads build the tree and hand it to bind, which finds both
 * children by id and returns the binding, or throws naming the first one that is absent. The
 * binding only holds references; giving the RecyclerView an adapter or setting the title text is
 * left to the caller.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class IncludeQariListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRowSoundRv;

  @NonNull
  public final IranSansMediumTextView firstRowSoundTitleTv;

  private IncludeQariListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstRowSoundRv,
      @NonNull IranSansMediumTextView firstRowSoundTitleTv) {
    this.rootView = rootView;
    this.firstRowSoundRv = firstRowSoundRv;
    this.firstRowSoundTitleTv = firstRowSoundTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQariListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQariListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView when
    // attachToParent is true, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.include_qari_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQariListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The RecyclerView is checked first and then the title, so if both are missing the message
    // reports firstRowSoundRv.
    missingId: {
      id = R.id.firstRowSoundRv;
      RecyclerView firstRowSoundRv = ViewBindings.findChildViewById(rootView, id);
      if (firstRowSoundRv == null) {
        break missingId;
      }

      id = R.id.firstRowSoundTitleTv;
      IranSansMediumTextView firstRowSoundTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstRowSoundTitleTv == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a LinearLayout; otherwise it throws
      // ClassCastException after both lookups have succeeded.
      return new IncludeQariListBinding((LinearLayout) rootView, firstRowSoundRv,
          firstRowSoundTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
