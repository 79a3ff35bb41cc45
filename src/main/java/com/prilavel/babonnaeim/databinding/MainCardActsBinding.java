/*
 * Gives typed access to the views of the main_card_acts layout, whose root is a RelativeLayout.
 * The inflate overloads create the tree and pass it to bind. bind looks up seventeen children by
 * id, one after another, and aborts with an exception naming the first absent one. Otherwise it
 * passes them all, with the root, to the private constructor. No public field refers to the root
 * itself; rootView is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.IranSansLightButton;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Built only through bind, so every public field holds a view that existed in the tree at bind
 * time; the fields are final and never reassigned.
 */
public final class MainCardActsBinding implements ViewBinding {
  /**
   * The RelativeLayout root, exposed only via getRoot; none of the public fields point to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainCardActsIvMaxMize;

  @NonNull
  public final ImageView mainCardActsIvMinMiz;

  @NonNull
  public final ImageView mainCardActsIvOghat;

  @NonNull
  public final ImageView mainCardActsIvShare;

  @NonNull
  public final ImageView mainCardActsIvZekr;

  @NonNull
  public final LinearLayout mainCardActsLlBg;

  /**
   * Found as a child by id like the others, so this is a different view from rootView.
   */
  @NonNull
  public final LinearLayout mainCardActsLlRoot;

  @NonNull
  public final LinearLayout mainCardActsLlShowAct;

  @NonNull
  public final RelativeLayout mainCardActsRlBgHeader;

  @NonNull
  public final IranSansLightTextView mainCardActsTvDate;

  @NonNull
  public final IranSansLightTextView mainCardActsTvShowAlert;

  @NonNull
  public final IranSansLightTextView mainCardActsTvShowEvent;

  @NonNull
  public final IranSansLightTextView mainCardActsTvZekr;

  @NonNull
  public final LinearLayout mainCardAmalLinearTopIcon;

  @NonNull
  public final IranSansLightButton mainCradAmalBtnMore;

  @NonNull
  public final IranSansLightTextView mainCradAmalTvFirstAct;

  @NonNull
  public final IranSansLightTextView mainCradAmalTvSecondAct;

