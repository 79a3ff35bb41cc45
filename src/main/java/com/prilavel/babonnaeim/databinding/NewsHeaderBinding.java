/*
 * Binds the news_header layout to typed fields for its header controls, using the same
 * inflate-then-bind flow: inflate builds the tree and passes the root to bind. bind finds each
 * required child by id and throws on the first one absent. Two fields differ from a plain lookup:
 * the root itself is reused as the header field, and the inHeader child is wrapped through
 * Header2Binding.bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;

public final class NewsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontIconTextView LikeFi;

  /**
   * Not a separate child: bind stores the root RelativeLayout here, so header and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FontIconTextView headerActionNavigationBack;

  /**
   * A Header2Binding built from the child with id inHeader, rather than the View itself.
   */
  @NonNull
  public final Header2Binding inHeader;

  @NonNull
  public final FontIconTextView ivNewsUpdate;

  @NonNull
  public final FontIconTextView ivSave;

  @NonNull
  public final FontIconTextView ivSetting;

  @NonNull
  public final FontIconTextView ivShare;

  @NonNull
  public final LinearLayout likeLL;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvLike;

  private NewsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull FontIconTextView LikeFi,
      @NonNull RelativeLayout header, @NonNull FontIconTextView headerActionNavigationBack,
      @NonNull Header2Binding inHeader, @NonNull FontIconTextView ivNewsUpdate,
      @NonNull FontIconTextView ivSave, @NonNull FontIconTextView ivSetting,
      @NonNull FontIconTextView ivShare, @NonNull LinearLayout likeLL,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.LikeFi = LikeFi;
    this.header = header;
    this.headerActionNavigationBack = headerActionNavigationBack;
    this.inHeader = inHeader;
    this.ivNewsUpdate = ivNewsUpdate;
    this.ivSave = ivSave;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.likeLL = likeLL;
    this.rlHeader = rlHeader;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching happens next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.LikeFi;
      FontIconTextView LikeFi = ViewBindings.findChildViewById(rootView, id);
      if (LikeFi == null) {
        break missingId;
      }

      // The root doubles as the header field. If rootView is not a RelativeLayout, this cast
      // throws ClassCastException right after the LikeFi lookup, before any other child is
      // checked.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.header_action_navigation_back;
      FontIconTextView headerActionNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (headerActionNavigationBack == null) {
        break missingId;
      }

      id = R.id.inHeader;
      View inHeader = ViewBindings.findChildViewById(rootView, id);
      if (inHeader == null) {
        break missingId;
      }
      // Only the found View was null-checked. It is passed to Header2Binding.bind, and the
      // resulting binding, not the View, goes to the constructor.
      Header2Binding binding_inHeader = Header2Binding.bind(inHeader);

      id = R.id.ivNewsUpdate;
      FontIconTextView ivNewsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsUpdate == null) {
        break missingId;
      }

      id = R.id.ivSave;
      FontIconTextView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      FontIconTextView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivShare;
      FontIconTextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.likeLL;
      LinearLayout likeLL = ViewBindings.findChildViewById(rootView, id);
      if (likeLL == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      return new NewsHeaderBinding((RelativeLayout) rootView, LikeFi, header,
          headerActionNavigationBack, binding_inHeader, ivNewsUpdate, ivSave, ivSetting, ivShare,
          likeLL, rlHeader, tvLike);
    }
    // Reached only after a break, with id still holding the lookup that failed. For example, it
    // holds R.id.ivSave when the first four lookups succeed and ivSave is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
