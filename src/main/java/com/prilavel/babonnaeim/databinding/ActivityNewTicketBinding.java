/*
 * Gives typed access to the views of the new-ticket screen. Callers either get an instance from
 * inflate, which builds the layout and hands its root to bind, or call bind directly on an
 * existing root. bind looks up each view by id in a fixed order and either returns a populated
 * binding or throws, naming the first id it could not find. Two fields are themselves bindings,
 * built by passing the included layouts' root views to their own bind methods, so a view missing
 * inside those includes makes the nested bind throw. All fields are final and set once by the
 * private constructor.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilavel.babonnaeim.R;

/**
 * Binds activity_new_ticket, a ConstraintLayout root with 14 required descendant views.
 */
public final class ActivityNewTicketBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the same object getRoot returns; if the
   * layout root has another type, bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etSubject;

  @NonNull
  public final TextInputEditText etTicketType;

  /**
   * A binding over the included file-picker layout rather than a plain view; the views inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutSelectFileTicketBinding includeSelectFileRoot;

  @NonNull
  public final ProgressBar pbSubmit;

  @NonNull
  public final NestedScrollView svNewTicket;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextInputLayout tilTicketType;

  /**
   * A binding over the included toolbar layout, built the same way as includeSelectFileRoot.
   */
  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  /**
   * Private, so every instance passes through bind and holds no null view. The argument order in
   * bind must match this parameter list, because several neighbouring parameters share a type and
   * a swapped pair would compile and assign the wrong views.
   */
  private ActivityNewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etMessage,
      @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhoneNumber,
      @NonNull TextInputEditText etSubject,
      @NonNull TextInputEditText etTicketType,
      @NonNull LayoutSelectFileTicketBinding includeSelectFileRoot,
      @NonNull ProgressBar pbSubmit,
      @NonNull NestedScrollView svNewTicket,
      @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilSubject,
      @NonNull TextInputLayout tilTicketType,
      @NonNull ToolbarPublicNewBinding toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSubject = etSubject;
    this.etTicketType = etTicketType;
    this.includeSelectFileRoot = includeSelectFileRoot;
    this.pbSubmit = pbSubmit;
    this.svNewTicket = svNewTicket;
    this.tilMessage = tilMessage;
    this.tilName = tilName;
    this.tilSubject = tilSubject;
    this.tilTicketType = tilTicketType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attachToParent false, so it builds layout params from parent and
   * still returns the layout's own root, which bind needs. The root is then attached here with
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into the shared local before searching, so a break out of the
   * labeled block leaves id holding the view that was not found. The lookups run top to bottom: if
   * both btn_submit and et_name are missing, only btn_submit is reported.
   */
  @NonNull
  public static ActivityNewTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_message;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_subject;
      TextInputEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.et_ticket_type;
      TextInputEditText etTicketType = ViewBindings.findChildViewById(rootView, id);
      if (etTicketType == null) {
        break missingId;
      }

      // Here findChildViewById returns the root of the include. LayoutSelectFileTicketBinding.bind
      // then resolves the views inside it and throws its own error if any are missing, before the
      // lookups that follow are tried.
      id = R.id.include_select_file_root;
      View includeSelectFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectFileRoot == null) {
        break missingId;
      }
      LayoutSelectFileTicketBinding binding_includeSelectFileRoot = LayoutSelectFileTicketBinding.bind(includeSelectFileRoot);

      id = R.id.pb_submit;
      ProgressBar pbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pbSubmit == null) {
        break missingId;
      }

      id = R.id.sv_new_ticket;
      NestedScrollView svNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (svNewTicket == null) {
        break missingId;
      }

      id = R.id.til_message;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_subject;
      TextInputLayout tilSubject = ViewBindings.findChildViewById(rootView, id);
      if (tilSubject == null) {
        break missingId;
      }

      id = R.id.til_ticket_type;
      TextInputLayout tilTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tilTicketType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      return new ActivityNewTicketBinding((ConstraintLayout) rootView, btnSubmit, etMessage, etName, etPhoneNumber, etSubject, etTicketType, binding_includeSelectFileRoot, pbSubmit, svNewTicket, tilMessage, tilName, tilSubject, tilTicketType, binding_toolbar);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
