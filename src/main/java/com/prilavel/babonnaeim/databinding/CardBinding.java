/*
 * View binding for the card layout, a RelativeLayout root with image views, a checkbox, a progress
 * bar, a FrameLayout, a CardView and several custom text views. bind looks up fourteen children by
 * id, one after another, stopping at the first absent id and throwing with its resource name. The
 * root fills the fifteenth field itself, itemNewsRlRoot, so that field and getRoot return the same
 * view. The inflate overloads build R.layout.card and route through bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final CheckBoxCustom checkId;

  @NonNull
  public final IranSansLightTextView contextTv;

  @NonNull
  public final IranSansLightTextView dateTv;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final FrameLayout imageView1Fl;

  /**
   * Same object as rootView, because the root is taken directly instead of searched for among its
   * children.
   */
  @NonNull
  public final RelativeLayout itemNewsRlRoot;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final IranSansLightTextView likeTv;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final CardView myCard;

  @NonNull
  public final IranSansLightTextView title1Tv;

  @NonNull
  public final IranSansLightTextView title2Tv;

  @NonNull
  public final IranSansLightTextView visitorTv;

  /**
   * Private, so instances come only from bind, which passes every reference after checking it, and
   * a CardBinding never holds a null view.
   */
  private CardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardIcon,
      @NonNull CheckBoxCustom checkId, @NonNull IranSansLightTextView contextTv,
      @NonNull IranSansLightTextView dateTv, @NonNull ImageView imageNews,
      @NonNull FrameLayout imageView1Fl, @NonNull RelativeLayout itemNewsRlRoot,
      @NonNull ImageView ivMessageStatus, @NonNull ImageView ivShareBtn,
      @NonNull IranSansLightTextView likeTv, @NonNull ProgressBar loading1,
      @NonNull CardView myCard, @NonNull IranSansLightTextView title1Tv,
      @NonNull IranSansLightTextView title2Tv, @NonNull IranSansLightTextView visitorTv) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.checkId = checkId;
    this.contextTv = contextTv;
    this.dateTv = dateTv;
    this.imageNews = imageNews;
    this.imageView1Fl = imageView1Fl;
    this.itemNewsRlRoot = itemNewsRlRoot;
    this.ivMessageStatus = ivMessageStatus;
    this.ivShareBtn = ivShareBtn;
    this.likeTv = likeTv;
    this.loading1 = loading1;
    this.myCard = myCard;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.visitorTv = visitorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return with id still naming the failed lookup. For example, if
    // card_icon and check_id are found but context_tv is not, id holds R.id.context_tv at the
    // throw.
    missingId: {
      id = R.id.card_icon;
      // findChildViewById searches only below rootView, which is why the root itself is never
      // looked up this way.
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.check_id;
      CheckBoxCustom checkId = ViewBindings.findChildViewById(rootView, id);
      if (checkId == null) {
        break missingId;
      }

      id = R.id.context_tv;
      IranSansLightTextView contextTv = ViewBindings.findChildViewById(rootView, id);
      if (contextTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      IranSansLightTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.imageView1_fl;
      FrameLayout imageView1Fl = ViewBindings.findChildViewById(rootView, id);
      if (imageView1Fl == null) {
        break missingId;
      }

      // No lookup or null check is needed here: the root is cast directly, and a root of another
      // type throws ClassCastException.
      RelativeLayout itemNewsRlRoot = (RelativeLayout) rootView;

      id = R.id.ivMessageStatus;
      ImageView ivMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.ivShare_btn;
      ImageView ivShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBtn == null) {
        break missingId;
      }

      id = R.id.like_tv;
      IranSansLightTextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.loading1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.my_card;
      CardView myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }

      id = R.id.title1_tv;
      IranSansLightTextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      IranSansLightTextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.visitor_tv;
      IranSansLightTextView visitorTv = ViewBindings.findChildViewById(rootView, id);
      if (visitorTv == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as itemNewsRlRoot.
      return new CardBinding((RelativeLayout) rootView, cardIcon, checkId, contextTv, dateTv,
          imageNews, imageView1Fl, itemNewsRlRoot, ivMessageStatus, ivShareBtn, likeTv, loading1,
          myCard, title1Tv, title2Tv, visitorTv);
    }
    // Converts the failed id to its resource name for the exception message; the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a parent are not applied and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view only when attachToParent is true, which then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