  /**
   * Private, so the only way to get an instance is through bind's checks; it just stores the
   * references it is given.
   */
  private MainCardActsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainCardActsIvMaxMize, @NonNull ImageView mainCardActsIvMinMiz,
      @NonNull ImageView mainCardActsIvOghat, @NonNull ImageView mainCardActsIvShare,
      @NonNull ImageView mainCardActsIvZekr, @NonNull LinearLayout mainCardActsLlBg,
      @NonNull LinearLayout mainCardActsLlRoot, @NonNull LinearLayout mainCardActsLlShowAct,
      @NonNull RelativeLayout mainCardActsRlBgHeader,
      @NonNull IranSansLightTextView mainCardActsTvDate,
      @NonNull IranSansLightTextView mainCardActsTvShowAlert,
      @NonNull IranSansLightTextView mainCardActsTvShowEvent,
      @NonNull IranSansLightTextView mainCardActsTvZekr,
      @NonNull LinearLayout mainCardAmalLinearTopIcon,
      @NonNull IranSansLightButton mainCradAmalBtnMore,
      @NonNull IranSansLightTextView mainCradAmalTvFirstAct,
      @NonNull IranSansLightTextView mainCradAmalTvSecondAct) {
    this.rootView = rootView;
    this.mainCardActsIvMaxMize = mainCardActsIvMaxMize;
    this.mainCardActsIvMinMiz = mainCardActsIvMinMiz;
    this.mainCardActsIvOghat = mainCardActsIvOghat;
    this.mainCardActsIvShare = mainCardActsIvShare;
    this.mainCardActsIvZekr = mainCardActsIvZekr;
    this.mainCardActsLlBg = mainCardActsLlBg;
    this.mainCardActsLlRoot = mainCardActsLlRoot;
    this.mainCardActsLlShowAct = mainCardActsLlShowAct;
    this.mainCardActsRlBgHeader = mainCardActsRlBgHeader;
    this.mainCardActsTvDate = mainCardActsTvDate;
    this.mainCardActsTvShowAlert = mainCardActsTvShowAlert;
    this.mainCardActsTvShowEvent = mainCardActsTvShowEvent;
    this.mainCardActsTvZekr = mainCardActsTvZekr;
    this.mainCardAmalLinearTopIcon = mainCardAmalLinearTopIcon;
    this.mainCradAmalBtnMore = mainCradAmalBtnMore;
    this.mainCradAmalTvFirstAct = mainCradAmalTvFirstAct;
    this.mainCradAmalTvSecondAct = mainCradAmalTvSecondAct;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static MainCardActsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only for generating layout parameters, since the attach flag
   * given to the inflater is always false. When attachToParent is true, the root is added with
   * addView afterwards, which needs a non-null parent. The result then goes through bind, so
   * inflating a layout that lacks a required id also throws.
   */
  @NonNull
  public static MainCardActsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_card_acts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the seventeen lookups searches beneath rootView, and only the first failure is named,
   * so the order of the steps decides which id is reported when several are missing. If no view is
   * missing, rootView must be a RelativeLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static MainCardActsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before the lookup lets the code after the block know which view failed. If,
      // say, only main_card_acts_tv_date is absent, the first nine checks pass, id is left at
      // R.id.main_card_acts_tv_date, and the break skips the rest.
      id = R.id.main_card_acts_iv_max_mize;
      ImageView mainCardActsIvMaxMize = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsIvMaxMize == null) {
        break missingId;
      }

      id = R.id.main_card_acts_iv_min_miz;
      ImageView mainCardActsIvMinMiz = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsIvMinMiz == null) {
        break missingId;
      }

      id = R.id.main_card_acts_iv_oghat;
      ImageView mainCardActsIvOghat = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsIvOghat == null) {
        break missingId;
      }

      id = R.id.main_card_acts_iv_share;
      ImageView mainCardActsIvShare = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsIvShare == null) {
        break missingId;
      }

      id = R.id.main_card_acts_iv_zekr;
      ImageView mainCardActsIvZekr = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsIvZekr == null) {
        break missingId;
      }

      id = R.id.main_card_acts_ll_bg;
      LinearLayout mainCardActsLlBg = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsLlBg == null) {
        break missingId;
      }

      id = R.id.main_card_acts_ll_root;
      LinearLayout mainCardActsLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsLlRoot == null) {
        break missingId;
      }

      id = R.id.main_card_acts_ll_show_act;
      LinearLayout mainCardActsLlShowAct = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsLlShowAct == null) {
        break missingId;
      }

      id = R.id.main_card_acts_rl_bg_header;
      RelativeLayout mainCardActsRlBgHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsRlBgHeader == null) {
        break missingId;
      }

      id = R.id.main_card_acts_tv_date;
      IranSansLightTextView mainCardActsTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsTvDate == null) {
        break missingId;
      }

      id = R.id.main_card_acts_tv_show_alert;
      IranSansLightTextView mainCardActsTvShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsTvShowAlert == null) {
        break missingId;
      }

      id = R.id.main_card_acts_tv_show_event;
      IranSansLightTextView mainCardActsTvShowEvent = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsTvShowEvent == null) {
        break missingId;
      }

      id = R.id.main_card_acts_tv_zekr;
      IranSansLightTextView mainCardActsTvZekr = ViewBindings.findChildViewById(rootView, id);
      if (mainCardActsTvZekr == null) {
        break missingId;
      }

      id = R.id.main_card_amal_linear_top_icon;
      LinearLayout mainCardAmalLinearTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainCardAmalLinearTopIcon == null) {
        break missingId;
      }

      id = R.id.main_crad_amal_btn_more;
      IranSansLightButton mainCradAmalBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (mainCradAmalBtnMore == null) {
        break missingId;
      }

      id = R.id.main_crad_amal_tv_first_act;
      IranSansLightTextView mainCradAmalTvFirstAct = ViewBindings.findChildViewById(rootView, id);
      if (mainCradAmalTvFirstAct == null) {
        break missingId;
      }

      id = R.id.main_crad_amal_tv_second_act;
      IranSansLightTextView mainCradAmalTvSecondAct = ViewBindings.findChildViewById(rootView, id);
      if (mainCradAmalTvSecondAct == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new MainCardActsBinding((RelativeLayout) rootView, mainCardActsIvMaxMize,
          mainCardActsIvMinMiz, mainCardActsIvOghat, mainCardActsIvShare, mainCardActsIvZekr,
          mainCardActsLlBg, mainCardActsLlRoot, mainCardActsLlShowAct, mainCardActsRlBgHeader,
          mainCardActsTvDate, mainCardActsTvShowAlert, mainCardActsTvShowEvent, mainCardActsTvZekr,
          mainCardAmalLinearTopIcon, mainCradAmalBtnMore, mainCradAmalTvFirstAct,
          mainCradAmalTvSecondAct);
    }
    // Runs only after a break, with id holding the first failed lookup; its resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
