/*
 * Binds the views of R.layout.telralor_group_suggest to typed fields. The inflate overloads build
 * the view tree and pass its root to bind. Bind looks up each required child by id in a fixed
 * order and wraps the two included layouts, header and layoutLoginRequired, in their own bindings.
 * It then either builds an instance holding all of them or throws, naming the first id it could
 * not find. Instances keep no state beyond these view references.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customedittext.IranSansEditText;

/**
 * Typed handles to the views of R.layout.telralor_group_suggest. Every field is required: bind either
 * fills all of them or throws, so none is ever null once an instance exists.
 */
public final class TelralorGroupSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarPublicBinding header;

  @NonNull
  public final IranSansEditText telralorSuggestEdittext;

  @NonNull
  public final IranSansEditText telralorSuggestEtCount;

  @NonNull
  public final RecyclerView telralorSuggestList;

  @NonNull
  public final ImageView telralorSuggestSendIcon;

  @NonNull
  public final LinearLayout telralorSuggestSendLinear;

  @NonNull
  public final SwipeRefreshLayout telralorSuggestSwipeRefreshLayout;

  /**
   * Also a nested binding, built by LayoutRequiredLoginBinding.bind from the view with id
   * layoutLoginRequired.
   */
  @NonNull
  public final LayoutRequiredLoginBinding layoutLoginRequired;

  @NonNull
  public final LinearLayout ll;

  private TelralorGroupSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarPublicBinding header, @NonNull IranSansEditText telralorSuggestEdittext,
      @NonNull IranSansEditText telralorSuggestEtCount, @NonNull RecyclerView telralorSuggestList,
      @NonNull ImageView telralorSuggestSendIcon, @NonNull LinearLayout telralorSuggestSendLinear,
      @NonNull SwipeRefreshLayout telralorSuggestSwipeRefreshLayout,
      @NonNull LayoutRequiredLoginBinding layoutLoginRequired,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.header = header;
    this.telralorSuggestEdittext = telralorSuggestEdittext;
    this.telralorSuggestEtCount = telralorSuggestEtCount;
    this.telralorSuggestList = telralorSuggestList;
    this.telralorSuggestSendIcon = telralorSuggestSendIcon;
    this.telralorSuggestSendLinear = telralorSuggestSendLinear;
    this.telralorSuggestSwipeRefreshLayout = telralorSuggestSwipeRefreshLayout;
    this.layoutLoginRequired = layoutLoginRequired;
    this.ll = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelralorGroupSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelralorGroupSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters for the
    // new root. The explicit addView below does any attaching, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.telralor_group_suggest, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelralorGroupSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      // The header is fetched as a plain View because the nested binding's bind needs the included
      // root, not a typed widget.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If ToolbarPublicBinding.bind throws, that exception leaves this method as it is, without
      // the missing-id message built at the end.
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      id = R.id.telralor_suggest_edittext;
      // The lookup is generic, so a view with this id but a different class fails the implicit
      // cast on assignment with ClassCastException, not with the missing-view exception.
      IranSansEditText telralorSuggestEdittext = ViewBindings.findChildViewById(rootView, id);
      if (telralorSuggestEdittext == null) {
        break missingId;
      }

      id = R.id.telralor_suggest_et_count;
      IranSansEditText telralorSuggestEtCount = ViewBindings.findChildViewById(rootView, id);
      if (telralorSuggestEtCount == null) {
        break missingId;
      }

      id = R.id.telralor_suggest_list;
      RecyclerView telralorSuggestList = ViewBindings.findChildViewById(rootView, id);
      if (telralorSuggestList == null) {
        break missingId;
      }

      id = R.id.telralor_suggest_send_icon;
      ImageView telralorSuggestSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (telralorSuggestSendIcon == null) {
        break missingId;
      }

      id = R.id.telralor_suggest_send_linear;
      LinearLayout telralorSuggestSendLinear = ViewBindings.findChildViewById(rootView, id);
      if (telralorSuggestSendLinear == null) {
        break missingId;
      }

      id = R.id.telralor_suggest_swipe_refresh_layout;
      SwipeRefreshLayout telralorSuggestSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (telralorSuggestSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layoutLoginRequired;
      View layoutLoginRequired = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginRequired == null) {
        break missingId;
      }
      LayoutRequiredLoginBinding binding_layoutLoginRequired = LayoutRequiredLoginBinding.bind(layoutLoginRequired);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a root of another type fails with
      // ClassCastException only after all nine children were found.
      return new TelralorGroupSuggestBinding((RelativeLayout) rootView, binding_header,
          telralorSuggestEdittext, telralorSuggestEtCount, telralorSuggestList, telralorSuggestSendIcon,
          telralorSuggestSendLinear, telralorSuggestSwipeRefreshLayout, binding_layoutLoginRequired,
          ll);
    }
    // Example: if telralor_suggest_list and ll are both absent, the block is left at the list
    // check, id still holds R.id.telralor_suggest_list, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
