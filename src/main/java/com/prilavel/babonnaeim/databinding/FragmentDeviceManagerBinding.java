/*
 * Binds the views of the fragment_device_manager layout to typed fields, so callers reach its
 * widgets without their own findViewById calls. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each required child by id, wraps the included toolbar in its own
 * nested binding, and passes everything to the private constructor. If any required view is
 * absent, bind throws and no instance is built, so every public field of a returned binding is
 * non-null.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.MaterialButtonMedium;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class FragmentDeviceManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores this same root view in metroDesign, so the two fields
   * refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonMedium btnLogin;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Group gpGuide;

  /**
   * Nested binding built over the included toolbar view. Widgets inside the include are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarPublicNewBinding header;

  @NonNull
  public final FontIconTextView ivArrowLeftActivateOnOtherDeviceGuide;

  @NonNull
  public final ImageView ivHablLogo;

  /**
   * Not found by id lookup: bind assigns the root view itself here, because findChildViewById only
   * searches below the root and would never match the root.
   */
  @NonNull
  public final ConstraintLayout metroDesign;

  @NonNull
  public final RecyclerView rvActiveDevices;

  @NonNull
  public final IranSansMediumTextView tvActivateOnOtherDevice;

  @NonNull
  public final IranSansLightTextView tvActivateOnOtherDeviceGuide;

  @NonNull
  public final IranSansMediumTextView tvActiveDevices;

  @NonNull
  public final IranSansMediumTextView tvExitFromOneOfTheseDevices;

  @NonNull
  public final IranSansMediumTextView tvMaximumDeviceThatCanBeActivated;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private FragmentDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonMedium btnLogin, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group gpGuide, @NonNull ToolbarPublicNewBinding header,
      @NonNull FontIconTextView ivArrowLeftActivateOnOtherDeviceGuide, @NonNull ImageView ivHablLogo,
      @NonNull ConstraintLayout metroDesign, @NonNull RecyclerView rvActiveDevices,
      @NonNull IranSansMediumTextView tvActivateOnOtherDevice,
      @NonNull IranSansLightTextView tvActivateOnOtherDeviceGuide,
      @NonNull IranSansMediumTextView tvActiveDevices,
      @NonNull IranSansMediumTextView tvExitFromOneOfTheseDevices,
      @NonNull IranSansMediumTextView tvMaximumDeviceThatCanBeActivated) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.constraintLayout = constraintLayout;
    this.gpGuide = gpGuide;
    this.header = header;
    this.ivArrowLeftActivateOnOtherDeviceGuide = ivArrowLeftActivateOnOtherDeviceGuide;
    this.ivHablLogo = ivHablLogo;
    this.metroDesign = metroDesign;
    this.rvActiveDevices = rvActiveDevices;
    this.tvActivateOnOtherDevice = tvActivateOnOtherDevice;
    this.tvActivateOnOtherDeviceGuide = tvActivateOnOtherDeviceGuide;
    this.tvActiveDevices = tvActiveDevices;
    this.tvExitFromOneOfTheseDevices = tvExitFromOneOfTheseDevices;
    this.tvMaximumDeviceThatCanBeActivated = tvMaximumDeviceThatCanBeActivated;
  }

  /**
   * Returns the view that inflate produced, or the view passed to bind. This is the view a
   * fragment hands back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. The parent is still
    // passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_device_manager, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that is missing. Each
   * lookup goes through the root's descendants, so ids must be unique within the layout for the
   * right view to be picked.
   */
  @NonNull
  public static FragmentDeviceManagerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When the labeled block is left early, this value
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error code after it. Only a complete set
    // of views reaches the return inside the block.
    missingId: {
      id = R.id.btnLogin;
      MaterialButtonMedium btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.gpGuide;
      Group gpGuide = ViewBindings.findChildViewById(rootView, id);
      if (gpGuide == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout. It is then wrapped
      // by ToolbarPublicNewBinding.bind, which can throw its own missing-view error for views
      // inside the include.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarPublicNewBinding binding_header = ToolbarPublicNewBinding.bind(header);

      id = R.id.ivArrowLeftActivateOnOtherDeviceGuide;
      FontIconTextView ivArrowLeftActivateOnOtherDeviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeftActivateOnOtherDeviceGuide == null) {
        break missingId;
      }

      id = R.id.ivHablLogo;
      ImageView ivHablLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHablLogo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout. It runs
      // before the remaining lookups, so that error would come before any missing-id error that
      // follows it.
      ConstraintLayout metroDesign = (ConstraintLayout) rootView;

      id = R.id.rvActiveDevices;
      RecyclerView rvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvActivateOnOtherDevice;
      IranSansMediumTextView tvActivateOnOtherDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateOnOtherDevice == null) {
        break missingId;
      }

      id = R.id.tvActivateOnOtherDeviceGuide;
      IranSansLightTextView tvActivateOnOtherDeviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateOnOtherDeviceGuide == null) {
        break missingId;
      }

      id = R.id.tvActiveDevices;
      IranSansMediumTextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvExitFromOneOfTheseDevices;
      IranSansMediumTextView tvExitFromOneOfTheseDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvExitFromOneOfTheseDevices == null) {
        break missingId;
      }

      id = R.id.tvMaximumDeviceThatCanBeActivated;
      IranSansMediumTextView tvMaximumDeviceThatCanBeActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDeviceThatCanBeActivated == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast again here for the
      // rootView field.
      return new FragmentDeviceManagerBinding((ConstraintLayout) rootView, btnLogin,
          constraintLayout, gpGuide, binding_header, ivArrowLeftActivateOnOtherDeviceGuide,
          ivHablLogo, metroDesign, rvActiveDevices, tvActivateOnOtherDevice,
          tvActivateOnOtherDeviceGuide, tvActiveDevices, tvExitFromOneOfTheseDevices,
          tvMaximumDeviceThatCanBeActivated);
    }
    // Turns the numeric id into its full resource name. For example, if gpGuide is absent, id
    // still holds R.id.gpGuide at the break, and the message ends with a name of the form
    // package:id/gpGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
