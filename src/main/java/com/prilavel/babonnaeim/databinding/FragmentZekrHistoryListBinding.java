/*
 * Binds a ConstraintLayout root to a MaterialButtonMedium named btnBackToList, a LinearLayout
 * named llNoData and a RecyclerView, inflated from fragment_zekr_history_list. bind checks the
 * three ids in that order and throws, naming the first one that is absent. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;

public final class FragmentZekrHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnBackToList;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvList;

  private FragmentZekrHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnBackToList, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnBackToList = btnBackToList;
    this.llNoData = llNoData;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZekrHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZekrHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_zekr_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZekrHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block otherwise ends in a return, so control reaches the code after it only through a
    // break. id then holds the lookup that failed.
    missingId: {
      id = R.id.btnBackToList;
      MaterialButtonMedium btnBackToList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToList == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentZekrHistoryListBinding((ConstraintLayout) rootView, btnBackToList, llNoData,
          rvList);
    }
    // Example: with btnBackToList and llNoData present but rvList absent, id is R.id.rvList.
    // getResourceName turns it into a name ending in id/rvList for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
