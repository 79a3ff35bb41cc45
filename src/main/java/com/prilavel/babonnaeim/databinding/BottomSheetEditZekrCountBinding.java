/*
 * Binds the bottom_sheet_edit_zekr_count layout to typed fields: the edit texts etReadCount and
 * etTotalCount, the TextInputLayouts tilReadCount and tilTotalCount, and three medium text views.
 * The static inflate overloads build the view tree and pass its root to bind. bind resolves all
 * seven children by id in a fixed order and fails on the first one that is missing. The private
 * constructor stores the references only after every lookup succeeds, so the fields are final and
 * never null on a built instance.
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

import com.google.android.material.textfield.TextInputLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customedittext.IranSansRegularEditText;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class BottomSheetEditZekrCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IranSansRegularEditText etReadCount;

  @NonNull
  public final IranSansRegularEditText etTotalCount;

  /**
   * Each TextInputLayout is looked up by its own id, separately from the edit text beside it, so
   * both must carry ids in the layout. The lookup searches the views below the root, not only its
   * direct children.
   */
  @NonNull
  public final TextInputLayout tilReadCount;

  @NonNull
  public final TextInputLayout tilTotalCount;

  @NonNull
  public final IranSansMediumTextView tvReadZekrCount;

  @NonNull
  public final IranSansMediumTextView tvTotalCountError;

  @NonNull
  public final IranSansMediumTextView tvTotalZekr;

  private BottomSheetEditZekrCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull IranSansRegularEditText etReadCount, @NonNull IranSansRegularEditText etTotalCount,
      @NonNull TextInputLayout tilReadCount, @NonNull TextInputLayout tilTotalCount,
      @NonNull IranSansMediumTextView tvReadZekrCount,
      @NonNull IranSansMediumTextView tvTotalCountError,
      @NonNull IranSansMediumTextView tvTotalZekr) {
    this.rootView = rootView;
    this.etReadCount = etReadCount;
    this.etTotalCount = etTotalCount;
    this.tilReadCount = tilReadCount;
    this.tilTotalCount = tilTotalCount;
    this.tvReadZekrCount = tvReadZekrCount;
    this.tvTotalCountError = tvTotalCountError;
    this.tvTotalZekr = tvTotalZekr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditZekrCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() into a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditZekrCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater, so the view
    // passed to bind is this layout's own root and can be cast. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_zekr_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditZekrCountBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up before calling findChildViewById, so a null
    // result breaks out with id naming that view. For example, if etReadCount and etTotalCount
    // resolve but tilReadCount does not, id is R.id.tilReadCount and the message reports it.
    missingId: {
      id = R.id.etReadCount;
      IranSansRegularEditText etReadCount = ViewBindings.findChildViewById(rootView, id);
      if (etReadCount == null) {
        break missingId;
      }

      id = R.id.etTotalCount;
      IranSansRegularEditText etTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCount == null) {
        break missingId;
      }

      id = R.id.tilReadCount;
      TextInputLayout tilReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tilReadCount == null) {
        break missingId;
      }

      id = R.id.tilTotalCount;
      TextInputLayout tilTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tilTotalCount == null) {
        break missingId;
      }

      id = R.id.tvReadZekrCount;
      IranSansMediumTextView tvReadZekrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadZekrCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCountError;
      IranSansMediumTextView tvTotalCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountError == null) {
        break missingId;
      }

      id = R.id.tvTotalZekr;
      IranSansMediumTextView tvTotalZekr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalZekr == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups return non-null, which is what allows
      // every field to be declared @NonNull.
      return new BottomSheetEditZekrCountBinding((ConstraintLayout) rootView, etReadCount,
          etTotalCount, tilReadCount, tilTotalCount, tvReadZekrCount, tvTotalCountError,
          tvTotalZekr);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no name in the
    // view's resources, so that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
