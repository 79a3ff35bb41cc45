/*
 * Connects the views of the fragment_profile_info layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id in a fixed order, stops at the first one it cannot find and
 * throws, and otherwise hands every view to the private constructor. The root LinearLayout is
 * stored twice, as rootView and as calenderConverterLlFirstRootCard. The child with id header is
 * wrapped in its own ToolbarPublicBinding.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.IranSansRegularButton;
import com.prilavel.base.customview.customedittext.IranSansEditText;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Instances come only from bind, so every field refers to a view that was present when binding
 * ran.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calenderConverterLlFirstRootCard;

  @NonNull
  public final LinearLayout cityInfo;

  @NonNull
  public final Spinner cityInfoSp;

  @NonNull
  public final IranSansRegularButton confrimInfoTv;

  /**
   * Holds a nested binding built from the view with id header, not the view itself; reach that
   * view's children through it.
   */
  @NonNull
  public final ToolbarPublicBinding header;

  @NonNull
  public final IranSansEditText nameInfoEt;

  @NonNull
  public final LinearLayout stateInfo;

  @NonNull
  public final Spinner stateInfoSp;

  @NonNull
  public final IranSansLightTextView textInfoTv;

  private FragmentProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calenderConverterLlFirstRootCard, @NonNull LinearLayout cityInfo,
      @NonNull Spinner cityInfoSp, @NonNull IranSansRegularButton confrimInfoTv,
      @NonNull ToolbarPublicBinding header, @NonNull IranSansEditText nameInfoEt,
      @NonNull LinearLayout stateInfo, @NonNull Spinner stateInfoSp,
      @NonNull IranSansLightTextView textInfoTv) {
    this.rootView = rootView;
    this.calenderConverterLlFirstRootCard = calenderConverterLlFirstRootCard;
    this.cityInfo = cityInfo;
    this.cityInfoSp = cityInfoSp;
    this.confrimInfoTv = confrimInfoTv;
    this.header = header;
    this.nameInfoEt = nameInfoEt;
    this.stateInfo = stateInfo;
    this.stateInfoSp = stateInfoSp;
    this.textInfoTv = textInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; attaching is done afterwards by hand. Passing true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource of the first required child that is absent. A
   * root that is not a LinearLayout fails earlier, with ClassCastException at the first cast.
   */
  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and can never be the view reported
      // as missing.
      LinearLayout calenderConverterLlFirstRootCard = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if only city_info_sp is absent, id stays R.id.city_info_sp and the message
      // names it.
      id = R.id.city_info;
      LinearLayout cityInfo = ViewBindings.findChildViewById(rootView, id);
      if (cityInfo == null) {
        break missingId;
      }

      id = R.id.city_info_sp;
      Spinner cityInfoSp = ViewBindings.findChildViewById(rootView, id);
      if (cityInfoSp == null) {
        break missingId;
      }

      id = R.id.confrim_info_tv;
      IranSansRegularButton confrimInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (confrimInfoTv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound only after its null check, so ToolbarPublicBinding.bind never receives
      // null here.
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      id = R.id.name_info_et;
      IranSansEditText nameInfoEt = ViewBindings.findChildViewById(rootView, id);
      if (nameInfoEt == null) {
        break missingId;
      }

      id = R.id.state_info;
      LinearLayout stateInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateInfo == null) {
        break missingId;
      }

      id = R.id.state_info_sp;
      Spinner stateInfoSp = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoSp == null) {
        break missingId;
      }

      id = R.id.text_info_tv;
      IranSansLightTextView textInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTv == null) {
        break missingId;
      }

      return new FragmentProfileInfoBinding((LinearLayout) rootView,
          calenderConverterLlFirstRootCard, cityInfo, cityInfoSp, confrimInfoTv, binding_header,
          nameInfoEt, stateInfo, stateInfoSp, textInfoTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
