/*
 * Binds a ConstraintLayout root that contains two included layouts and wraps each in its own
 * binding, LayoutDownloadBadesabaToSeeZekrBinding and LayoutZekrOfTheDayContentsBinding. bind
 * first finds each include's root view by id and then hands that view to the nested binding's
 * bind, so one call covers this layout's ids and whatever each nested bind checks. A missing
 * include id ends in this class's NullPointerException. Anything the nested bind throws is not
 * caught here and leaves this method as it is.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view found under
   * R.id.includeDownloadBadesabaToSeeZekr, not the view itself; that view is reachable through the
   * nested binding's getRoot().
   */
  @NonNull
  public final LayoutDownloadBadesabaToSeeZekrBinding includeDownloadBadesabaToSeeZekr;

  @NonNull
  public final LayoutZekrOfTheDayContentsBinding includeZekrContents;

  private LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDownloadBadesabaToSeeZekrBinding includeDownloadBadesabaToSeeZekr,
      @NonNull LayoutZekrOfTheDayContentsBinding includeZekrContents) {
    this.rootView = rootView;
    this.includeDownloadBadesabaToSeeZekr = includeDownloadBadesabaToSeeZekr;
    this.includeZekrContents = includeZekrContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zekr_of_the_day_and_download_badesaba_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeDownloadBadesabaToSeeZekr;
      // Typed as plain View because only the presence of the id is checked here; the nested bind
      // works out what it needs from this view.
      View includeDownloadBadesabaToSeeZekr = ViewBindings.findChildViewById(rootView, id);
      if (includeDownloadBadesabaToSeeZekr == null) {
        break missingId;
      }
      // Runs before includeZekrContents is searched, so an exception from this nested bind stops
      // the method before the second include is looked at.
      LayoutDownloadBadesabaToSeeZekrBinding binding_includeDownloadBadesabaToSeeZekr = LayoutDownloadBadesabaToSeeZekrBinding.bind(includeDownloadBadesabaToSeeZekr);

      id = R.id.includeZekrContents;
      View includeZekrContents = ViewBindings.findChildViewById(rootView, id);
      if (includeZekrContents == null) {
        break missingId;
      }
      LayoutZekrOfTheDayContentsBinding binding_includeZekrContents = LayoutZekrOfTheDayContentsBinding.bind(includeZekrContents);

      return new LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding((ConstraintLayout) rootView,
          binding_includeDownloadBadesabaToSeeZekr, binding_includeZekrContents);
    }
    // Only the two include ids can reach this point, since errors from inside either nested bind
    // are not caught by the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
