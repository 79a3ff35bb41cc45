/*
 * Maps the toolbar_public_new layout onto typed fields. These are a back icon, first, second and
 * third icons, a search icon, a header title, and a SearchBoxHeaderBinding over the included
 * search header. The ConstraintLayout root is held privately for getRoot and publicly as
 * clToolbarParent. inflate creates the tree and passes it to bind, which checks children by id in
 * field order. bind builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first one missing.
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
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class ToolbarPublicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontIconTextView backFI;

  /**
   * Same object as rootView, exposed under this field name.
   */
  @NonNull
  public final ConstraintLayout clToolbarParent;

  @NonNull
  public final FontIconTextView firstIcon;

  @NonNull
  public final IranSansMediumTextView headerTitle;

  /**
   * A nested binding built over the included search header's root; its views are reached through
   * this object, not through a View field here.
   */
  @NonNull
  public final SearchBoxHeaderBinding inSearchHeader;

  @NonNull
  public final FontIconTextView searchIcon;

  @NonNull
  public final FontIconTextView secondIcon;

  @NonNull
  public final FontIconTextView thirdIcon;

  private ToolbarPublicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontIconTextView backFI, @NonNull ConstraintLayout clToolbarParent,
      @NonNull FontIconTextView firstIcon, @NonNull IranSansMediumTextView headerTitle,
      @NonNull SearchBoxHeaderBinding inSearchHeader, @NonNull FontIconTextView searchIcon,
      @NonNull FontIconTextView secondIcon, @NonNull FontIconTextView thirdIcon) {
    this.rootView = rootView;
    this.backFI = backFI;
    this.clToolbarParent = clToolbarParent;
    this.firstIcon = firstIcon;
    this.headerTitle = headerTitle;
    this.inSearchHeader = inSearchHeader;
    this.searchIcon = searchIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPublicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPublicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView attaches the root when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.toolbar_public_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPublicNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump to the throw with id still holding the id of
    // the view that was not found.
    missingId: {
      id = R.id.backFI;
      FontIconTextView backFI = ViewBindings.findChildViewById(rootView, id);
      if (backFI == null) {
        break missingId;
      }

      // Taken from the root by a cast between the backFI and firstIcon checks, with no lookup, so
      // it is never the reported missing id. A root that is not a ConstraintLayout fails here with
      // a ClassCastException before firstIcon is checked.
      ConstraintLayout clToolbarParent = (ConstraintLayout) rootView;

      id = R.id.firstIcon;
      FontIconTextView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      IranSansMediumTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inSearchHeader;
      // Found as a plain View because this id belongs to the included layout's root. It is wrapped
      // by SearchBoxHeaderBinding.bind before searchIcon is looked up, so that call runs first.
      View inSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (inSearchHeader == null) {
        break missingId;
      }
      SearchBoxHeaderBinding binding_inSearchHeader = SearchBoxHeaderBinding.bind(inSearchHeader);

      id = R.id.searchIcon;
      FontIconTextView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      FontIconTextView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      FontIconTextView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so the new binding holds no null fields.
      return new ToolbarPublicNewBinding((ConstraintLayout) rootView, backFI, clToolbarParent,
          firstIcon, headerTitle, binding_inSearchHeader, searchIcon, secondIcon, thirdIcon);
    }
    // For example, if searchIcon is absent, id holds R.id.searchIcon and getResourceName expands
    // it into the full package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
