/*
 * Holds typed references to the two text views of the bottom_sheet_confirm layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand its root to bind, which
 * looks up each child by id and calls the private constructor only once every lookup has
 * succeeded. As a result, every public field is non-null on any instance that exists. A layout
 * missing either id makes bind throw rather than return a partial binding.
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
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

public final class BottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IranSansRegularTextView tvMessage;

  @NonNull
  public final IranSansRegularTextView tvSubMessage;

  private BottomSheetConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull IranSansRegularTextView tvMessage, @NonNull IranSansRegularTextView tvSubMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards by addView, so calling with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.prilavel.babonnaeim.R.layout.bottom_sheet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the id
    // that was not found. For example, if tvMessage resolves but tvSubMessage does not, id is
    // R.id.tvSubMessage at the break.
    missingId: {
      id = R.id.tvMessage;
      IranSansRegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubMessage;
      IranSansRegularTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new BottomSheetConfirmBinding((ConstraintLayout) rootView, tvMessage, tvSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
