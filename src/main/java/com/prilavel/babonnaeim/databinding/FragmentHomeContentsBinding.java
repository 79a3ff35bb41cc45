/*
 * Holds direct references to the views of the home contents layout, so callers read fields instead
 * of searching the view tree. Either inflate overload creates R.layout.fragment_home_contents and
 * passes the result to bind. bind looks up 32 children by id in a fixed order, wraps the three
 * included sub-layouts in their own binding classes, and hands everything to the private
 * constructor. The first id that cannot be found stops the lookups and is reported by its resource
 * name in a NullPointerException. As a result, an instance is only built when every looked-up view
 * was found, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;
import com.prilavel.general.util.imageSlider.ImageSlider;

public final class FragmentHomeContentsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is the only private field and is exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBelowZekrRoot;

  @NonNull
  public final MaterialCardView cvBannersRoot;

  /**
   * Each of the four favorite slots has a card, an action icon, an icon and a text. They are found
   * under ids favorite_item1 through favorite_item4, plus the suffixes _action_icon, _icon and
   * _text.
   */
  @NonNull
  public final MaterialCardView favoriteItem1;

  @NonNull
  public final FontIconTextView favoriteItem1ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem1Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem1Text;

  @NonNull
  public final MaterialCardView favoriteItem2;

  @NonNull
  public final FontIconTextView favoriteItem2ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem2Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem2Text;

  @NonNull
  public final MaterialCardView favoriteItem3;

  @NonNull
  public final FontIconTextView favoriteItem3ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem3Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem3Text;

  @NonNull
  public final MaterialCardView favoriteItem4;

  @NonNull
  public final FontIconTextView favoriteItem4ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem4Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem4Text;

  @NonNull
  public final ConstraintLayout favoriteLayout;

  /**
   * This is a binding object rather than a view. bind finds the include's root view and passes it
   * to LayoutLastSeenBinding.bind, so the views inside the include are reached through this field.
   */
  @NonNull
  public final LayoutLastSeenBinding includeLastSeen;

  /**
   * Like includeLastSeen, this is built by handing the found include view to the nested binding
   * class's own bind.
   */
  @NonNull
  public final LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding includeZekrAndDownloadContents;

  @NonNull
  public final AppCompatImageView ivDefaultSliderImage;

  @NonNull
  public final RelativeLayout llShowActions;

  @NonNull
  public final RelativeLayout llShowPilgrimages;

  @NonNull
  public final RelativeLayout llShowPrayer;

  @NonNull
  public final LinearLayout llTafsirTarjome;

  @NonNull
  public final ProgressBar pbBanner;

  @NonNull
  public final ImageSlider svBanners;

  /**
   * Wraps the included toolbar view in HomeToolbarLayoutBinding, so its inner views are reached
   * through this field and not through this class.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbar;

  @NonNull
  public final IranSansRegularTextView tvAdyie;

  @NonNull
  public final IranSansRegularTextView tvAmmal;

  @NonNull
  public final IranSansRegularTextView tvZiarat;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   * The references are stored as given, with no further checks.
   */
  private FragmentHomeContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBelowZekrRoot, @NonNull MaterialCardView cvBannersRoot,
      @NonNull MaterialCardView favoriteItem1, @NonNull FontIconTextView favoriteItem1ActionIcon,
      @NonNull FontIconTextView favoriteItem1Icon, @NonNull IranSansRegularTextView favoriteItem1Text,
      @NonNull MaterialCardView favoriteItem2, @NonNull FontIconTextView favoriteItem2ActionIcon,
      @NonNull FontIconTextView favoriteItem2Icon, @NonNull IranSansRegularTextView favoriteItem2Text,
      @NonNull MaterialCardView favoriteItem3, @NonNull FontIconTextView favoriteItem3ActionIcon,
      @NonNull FontIconTextView favoriteItem3Icon, @NonNull IranSansRegularTextView favoriteItem3Text,
      @NonNull MaterialCardView favoriteItem4, @NonNull FontIconTextView favoriteItem4ActionIcon,
      @NonNull FontIconTextView favoriteItem4Icon, @NonNull IranSansRegularTextView favoriteItem4Text,
      @NonNull ConstraintLayout favoriteLayout, @NonNull LayoutLastSeenBinding includeLastSeen,
      @NonNull LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding includeZekrAndDownloadContents,
      @NonNull AppCompatImageView ivDefaultSliderImage, @NonNull RelativeLayout llShowActions,
      @NonNull RelativeLayout llShowPilgrimages, @NonNull RelativeLayout llShowPrayer,
      @NonNull LinearLayout llTafsirTarjome, @NonNull ProgressBar pbBanner,
      @NonNull ImageSlider svBanners, @NonNull HomeToolbarLayoutBinding toolbar,
      @NonNull IranSansRegularTextView tvAdyie, @NonNull IranSansRegularTextView tvAmmal,
      @NonNull IranSansRegularTextView tvZiarat) {
    this.rootView = rootView;
    this.clBelowZekrRoot = clBelowZekrRoot;
    this.cvBannersRoot = cvBannersRoot;
    this.favoriteItem1 = favoriteItem1;
    this.favoriteItem1ActionIcon = favoriteItem1ActionIcon;
    this.favoriteItem1Icon = favoriteItem1Icon;
    this.favoriteItem1Text = favoriteItem1Text;
    this.favoriteItem2 = favoriteItem2;
    this.favoriteItem2ActionIcon = favoriteItem2ActionIcon;
    this.favoriteItem2Icon = favoriteItem2Icon;
    this.favoriteItem2Text = favoriteItem2Text;
    this.favoriteItem3 = favoriteItem3;
    this.favoriteItem3ActionIcon = favoriteItem3ActionIcon;
    this.favoriteItem3Icon = favoriteItem3Icon;
    this.favoriteItem3Text = favoriteItem3Text;
    this.favoriteItem4 = favoriteItem4;
    this.favoriteItem4ActionIcon = favoriteItem4ActionIcon;
    this.favoriteItem4Icon = favoriteItem4Icon;
    this.favoriteItem4Text = favoriteItem4Text;
    this.favoriteLayout = favoriteLayout;
    this.includeLastSeen = includeLastSeen;
    this.includeZekrAndDownloadContents = includeZekrAndDownloadContents;
    this.ivDefaultSliderImage = ivDefaultSliderImage;
    this.llShowActions = llShowActions;
    this.llShowPilgrimages = llShowPilgrimages;
    this.llShowPrayer = llShowPrayer;
    this.llTafsirTarjome = llTafsirTarjome;
    this.pbBanner = pbBanner;
    this.svBanners = svBanners;
    this.toolbar = toolbar;
    this.tvAdyie = tvAdyie;
    this.tvAmmal = tvAmmal;
    this.tvZiarat = tvZiarat;
  }

  /**
   * Returns the view bind received. The ViewBinding contract treats it as the outermost view of
   * the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentHomeContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_home_contents, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, which means parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required child by id and builds the binding. rootView must be
   * a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if favorite_item2_icon is absent, the eight lookups before it succeed
      // and the exception names favorite_item2_icon.
      id = R.id.clBelowZekrRoot;
      ConstraintLayout clBelowZekrRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBelowZekrRoot == null) {
        break missingId;
      }

      id = R.id.cvBannersRoot;
      MaterialCardView cvBannersRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvBannersRoot == null) {
        break missingId;
      }

      id = R.id.favorite_item1;
      MaterialCardView favoriteItem1 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem1 == null) {
        break missingId;
      }

      id = R.id.favorite_item1_action_icon;
      FontIconTextView favoriteItem1ActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem1ActionIcon == null) {
        break missingId;
      }

      id = R.id.favorite_item1_icon;
      FontIconTextView favoriteItem1Icon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem1Icon == null) {
        break missingId;
      }

      id = R.id.favorite_item1_text;
      IranSansRegularTextView favoriteItem1Text = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem1Text == null) {
        break missingId;
      }

      id = R.id.favorite_item2;
      MaterialCardView favoriteItem2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem2 == null) {
        break missingId;
      }

      id = R.id.favorite_item2_action_icon;
      FontIconTextView favoriteItem2ActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem2ActionIcon == null) {
        break missingId;
      }

      id = R.id.favorite_item2_icon;
      FontIconTextView favoriteItem2Icon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem2Icon == null) {
        break missingId;
      }

      id = R.id.favorite_item2_text;
      IranSansRegularTextView favoriteItem2Text = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem2Text == null) {
        break missingId;
      }

      id = R.id.favorite_item3;
      MaterialCardView favoriteItem3 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem3 == null) {
        break missingId;
      }

      id = R.id.favorite_item3_action_icon;
      FontIconTextView favoriteItem3ActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem3ActionIcon == null) {
        break missingId;
      }

      id = R.id.favorite_item3_icon;
      FontIconTextView favoriteItem3Icon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem3Icon == null) {
        break missingId;
      }

      id = R.id.favorite_item3_text;
      IranSansRegularTextView favoriteItem3Text = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem3Text == null) {
        break missingId;
      }

      id = R.id.favorite_item4;
      MaterialCardView favoriteItem4 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem4 == null) {
        break missingId;
      }

      id = R.id.favorite_item4_action_icon;
      FontIconTextView favoriteItem4ActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem4ActionIcon == null) {
        break missingId;
      }

      id = R.id.favorite_item4_icon;
      FontIconTextView favoriteItem4Icon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem4Icon == null) {
        break missingId;
      }

      id = R.id.favorite_item4_text;
      IranSansRegularTextView favoriteItem4Text = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem4Text == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      ConstraintLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      // An include is found as a plain View, because its concrete type belongs to the included
      // layout.
      id = R.id.includeLastSeen;
      View includeLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (includeLastSeen == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the include, so a view missing there is
      // reported by that class, not by this method.
      LayoutLastSeenBinding binding_includeLastSeen = LayoutLastSeenBinding.bind(includeLastSeen);

      id = R.id.includeZekrAndDownloadContents;
      View includeZekrAndDownloadContents = ViewBindings.findChildViewById(rootView, id);
      if (includeZekrAndDownloadContents == null) {
        break missingId;
      }
      // Same pattern as includeLastSeen: find the include's root here, then let the nested binding
      // resolve its children.
      LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding binding_includeZekrAndDownloadContents = LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding.bind(includeZekrAndDownloadContents);

      id = R.id.ivDefaultSliderImage;
      AppCompatImageView ivDefaultSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultSliderImage == null) {
        break missingId;
      }

      id = R.id.ll_show_actions;
      RelativeLayout llShowActions = ViewBindings.findChildViewById(rootView, id);
      if (llShowActions == null) {
        break missingId;
      }

      id = R.id.ll_show_pilgrimages;
      RelativeLayout llShowPilgrimages = ViewBindings.findChildViewById(rootView, id);
      if (llShowPilgrimages == null) {
        break missingId;
      }

      id = R.id.ll_show_prayer;
      RelativeLayout llShowPrayer = ViewBindings.findChildViewById(rootView, id);
      if (llShowPrayer == null) {
        break missingId;
      }

      id = R.id.llTafsirTarjome;
      LinearLayout llTafsirTarjome = ViewBindings.findChildViewById(rootView, id);
      if (llTafsirTarjome == null) {
        break missingId;
      }

      id = R.id.pbBanner;
      ProgressBar pbBanner = ViewBindings.findChildViewById(rootView, id);
      if (pbBanner == null) {
        break missingId;
      }

      id = R.id.svBanners;
      ImageSlider svBanners = ViewBindings.findChildViewById(rootView, id);
      if (svBanners == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root is checked here; its inner views are resolved by
      // HomeToolbarLayoutBinding.bind.
      HomeToolbarLayoutBinding binding_toolbar = HomeToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvAdyie;
      IranSansRegularTextView tvAdyie = ViewBindings.findChildViewById(rootView, id);
      if (tvAdyie == null) {
        break missingId;
      }

      id = R.id.tvAmmal;
      IranSansRegularTextView tvAmmal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmmal == null) {
        break missingId;
      }

      id = R.id.tvZiarat;
      IranSansRegularTextView tvZiarat = ViewBindings.findChildViewById(rootView, id);
      if (tvZiarat == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The argument order must match the constructor
      // parameters exactly, since several share a type and a swap would still compile.
      return new FragmentHomeContentsBinding((ConstraintLayout) rootView, clBelowZekrRoot,
          cvBannersRoot, favoriteItem1, favoriteItem1ActionIcon, favoriteItem1Icon,
          favoriteItem1Text, favoriteItem2, favoriteItem2ActionIcon, favoriteItem2Icon,
          favoriteItem2Text, favoriteItem3, favoriteItem3ActionIcon, favoriteItem3Icon,
          favoriteItem3Text, favoriteItem4, favoriteItem4ActionIcon, favoriteItem4Icon,
          favoriteItem4Text, favoriteLayout, binding_includeLastSeen,
          binding_includeZekrAndDownloadContents, ivDefaultSliderImage, llShowActions,
          llShowPilgrimages, llShowPrayer, llTafsirTarjome, pbBanner, svBanners, binding_toolbar,
          tvAdyie, tvAmmal, tvZiarat);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. Only the first
    // missing id is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
