/*
 * Holds the view tree inflated from R.layout.fragment_ticket_chat and exposes its required
 * children as final fields, so callers never repeat id lookups. Both inflate overloads end in
 * bind, which checks each id in a fixed order and either returns a filled instance or throws on
 * the first absent view. Three fields are bindings of included sub-layouts, so their own checks
 * run inside this bind as well.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonRegular;
import com.prilavel.base.customview.customedittext.IranSansRegularEditText;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Auto-generated binding for the "fragment_ticket_chat" layout.
 */
public final class FragmentIxvoViaBinding implements ViewBinding {
  /**
   * Root of the tree, private and reached through getRoot; bind casts the given view to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonRegular btnAddAttachment;

  @NonNull
  public final MaterialButtonRegular btnSendNewOpinion;

  @NonNull
  public final IranSansRegularEditText edtOpinion;

  /**
   * Not a view but the binding of an included layout; its inner views are reached through it, and
   * its root through endOfChat.getRoot().
   */
  @NonNull
  public final EndOfChatItemLayoutBinding endOfChat;

  @NonNull
  public final FileContainerItemLayoutBinding fileAttachmentContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references by id, so one call can show or hide several views.
   */
  @NonNull
  public final Group opinionTextBox;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final ToolbarPublicNewBinding toolbar;

  @NonNull
  public final IranSansLightTextView tvErrorMessage;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private FragmentIxvoViaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonRegular btnAddAttachment,
      @NonNull MaterialButtonRegular btnSendNewOpinion, @NonNull IranSansRegularEditText edtOpinion,
      @NonNull EndOfChatItemLayoutBinding endOfChat,
      @NonNull FileContainerItemLayoutBinding fileAttachmentContainer,
      @NonNull Group opinionTextBox, @NonNull RecyclerView rvChatList,
      @NonNull ToolbarPublicNewBinding toolbar, @NonNull IranSansLightTextView tvErrorMessage,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAddAttachment = btnAddAttachment;
    this.btnSendNewOpinion = btnSendNewOpinion;
    this.edtOpinion = edtOpinion;
    this.endOfChat = endOfChat;
    this.fileAttachmentContainer = fileAttachmentContainer;
    this.opinionTextBox = opinionTextBox;
    this.rvChatList = rvChatList;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxvoViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the
    // three-argument form is the one to use when a ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxvoViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs, while passing parent still gives the root matching layout params.
    // Attaching is then done by hand; with attachToParent true, parent is used directly, so it
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_ticket_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxvoViaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched, so
    // the code after the block knows which view was absent.
    missingId: {
      id = R.id.btnAddAttachment;
      MaterialButtonRegular btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.btnSendNewOpinion;
      MaterialButtonRegular btnSendNewOpinion = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNewOpinion == null) {
        break missingId;
      }

      id = R.id.edtOpinion;
      IranSansRegularEditText edtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (edtOpinion == null) {
        break missingId;
      }

      // For an included layout the lookup yields its root as a plain View, and the nested bind
      // then checks that sub-layout's own children, throwing from there if one is absent.
      id = R.id.endOfChat;
      View endOfChat = ViewBindings.findChildViewById(rootView, id);
      if (endOfChat == null) {
        break missingId;
      }
      EndOfChatItemLayoutBinding binding_endOfChat = EndOfChatItemLayoutBinding.bind(endOfChat);

      id = R.id.fileAttachmentContainer;
      View fileAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachmentContainer == null) {
        break missingId;
      }
      FileContainerItemLayoutBinding binding_fileAttachmentContainer = FileContainerItemLayoutBinding.bind(fileAttachmentContainer);

      id = R.id.opinionTextBox;
      Group opinionTextBox = ViewBindings.findChildViewById(rootView, id);
      if (opinionTextBox == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.tvErrorMessage;
      IranSansLightTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentIxvoViaBinding((ConstraintLayout) rootView, btnAddAttachment,
          btnSendNewOpinion, edtOpinion, binding_endOfChat, binding_fileAttachmentContainer,
          opinionTextBox, rvChatList, binding_toolbar, tvErrorMessage, vLine);
    }
    // getResourceName turns the int id into "package:id/name" form; for example, if only
    // edtOpinion were absent, the two button checks pass, id is R.id.edtOpinion, and the message
    // ends in ":id/edtOpinion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
