/*
 * Gives typed access to the views of the personal-information screen. inflate builds the layout
 * and passes its root to bind. bind resolves sixteen required views in a fixed order, wrapping the
 * included toolbar in its own binding. It either returns a complete binding or throws an exception
 * naming the first id it could not find. The private constructor takes its arguments in that same
 * lookup order.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;

/**
 * Holds the views of fragment_personal_info. Every field is set once by bind and is never null.
 */
public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the object getRoot returns; a root of a
   * different type makes that cast in bind throw.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout clContainerOtherInformation;

  @NonNull
  public final LinearLayout clgPersonalInfoContent;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtEducation;

  @NonNull
  public final TextInputEditText edtGenderSection;

  @NonNull
  public final TextInputEditText edtNameAndUsername;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtState;

  @NonNull
  public final TextInputEditText etBirthDate;

  /**
   * Typed as the base module's FontIconTextView. A view of another class under this id makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final FontIconTextView ftvCollapseOtherInformation;

  @NonNull
  public final LinearLayout llNoInternetConnection;

  @NonNull
  public final TextInputLayout tilNameAndLastName;

  @NonNull
  public final TextInputLayout tilState;

  /**
   * A nested binding of the included toolbar, built by passing the include's root to
   * ToolbarPublicNewBinding.bind.
   */
  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  /**
   * The argument order in bind must follow this parameter list exactly. Seven parameters are
   * TextInputEditText and two are MaterialButton, so a swapped pair would compile and silently
   * bind the wrong view.
   */
  private FragmentPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull ToolbarPublicNewBinding toolbar, @NonNull LinearLayout clgPersonalInfoContent, @NonNull TextInputLayout tilNameAndLastName, @NonNull TextInputEditText edtNameAndUsername, @NonNull TextInputEditText edtPhoneNumber, @NonNull TextInputLayout tilState, @NonNull TextInputEditText edtState, @NonNull TextInputEditText edtCity, @NonNull FontIconTextView ftvCollapseOtherInformation, @NonNull LinearLayout clContainerOtherInformation, @NonNull TextInputEditText edtGenderSection, @NonNull TextInputEditText etBirthDate, @NonNull TextInputEditText edtEducation, @NonNull MaterialButton btnSubmit, @NonNull LinearLayout llNoInternetConnection, @NonNull MaterialButton btnRetry) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clgPersonalInfoContent = clgPersonalInfoContent;
    this.tilNameAndLastName = tilNameAndLastName;
    this.edtNameAndUsername = edtNameAndUsername;
    this.edtPhoneNumber = edtPhoneNumber;
    this.tilState = tilState;
    this.edtState = edtState;
    this.edtCity = edtCity;
    this.ftvCollapseOtherInformation = ftvCollapseOtherInformation;
    this.clContainerOtherInformation = clContainerOtherInformation;
    this.edtGenderSection = edtGenderSection;
    this.etBirthDate = etBirthDate;
    this.edtEducation = edtEducation;
    this.btnSubmit = btnSubmit;
    this.llNoInternetConnection = llNoInternetConnection;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to the inflater only to build layout params. Attachment happens afterwards
   * through addView, only when attachToParent is true, and then requires a non-null parent.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Written before each lookup and read only after the labeled block, so on failure it names the
    // first missing view. For example, if both edtCity and btnRetry are absent, the message
    // reports edtCity.
    int id;
    missingId: {
      // The toolbar is resolved first. If the include exists but lacks an inner view,
      // ToolbarPublicNewBinding.bind throws before any other view of this layout is checked.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.clgPersonalInfoContent;
      LinearLayout clgPersonalInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (clgPersonalInfoContent == null) {
        break missingId;
      }

      id = R.id.tilNameAndLastName;
      TextInputLayout tilNameAndLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilNameAndLastName == null) {
        break missingId;
      }

      id = R.id.edtNameAndUsername;
      TextInputEditText edtNameAndUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtNameAndUsername == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.edtState;
      TextInputEditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edtCity;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.ftvCollapseOtherInformation;
      FontIconTextView ftvCollapseOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (ftvCollapseOtherInformation == null) {
        break missingId;
      }

      id = R.id.clContainerOtherInformation;
      LinearLayout clContainerOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (clContainerOtherInformation == null) {
        break missingId;
      }

      id = R.id.edtGenderSection;
      TextInputEditText edtGenderSection = ViewBindings.findChildViewById(rootView, id);
      if (edtGenderSection == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      TextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.edtEducation;
      TextInputEditText edtEducation = ViewBindings.findChildViewById(rootView, id);
      if (edtEducation == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The no-connection panel and its retry button are required like every other view here, so
      // the layout must contain them whether or not they are shown.
      id = R.id.llNoInternetConnection;
      LinearLayout llNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast on this line is the last
      // point where bind can still fail.
      return new FragmentPersonalInfoBinding((LinearLayout) rootView, binding_toolbar, clgPersonalInfoContent, tilNameAndLastName, edtNameAndUsername, edtPhoneNumber, tilState, edtState, edtCity, ftvCollapseOtherInformation, clContainerOtherInformation, edtGenderSection, etBirthDate, edtEducation, btnSubmit, llNoInternetConnection, btnRetry);
    }
    // getResourceName gives the full resource name of the missing id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
