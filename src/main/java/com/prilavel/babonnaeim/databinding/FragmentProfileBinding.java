/*
 * Wraps the view tree of the fragment_profile layout so callers reach its views through typed
 * final fields instead of repeated lookups. Callers either call inflate, which builds the tree
 * from R.layout.fragment_profile and hands its root to bind, or call bind directly on a tree that
 * already exists. bind resolves every required view by id under the root in a fixed order, and two
 * included layouts are wrapped by their own binding classes. If any id is absent, the first
 * missing one is reported by resource name in a NullPointerException. Otherwise the private
 * constructor stores every reference, and getRoot returns the ConstraintLayout root.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

/** Binding for fragment_profile. */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot as the ViewBinding interface
   * requires; bind casts it to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each MaterialCardView field holds a card found under the root. All public fields are final,
   * assigned once in the constructor, and non-null once bind succeeds, because bind refuses to
   * build the object while any lookup returns null.
   */
  @NonNull public final MaterialCardView clConsumeProductSection;

  @NonNull public final MaterialCardView clLogoutSection;

  @NonNull public final MaterialCardView clMyDownloadsSection;

  @NonNull public final MaterialCardView clMyTelralorSection;

  @NonNull public final MaterialCardView clMyTransactionsSection;

  @NonNull public final MaterialCardView clPersonalContentSection;

  @NonNull public final MaterialCardView clPersonalSection;

  @NonNull public final MaterialCardView clSavedSection;

  /**
   * The only ConstraintLayout field besides the root; it is a descendant found by id, not the root
   * itself, which bind never looks up by id.
   */
  @NonNull public final ConstraintLayout clSections;

  @NonNull public final MaterialCardView clSettingsSection;

  @NonNull public final MaterialCardView clSupportSection;

  @NonNull public final MaterialCardView cvSubscriptionInfo;

  /**
   * The FontIconTextView fields from here through fitvSubscriptionInfo are named after the ids
   * they were found by, whether the id is written with underscores or in camel case.
   */
  @NonNull public final FontIconTextView fitvArrowLeftConsumeProduct;

  @NonNull public final FontIconTextView fitvArrowLeftMyDownloads;

  @NonNull public final FontIconTextView fitvArrowLeftMyTelralor;

  @NonNull public final FontIconTextView fitvArrowLeftMyTransactions;

  @NonNull public final FontIconTextView fitvArrowLeftPersonalContent;

  @NonNull public final FontIconTextView fitvArrowLeftPersonalInfo;

  @NonNull public final FontIconTextView fitvArrowLeftReferral;

  @NonNull public final FontIconTextView fitvArrowLeftSaved;

  @NonNull public final FontIconTextView fitvArrowLeftSettings;

  @NonNull public final FontIconTextView fitvArrowLeftSubscriptionInfo;

  @NonNull public final FontIconTextView fitvArrowLeftSupport;

  @NonNull public final FontIconTextView fitvLogout;

  @NonNull public final FontIconTextView fitvReferral;

  @NonNull public final FontIconTextView fitvSectionConsumeProduct;

  @NonNull public final FontIconTextView fitvSectionMyDownloads;

  @NonNull public final FontIconTextView fitvSectionMyTelralor;

  @NonNull public final FontIconTextView fitvSectionMyTransactions;

  @NonNull public final FontIconTextView fitvSectionPersonalContent;

  @NonNull public final FontIconTextView fitvSectionPersonalInfo;

  @NonNull public final FontIconTextView fitvSectionSaved;

  @NonNull public final FontIconTextView fitvSectionSettings;

  @NonNull public final FontIconTextView fitvSectionSupport;

  @NonNull public final FontIconTextView fitvSubscriptionInfo;

  /**
   * Holds the binding of an included layout rather than a view: bind finds the included root as a
   * plain View and passes it to LayoutProfileSubscriptionBinding.bind, so the views inside it are
   * reached through this object.
   */
  @NonNull public final LayoutProfileSubscriptionBinding layoutSubscription;

  @NonNull public final MaterialCardView mcReferral;

  /**
   * Like layoutSubscription, this wraps an included layout, here through
   * ToolbarPublicNewBinding.bind on the view found under R.id.toolbar.
   */
  @NonNull public final ToolbarPublicNewBinding toolbar;

  /**
   * The IranSansRegularTextView fields from here to the end carry the same non-null guarantee as
   * the cards and icons above.
   */
  @NonNull public final IranSansRegularTextView tvLogout;

  @NonNull public final IranSansRegularTextView tvReferral;

  @NonNull public final IranSansRegularTextView tvSectionConsumeProduct;

  @NonNull public final IranSansRegularTextView tvSectionMyDownloads;

  @NonNull public final IranSansRegularTextView tvSectionMyTelralor;

  @NonNull public final IranSansRegularTextView tvSectionMyTransactions;

  @NonNull public final IranSansRegularTextView tvSectionPersonalContent;

  @NonNull public final IranSansRegularTextView tvSectionPersonalInfo;

  @NonNull public final IranSansRegularTextView tvSectionSaved;

  @NonNull public final IranSansRegularTextView tvSectionSettings;

  @NonNull public final IranSansRegularTextView tvSectionSupport;

  @NonNull public final IranSansRegularTextView tvSubscriptionInfo;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * passing it. Parameters follow the field order, and bind must pass them in that order, since
   * most share a type and a swap would still compile.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView clConsumeProductSection,
      @NonNull MaterialCardView clLogoutSection,
      @NonNull MaterialCardView clMyDownloadsSection,
      @NonNull MaterialCardView clMyTelralorSection,
      @NonNull MaterialCardView clMyTransactionsSection,
      @NonNull MaterialCardView clPersonalContentSection,
      @NonNull MaterialCardView clPersonalSection, @NonNull MaterialCardView clSavedSection,
      @NonNull ConstraintLayout clSections, @NonNull MaterialCardView clSettingsSection,
      @NonNull MaterialCardView clSupportSection, @NonNull MaterialCardView cvSubscriptionInfo,
      @NonNull FontIconTextView fitvArrowLeftConsumeProduct,
      @NonNull FontIconTextView fitvArrowLeftMyDownloads,
      @NonNull FontIconTextView fitvArrowLeftMyTelralor,
      @NonNull FontIconTextView fitvArrowLeftMyTransactions,
      @NonNull FontIconTextView fitvArrowLeftPersonalContent,
      @NonNull FontIconTextView fitvArrowLeftPersonalInfo,
      @NonNull FontIconTextView fitvArrowLeftReferral,
      @NonNull FontIconTextView fitvArrowLeftSaved,
      @NonNull FontIconTextView fitvArrowLeftSettings,
      @NonNull FontIconTextView fitvArrowLeftSubscriptionInfo,
      @NonNull FontIconTextView fitvArrowLeftSupport, @NonNull FontIconTextView fitvLogout,
      @NonNull FontIconTextView fitvReferral,
      @NonNull FontIconTextView fitvSectionConsumeProduct,
      @NonNull FontIconTextView fitvSectionMyDownloads,
      @NonNull FontIconTextView fitvSectionMyTelralor,
      @NonNull FontIconTextView fitvSectionMyTransactions,
      @NonNull FontIconTextView fitvSectionPersonalContent,
      @NonNull FontIconTextView fitvSectionPersonalInfo,
      @NonNull FontIconTextView fitvSectionSaved, @NonNull FontIconTextView fitvSectionSettings,
      @NonNull FontIconTextView fitvSectionSupport, @NonNull FontIconTextView fitvSubscriptionInfo,
      @NonNull LayoutProfileSubscriptionBinding layoutSubscription,
      @NonNull MaterialCardView mcReferral, @NonNull ToolbarPublicNewBinding toolbar,
      @NonNull IranSansRegularTextView tvLogout, @NonNull IranSansRegularTextView tvReferral,
      @NonNull IranSansRegularTextView tvSectionConsumeProduct,
      @NonNull IranSansRegularTextView tvSectionMyDownloads,
      @NonNull IranSansRegularTextView tvSectionMyTelralor,
      @NonNull IranSansRegularTextView tvSectionMyTransactions,
      @NonNull IranSansRegularTextView tvSectionPersonalContent,
      @NonNull IranSansRegularTextView tvSectionPersonalInfo,
      @NonNull IranSansRegularTextView tvSectionSaved,
      @NonNull IranSansRegularTextView tvSectionSettings,
      @NonNull IranSansRegularTextView tvSectionSupport,
      @NonNull IranSansRegularTextView tvSubscriptionInfo) {
    // Plain one-to-one assignment with no checks; the stored objects are the live views of the
    // tree, so changes made through the fields act on the views themselves.
    this.rootView = rootView;
    this.clConsumeProductSection = clConsumeProductSection;
    this.clLogoutSection = clLogoutSection;
    this.clMyDownloadsSection = clMyDownloadsSection;
    this.clMyTelralorSection = clMyTelralorSection;
    this.clMyTransactionsSection = clMyTransactionsSection;
    this.clPersonalContentSection = clPersonalContentSection;
    this.clPersonalSection = clPersonalSection;
    this.clSavedSection = clSavedSection;
    this.clSections = clSections;
    this.clSettingsSection = clSettingsSection;
    this.clSupportSection = clSupportSection;
    this.cvSubscriptionInfo = cvSubscriptionInfo;
    this.fitvArrowLeftConsumeProduct = fitvArrowLeftConsumeProduct;
    this.fitvArrowLeftMyDownloads = fitvArrowLeftMyDownloads;
    this.fitvArrowLeftMyTelralor = fitvArrowLeftMyTelralor;
    this.fitvArrowLeftMyTransactions = fitvArrowLeftMyTransactions;
    this.fitvArrowLeftPersonalContent = fitvArrowLeftPersonalContent;
    this.fitvArrowLeftPersonalInfo = fitvArrowLeftPersonalInfo;
    this.fitvArrowLeftReferral = fitvArrowLeftReferral;
    this.fitvArrowLeftSaved = fitvArrowLeftSaved;
    this.fitvArrowLeftSettings = fitvArrowLeftSettings;
    this.fitvArrowLeftSubscriptionInfo = fitvArrowLeftSubscriptionInfo;
    this.fitvArrowLeftSupport = fitvArrowLeftSupport;
    this.fitvLogout = fitvLogout;
    this.fitvReferral = fitvReferral;
    this.fitvSectionConsumeProduct = fitvSectionConsumeProduct;
    this.fitvSectionMyDownloads = fitvSectionMyDownloads;
    this.fitvSectionMyTelralor = fitvSectionMyTelralor;
    this.fitvSectionMyTransactions = fitvSectionMyTransactions;
    this.fitvSectionPersonalContent = fitvSectionPersonalContent;
    this.fitvSectionPersonalInfo = fitvSectionPersonalInfo;
    this.fitvSectionSaved = fitvSectionSaved;
    this.fitvSectionSettings = fitvSectionSettings;
    this.fitvSectionSupport = fitvSectionSupport;
    this.fitvSubscriptionInfo = fitvSubscriptionInfo;
    this.layoutSubscription = layoutSubscription;
    this.mcReferral = mcReferral;
    this.toolbar = toolbar;
    this.tvLogout = tvLogout;
    this.tvReferral = tvReferral;
    this.tvSectionConsumeProduct = tvSectionConsumeProduct;
    this.tvSectionMyDownloads = tvSectionMyDownloads;
    this.tvSectionMyTelralor = tvSectionMyTelralor;
    this.tvSectionMyTransactions = tvSectionMyTransactions;
    this.tvSectionPersonalContent = tvSectionPersonalContent;
    this.tvSectionPersonalInfo = tvSectionPersonalInfo;
    this.tvSectionSaved = tvSectionSaved;
    this.tvSectionSettings = tvSectionSettings;
    this.tvSectionSupport = tvSectionSupport;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call: for bind's result it is the view passed to bind, and
    // for inflate's result it is the view the inflater produced, whether or not it was added to a
    // parent.
    return rootView;
  }

  /**
   * Convenience form with no parent: the root receives no layout params from a parent and is not
   * attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The inflater then
    // returns the layout's own root instead of parent, which is the view bind needs, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Adding the root by hand afterwards gives the same result as attaching during inflation. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the tree stays added to parent when attachToParent was true, because
    // the add happens first.
    return bind(root);
  }

  /**
   * Works on any tree built elsewhere, such as an already inflated fragment view; it performs no
   * inflation and only looks up and collects views.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after any
    // break it still names the view that was not found.
    int id;
    // Labeled block used as the single failure exit: every null check breaks out to the error path
    // after the block, and the only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.cl_consume_product_section;
      // ViewBindings.findChildViewById searches the views beneath rootView. The generic result is
      // cast to the declared local type, so a view of a different class under this id fails with a
      // ClassCastException instead of returning null.
      MaterialCardView clConsumeProductSection = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the listed order and stop at the first miss. With the consume-product card
      // present but both cl_logout_section and cl_saved_section absent, only cl_logout_section is
      // reported.
      if (clConsumeProductSection == null) {
        break missingId;
      }

      id = R.id.cl_logout_section;
      MaterialCardView clLogoutSection = ViewBindings.findChildViewById(rootView, id);
      if (clLogoutSection == null) {
        break missingId;
      }

      id = R.id.cl_my_downloads_section;
      MaterialCardView clMyDownloadsSection = ViewBindings.findChildViewById(rootView, id);
      if (clMyDownloadsSection == null) {
        break missingId;
      }

      id = R.id.cl_my_telralor_section;
      MaterialCardView clMyTelralorSection = ViewBindings.findChildViewById(rootView, id);
      if (clMyTelralorSection == null) {
        break missingId;
      }

      id = R.id.cl_my_transactions_section;
      MaterialCardView clMyTransactionsSection = ViewBindings.findChildViewById(rootView, id);
      if (clMyTransactionsSection == null) {
        break missingId;
      }

      id = R.id.cl_personal_content_section;
      MaterialCardView clPersonalContentSection = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalContentSection == null) {
        break missingId;
      }

      id = R.id.cl_personal_section;
      MaterialCardView clPersonalSection = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalSection == null) {
        break missingId;
      }

      id = R.id.cl_saved_section;
      MaterialCardView clSavedSection = ViewBindings.findChildViewById(rootView, id);
      if (clSavedSection == null) {
        break missingId;
      }

      // Looked up by id like the cards even though it is a ConstraintLayout; the cast to
      // ConstraintLayout at the end applies only to rootView.
      id = R.id.cl_sections;
      ConstraintLayout clSections = ViewBindings.findChildViewById(rootView, id);
      if (clSections == null) {
        break missingId;
      }

      id = R.id.cl_settings_section;
      MaterialCardView clSettingsSection = ViewBindings.findChildViewById(rootView, id);
      if (clSettingsSection == null) {
        break missingId;
      }

      id = R.id.cl_support_section;
      MaterialCardView clSupportSection = ViewBindings.findChildViewById(rootView, id);
      if (clSupportSection == null) {
        break missingId;
      }

      // Ids in this layout mix underscore and camel-case spelling, for example cl_support_section
      // above and cvSubscriptionInfo here. Each step uses the id as declared, while local and
      // field names are camel case for both styles.
      id = R.id.cvSubscriptionInfo;
      MaterialCardView cvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_consume_product;
      FontIconTextView fitvArrowLeftConsumeProduct = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftConsumeProduct == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_my_downloads;
      FontIconTextView fitvArrowLeftMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftMyDownloads == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_my_telralor;
      FontIconTextView fitvArrowLeftMyTelralor = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftMyTelralor == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_my_transactions;
      FontIconTextView fitvArrowLeftMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftMyTransactions == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_personal_content;
      FontIconTextView fitvArrowLeftPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftPersonalContent == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_personal_info;
      FontIconTextView fitvArrowLeftPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftPersonalInfo == null) {
        break missingId;
      }

      // Each R.id reference must match the spelling used in the layout exactly.
      id = R.id.fitvArrowLeftReferral;
      FontIconTextView fitvArrowLeftReferral = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftReferral == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_saved;
      FontIconTextView fitvArrowLeftSaved = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftSaved == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_settings;
      FontIconTextView fitvArrowLeftSettings = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftSettings == null) {
        break missingId;
      }

      id = R.id.fitvArrowLeftSubscriptionInfo;
      FontIconTextView fitvArrowLeftSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.fitv_arrow_left_support;
      FontIconTextView fitvArrowLeftSupport = ViewBindings.findChildViewById(rootView, id);
      if (fitvArrowLeftSupport == null) {
        break missingId;
      }

      id = R.id.fitv_logout;
      FontIconTextView fitvLogout = ViewBindings.findChildViewById(rootView, id);
      if (fitvLogout == null) {
        break missingId;
      }

      id = R.id.fitvReferral;
      FontIconTextView fitvReferral = ViewBindings.findChildViewById(rootView, id);
      if (fitvReferral == null) {
        break missingId;
      }

      id = R.id.fitv_section_consume_product;
      FontIconTextView fitvSectionConsumeProduct = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionConsumeProduct == null) {
        break missingId;
      }

      id = R.id.fitv_section_my_downloads;
      FontIconTextView fitvSectionMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionMyDownloads == null) {
        break missingId;
      }

      id = R.id.fitv_section_my_telralor;
      FontIconTextView fitvSectionMyTelralor = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionMyTelralor == null) {
        break missingId;
      }

      id = R.id.fitv_section_my_transactions;
      FontIconTextView fitvSectionMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionMyTransactions == null) {
        break missingId;
      }

      id = R.id.fitv_section_personal_content;
      FontIconTextView fitvSectionPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionPersonalContent == null) {
        break missingId;
      }

      id = R.id.fitv_section_personal_info;
      FontIconTextView fitvSectionPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionPersonalInfo == null) {
        break missingId;
      }

      id = R.id.fitv_section_saved;
      FontIconTextView fitvSectionSaved = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionSaved == null) {
        break missingId;
      }

      id = R.id.fitv_section_settings;
      FontIconTextView fitvSectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionSettings == null) {
        break missingId;
      }

      id = R.id.fitv_section_support;
      FontIconTextView fitvSectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (fitvSectionSupport == null) {
        break missingId;
      }

      id = R.id.fitvSubscriptionInfo;
      FontIconTextView fitvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (fitvSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.layoutSubscription;
      // Found as a plain View because the id belongs to an included layout whose own binding
      // class, not this one, holds references to its children.
      View layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the remaining lookups, so if it
      // throws, the toolbar and later views are never checked.
      LayoutProfileSubscriptionBinding binding_layoutSubscription = LayoutProfileSubscriptionBinding.bind(layoutSubscription);

      id = R.id.mcReferral;
      MaterialCardView mcReferral = ViewBindings.findChildViewById(rootView, id);
      if (mcReferral == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as layoutSubscription: the included root is located first, and a null here
      // breaks to the error path with id set to R.id.toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view so its inner views are reached through binding_toolbar, which
      // becomes the toolbar field.
      ToolbarPublicNewBinding binding_toolbar = ToolbarPublicNewBinding.bind(toolbar);

      id = R.id.tv_logout;
      IranSansRegularTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvReferral;
      IranSansRegularTextView tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.tv_section_consume_product;
      IranSansRegularTextView tvSectionConsumeProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionConsumeProduct == null) {
        break missingId;
      }

      id = R.id.tv_section_my_downloads;
      IranSansRegularTextView tvSectionMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMyDownloads == null) {
        break missingId;
      }

      id = R.id.tv_section_my_telralor;
      IranSansRegularTextView tvSectionMyTelralor = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMyTelralor == null) {
        break missingId;
      }

      id = R.id.tv_section_my_transactions;
      IranSansRegularTextView tvSectionMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMyTransactions == null) {
        break missingId;
      }

      id = R.id.tv_section_personal_content;
      IranSansRegularTextView tvSectionPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPersonalContent == null) {
        break missingId;
      }

      id = R.id.tv_section_personal_info;
      IranSansRegularTextView tvSectionPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_section_saved;
      IranSansRegularTextView tvSectionSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSaved == null) {
        break missingId;
      }

      id = R.id.tv_section_settings;
      IranSansRegularTextView tvSectionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSettings == null) {
        break missingId;
      }

      id = R.id.tv_section_support;
      IranSansRegularTextView tvSectionSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSupport == null) {
        break missingId;
      }

      // Last check in the chain; reaching the return below means every required view and both
      // included bindings were resolved.
      id = R.id.tvSubscriptionInfo;
      IranSansRegularTextView tvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionInfo == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of another type throws ClassCastException
      // here, after every lookup has passed. Arguments follow the constructor's parameter order,
      // with the two included bindings passed in place of their raw views.
      return new FragmentProfileBinding((ConstraintLayout) rootView, clConsumeProductSection,
          clLogoutSection, clMyDownloadsSection, clMyTelralorSection, clMyTransactionsSection,
          clPersonalContentSection, clPersonalSection, clSavedSection, clSections,
          clSettingsSection, clSupportSection, cvSubscriptionInfo, fitvArrowLeftConsumeProduct,
          fitvArrowLeftMyDownloads, fitvArrowLeftMyTelralor, fitvArrowLeftMyTransactions,
          fitvArrowLeftPersonalContent, fitvArrowLeftPersonalInfo, fitvArrowLeftReferral,
          fitvArrowLeftSaved, fitvArrowLeftSettings, fitvArrowLeftSubscriptionInfo,
          fitvArrowLeftSupport, fitvLogout, fitvReferral, fitvSectionConsumeProduct,
          fitvSectionMyDownloads, fitvSectionMyTelralor, fitvSectionMyTransactions,
          fitvSectionPersonalContent, fitvSectionPersonalInfo, fitvSectionSaved,
          fitvSectionSettings, fitvSectionSupport, fitvSubscriptionInfo, binding_layoutSubscription,
          mcReferral, binding_toolbar, tvLogout, tvReferral, tvSectionConsumeProduct,
          tvSectionMyDownloads, tvSectionMyTelralor, tvSectionMyTransactions,
          tvSectionPersonalContent, tvSectionPersonalInfo, tvSectionSaved, tvSectionSettings,
          tvSectionSupport, tvSubscriptionInfo);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this class requires; no binding object is created, since
    // the constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
