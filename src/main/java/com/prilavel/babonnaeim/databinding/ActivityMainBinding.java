/*
 * Holds typed references to the views of the activity_main layout, whose root is a RelativeLayout.
 * The inflate methods build the view tree from R.layout.activity_main and pass its root to bind.
 * bind looks up each required child by id, one after another. It either builds the binding from
 * all of them or throws a NullPointerException naming the first id it could not find. Every field
 * is final and set once in the private constructor, so a binding only exists when all of its views
 * were found; the public layout field and getRoot both return the root view itself.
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
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;
import com.prilavel.general.customwidget.CustomGallery;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * The binding keeps nothing but view references, so binding the same tree twice gives two objects
 * pointing at the same views.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the view handed to bind and is returned by getRoot; bind casts that same view into the
   * public layout field, so the two are one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarMain;

  @NonNull
  public final IranSansLightTextView catagoryTextview;

  /**
   * First of four parallel groups, numbered 1 to 4. Each group is a RelativeLayout container, an
   * ImageView action icon, a FontIconTextView icon and an IranSansRegularTextView text, and bind
   * looks up each group in that order before moving to the next.
   */
  @NonNull
  public final RelativeLayout favoriteItem1;

  @NonNull
  public final ImageView favoriteItem1ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem1Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem1Text;

  @NonNull
  public final RelativeLayout favoriteItem2;

  @NonNull
  public final ImageView favoriteItem2ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem2Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem2Text;

  @NonNull
  public final RelativeLayout favoriteItem3;

  @NonNull
  public final ImageView favoriteItem3ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem3Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem3Text;

  @NonNull
  public final RelativeLayout favoriteItem4;

  @NonNull
  public final ImageView favoriteItem4ActionIcon;

  @NonNull
  public final FontIconTextView favoriteItem4Icon;

  @NonNull
  public final IranSansRegularTextView favoriteItem4Text;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final RelativeLayout flIconList;

  @NonNull
  public final RelativeLayout flSubject;

  @NonNull
  public final CustomGallery galleryImage;

  @NonNull
  public final ImageView gallerySelectionImage;

  @NonNull
  public final FontIconTextView ivHelp;

  @NonNull
  public final FontIconTextView ivHint;

  @NonNull
  public final FontIconTextView ivLogo;

  @NonNull
  public final FontIconTextView ivMenu;

  @NonNull
  public final FontIconTextView ivOpinion;

  @NonNull
  public final FontIconTextView ivRegister;

  @NonNull
  public final FontIconTextView ivSetting;

  @NonNull
  public final ImageView ivSubject;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout mainPageLinearSectionDown;

  /**
   * Stores the views exactly as bind passes them, with no checks of its own; the NonNull
   * annotations hold because bind calls this only after every lookup returned non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarMain, @NonNull IranSansLightTextView catagoryTextview,
      @NonNull RelativeLayout favoriteItem1, @NonNull ImageView favoriteItem1ActionIcon,
      @NonNull FontIconTextView favoriteItem1Icon, @NonNull IranSansRegularTextView favoriteItem1Text,
      @NonNull RelativeLayout favoriteItem2, @NonNull ImageView favoriteItem2ActionIcon,
      @NonNull FontIconTextView favoriteItem2Icon, @NonNull IranSansRegularTextView favoriteItem2Text,
      @NonNull RelativeLayout favoriteItem3, @NonNull ImageView favoriteItem3ActionIcon,
      @NonNull FontIconTextView favoriteItem3Icon, @NonNull IranSansRegularTextView favoriteItem3Text,
      @NonNull RelativeLayout favoriteItem4, @NonNull ImageView favoriteItem4ActionIcon,
      @NonNull FontIconTextView favoriteItem4Icon, @NonNull IranSansRegularTextView favoriteItem4Text,
      @NonNull LinearLayout favoriteLayout, @NonNull RelativeLayout flIconList,
      @NonNull RelativeLayout flSubject, @NonNull CustomGallery galleryImage,
      @NonNull ImageView gallerySelectionImage, @NonNull FontIconTextView ivHelp,
      @NonNull FontIconTextView ivHint, @NonNull FontIconTextView ivLogo,
      @NonNull FontIconTextView ivMenu, @NonNull FontIconTextView ivOpinion,
      @NonNull FontIconTextView ivRegister, @NonNull FontIconTextView ivSetting,
      @NonNull ImageView ivSubject, @NonNull RelativeLayout layout,
      @NonNull LinearLayout mainPageLinearSectionDown) {
    this.rootView = rootView;
    this.actionBarMain = actionBarMain;
    this.catagoryTextview = catagoryTextview;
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
    this.flIconList = flIconList;
    this.flSubject = flSubject;
    this.galleryImage = galleryImage;
    this.gallerySelectionImage = gallerySelectionImage;
    this.ivHelp = ivHelp;
    this.ivHint = ivHint;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivOpinion = ivOpinion;
    this.ivRegister = ivRegister;
    this.ivSetting = ivSetting;
    this.ivSubject = ivSubject;
    this.layout = layout;
    this.mainPageLinearSectionDown = mainPageLinearSectionDown;
  }

  /**
   * Returns the view that was handed to bind. On the inflate paths that is the inflated layout
   * root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no LayoutParams from a
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit that parent, while false makes
    // inflate return the inflated root rather than the parent; attaching is then done by hand so
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in field order and returns a complete binding or
   * throws. rootView must be the root of an activity_main tree: it is cast to RelativeLayout, and
   * a root of another class fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left through break as soon as a lookup returns null, and the code after
    // it runs with id holding that failed id. For example, if favorite_item2_icon is absent, the
    // eight lookups before it succeed, id becomes R.id.favorite_item2_icon, and the break skips
    // every later lookup, so that id is the one reported.
    missingId: {
      id = R.id.action_bar_main;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, which is why the root is never found this way. Its result takes the type of the
      // receiving variable, so a view with the right id but another class fails at this assignment
      // with ClassCastException.
      RelativeLayout actionBarMain = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMain == null) {
        break missingId;
      }

      id = R.id.catagory_textview;
      IranSansLightTextView catagoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (catagoryTextview == null) {
        break missingId;
      }

      id = R.id.favorite_item1;
      RelativeLayout favoriteItem1 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem1 == null) {
        break missingId;
      }

      id = R.id.favorite_item1_action_icon;
      ImageView favoriteItem1ActionIcon = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout favoriteItem2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem2 == null) {
        break missingId;
      }

      id = R.id.favorite_item2_action_icon;
      ImageView favoriteItem2ActionIcon = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout favoriteItem3 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem3 == null) {
        break missingId;
      }

      id = R.id.favorite_item3_action_icon;
      ImageView favoriteItem3ActionIcon = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout favoriteItem4 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem4 == null) {
        break missingId;
      }

      id = R.id.favorite_item4_action_icon;
      ImageView favoriteItem4ActionIcon = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.flIconList;
      RelativeLayout flIconList = ViewBindings.findChildViewById(rootView, id);
      if (flIconList == null) {
        break missingId;
      }

      id = R.id.flSubject;
      RelativeLayout flSubject = ViewBindings.findChildViewById(rootView, id);
      if (flSubject == null) {
        break missingId;
      }

      id = R.id.galleryImage;
      CustomGallery galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.gallery_selection_image;
      ImageView gallerySelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (gallerySelectionImage == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      FontIconTextView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivHint;
      FontIconTextView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      FontIconTextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      FontIconTextView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivOpinion;
      FontIconTextView ivOpinion = ViewBindings.findChildViewById(rootView, id);
      if (ivOpinion == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      FontIconTextView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      FontIconTextView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSubject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      // The root itself fills the layout field. This cast leaves id untouched, so if
      // main_page_linear_section_down is missing, the id reported is still the right one.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.main_page_linear_section_down;
      LinearLayout mainPageLinearSectionDown = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLinearSectionDown == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the private
      // rootView field, giving the same object as layout.
      return new ActivityMainBinding((RelativeLayout) rootView, actionBarMain, catagoryTextview,
          favoriteItem1, favoriteItem1ActionIcon, favoriteItem1Icon, favoriteItem1Text,
          favoriteItem2, favoriteItem2ActionIcon, favoriteItem2Icon, favoriteItem2Text,
          favoriteItem3, favoriteItem3ActionIcon, favoriteItem3Icon, favoriteItem3Text,
          favoriteItem4, favoriteItem4ActionIcon, favoriteItem4Icon, favoriteItem4Text,
          favoriteLayout, flIconList, flSubject, galleryImage, gallerySelectionImage, ivHelp,
          ivHint, ivLogo, ivMenu, ivOpinion, ivRegister, ivSetting, ivSubject, layout,
          mainPageLinearSectionDown);
    }
    // getResourceName yields "package:type/entry", for example "com.prilavel.babonnaeim:id/ivMenu"
    // when the menu icon is absent. It throws Resources.NotFoundException if id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception, never by a null return, so callers of bind
    // and inflate get either a full binding or an exception carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
