/*
 * Binds the views of R.layout.telralor_group_suggest_item, a layout rooted at a CardView, to typed
 * fields. Inflate builds the tree and passes its root to bind. Bind looks up eleven children by
 * id, in the same order as the fields are declared, and either returns an instance holding all of
 * them or throws, naming the first id that is missing. There are no nested bindings here, so every
 * field is a direct view reference. Instances keep nothing beyond those references.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Typed handles to the views of R.layout.telralor_group_suggest_item, whose root is a CardView. All
 * fields are non-null once bind returns, because any absent view makes bind throw instead.
 */
public final class TelralorGroupSuggestItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IranSansLightTextView statusServer;

  @NonNull
  public final ImageView suggestIvLike;

  @NonNull
  public final ImageView suggestTelralorIvFave;

  @NonNull
  public final ImageView suggestTelralorIvShare;

  @NonNull
  public final IranSansLightTextView suggestTelralorTvDate;

  @NonNull
  public final IranSansLightTextView suggestTelralorTvLikeNum;

  @NonNull
  public final IranSansLightTextView suggestTelralorTvReadpagesNum;

  @NonNull
  public final IranSansLightTextView suggestTelralorTvTitle;

  @NonNull
  public final IranSansLightTextView suggestTelralorTvUsername;

  @NonNull
  public final LinearLayout suggestLikeLinear;

  @NonNull
  public final IranSansLightTextView suggestTvPartnersNum;

  private TelralorGroupSuggestItemBinding(@NonNull CardView rootView,
      @NonNull IranSansLightTextView statusServer, @NonNull ImageView suggestIvLike,
      @NonNull ImageView suggestTelralorIvFave, @NonNull ImageView suggestTelralorIvShare,
      @NonNull IranSansLightTextView suggestTelralorTvDate,
      @NonNull IranSansLightTextView suggestTelralorTvLikeNum,
      @NonNull IranSansLightTextView suggestTelralorTvReadpagesNum,
      @NonNull IranSansLightTextView suggestTelralorTvTitle,
      @NonNull IranSansLightTextView suggestTelralorTvUsername,
      @NonNull LinearLayout suggestLikeLinear, @NonNull IranSansLightTextView suggestTvPartnersNum) {
    // Stores the references as given. Bind has already checked each one against null, so the
    // @NonNull annotations hold for every instance.
    this.rootView = rootView;
    this.statusServer = statusServer;
    this.suggestIvLike = suggestIvLike;
    this.suggestTelralorIvFave = suggestTelralorIvFave;
    this.suggestTelralorIvShare = suggestTelralorIvShare;
    this.suggestTelralorTvDate = suggestTelralorTvDate;
    this.suggestTelralorTvLikeNum = suggestTelralorTvLikeNum;
    this.suggestTelralorTvReadpagesNum = suggestTelralorTvReadpagesNum;
    this.suggestTelralorTvTitle = suggestTelralorTvTitle;
    this.suggestTelralorTvUsername = suggestTelralorTvUsername;
    this.suggestLikeLinear = suggestLikeLinear;
    this.suggestTvPartnersNum = suggestTvPartnersNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelralorGroupSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout parameters for the root
    // from. The root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelralorGroupSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When the caller asks to attach, addView below does it after
    // inflation, and bind works on the same root in both cases.
    View root = inflater.inflate(R.layout.telralor_group_suggest_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelralorGroupSuggestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.status_server;
      // Generic lookup: a view carrying this id but not an IranSansLightTextView passes the null
      // check and then fails the implicit cast with ClassCastException.
      IranSansLightTextView statusServer = ViewBindings.findChildViewById(rootView, id);
      if (statusServer == null) {
        break missingId;
      }

      id = R.id.suggest_iv_like;
      ImageView suggestIvLike = ViewBindings.findChildViewById(rootView, id);
      if (suggestIvLike == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_iv_fave;
      ImageView suggestTelralorIvFave = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorIvFave == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_iv_share;
      ImageView suggestTelralorIvShare = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorIvShare == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_tv_date;
      IranSansLightTextView suggestTelralorTvDate = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorTvDate == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_tv_like_num;
      IranSansLightTextView suggestTelralorTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorTvLikeNum == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_tv_readpages_num;
      IranSansLightTextView suggestTelralorTvReadpagesNum = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorTvReadpagesNum == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_tv_title;
      IranSansLightTextView suggestTelralorTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorTvTitle == null) {
        break missingId;
      }

      id = R.id.suggest_telralor_tv_username;
      IranSansLightTextView suggestTelralorTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (suggestTelralorTvUsername == null) {
        break missingId;
      }

      id = R.id.suggest_like_linear;
      LinearLayout suggestLikeLinear = ViewBindings.findChildViewById(rootView, id);
      if (suggestLikeLinear == null) {
        break missingId;
      }

      id = R.id.suggest_tv_partners_num;
      IranSansLightTextView suggestTvPartnersNum = ViewBindings.findChildViewById(rootView, id);
      if (suggestTvPartnersNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. With seven text views of
      // one type, swapping two of them still compiles but binds each field to the wrong view.
      return new TelralorGroupSuggestItemBinding((CardView) rootView, statusServer, suggestIvLike,
          suggestTelralorIvFave, suggestTelralorIvShare, suggestTelralorTvDate, suggestTelralorTvLikeNum,
          suggestTelralorTvReadpagesNum, suggestTelralorTvTitle, suggestTelralorTvUsername, suggestLikeLinear,
          suggestTvPartnersNum);
    }
    // Example: status_server is checked first, so whenever it is absent the message names
    // status_server, regardless of which other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
