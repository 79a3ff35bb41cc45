/*
 * Binds R.layout.telralor_mainpage, rooted at a LinearLayout, to typed fields. These are an
 * included header wrapped in its own binding, seven image views, one inner linear layout, seven
 * relative layouts, eight text views and one plain View. Inflate builds the tree and hands its
 * root to bind. Bind looks the children up in that order and stops at the first gap. Instances
 * hold only these references and keep no other state.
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
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Typed handles to R.layout.telralor_mainpage, whose root is a LinearLayout. All twenty-five fields
 * are required and non-null after bind. A layout lacking any one of them fails at bind time, not
 * later on use.
 */
public final class TelralorMainpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarPublicBinding header;

  /**
   * The image, relative-layout and text-view fields come in sets that share a suffix, such as
   * favorites, group archive, my suggestions, new group, popular group, quran and statistics.
   */
  @NonNull
  public final ImageView telralorMainPageIvFavorites;

  @NonNull
  public final ImageView telralorMainPageIvGroupArchive;

  @NonNull
  public final ImageView telralorMainPageIvMySuggestions;

  @NonNull
  public final ImageView telralorMainPageIvNewGroupTelralor;

  @NonNull
  public final ImageView telralorMainPageIvPopularGroupTelralor;

  @NonNull
  public final ImageView telralorMainPageIvQuranTelralor;

  @NonNull
  public final ImageView telralorMainPageIvStatistics;

  @NonNull
  public final LinearLayout telralorMainPageLlRoot;

  @NonNull
  public final RelativeLayout telralorMainPageRlFavorites;

  @NonNull
  public final RelativeLayout telralorMainPageRlGroupArchive;

  @NonNull
  public final RelativeLayout telralorMainPageRlMySuggestions;

  @NonNull
  public final RelativeLayout telralorMainPageRlNewGroupTelralor;

  @NonNull
  public final RelativeLayout telralorMainPageRlPopularGroupTelralor;

  @NonNull
  public final RelativeLayout telralorMainPageRlQuranTelralor;

  @NonNull
  public final RelativeLayout telralorMainPageRlStatistics;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvFavorites;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvGroupArchive;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvMySuggestions;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvNewGroupTelralor;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvPopularGroupTelralor;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvPopularGroupTelralorDetail;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvQuranTelralor;

  @NonNull
  public final IranSansLightTextView telralorMainPageTvStatistics;

  @NonNull
  public final View telralorMainPageViewPopularGroupTelralor;

  /**
   * Takes twenty-six arguments: the root plus the twenty-five children. Seven share ImageView,
   * seven share RelativeLayout and eight share IranSansLightTextView, so a swap within a type
   * still compiles but binds fields to the wrong views.
   */
  private TelralorMainpageBinding(@NonNull LinearLayout rootView, @NonNull ToolbarPublicBinding header,
      @NonNull ImageView telralorMainPageIvFavorites, @NonNull ImageView telralorMainPageIvGroupArchive,
      @NonNull ImageView telralorMainPageIvMySuggestions, @NonNull ImageView telralorMainPageIvNewGroupTelralor,
      @NonNull ImageView telralorMainPageIvPopularGroupTelralor,
      @NonNull ImageView telralorMainPageIvQuranTelralor, @NonNull ImageView telralorMainPageIvStatistics,
      @NonNull LinearLayout telralorMainPageLlRoot, @NonNull RelativeLayout telralorMainPageRlFavorites,
      @NonNull RelativeLayout telralorMainPageRlGroupArchive,
      @NonNull RelativeLayout telralorMainPageRlMySuggestions,
      @NonNull RelativeLayout telralorMainPageRlNewGroupTelralor,
      @NonNull RelativeLayout telralorMainPageRlPopularGroupTelralor,
      @NonNull RelativeLayout telralorMainPageRlQuranTelralor,
      @NonNull RelativeLayout telralorMainPageRlStatistics,
      @NonNull IranSansLightTextView telralorMainPageTvFavorites,
      @NonNull IranSansLightTextView telralorMainPageTvGroupArchive,
      @NonNull IranSansLightTextView telralorMainPageTvMySuggestions,
      @NonNull IranSansLightTextView telralorMainPageTvNewGroupTelralor,
      @NonNull IranSansLightTextView telralorMainPageTvPopularGroupTelralor,
      @NonNull IranSansLightTextView telralorMainPageTvPopularGroupTelralorDetail,
      @NonNull IranSansLightTextView telralorMainPageTvQuranTelralor,
      @NonNull IranSansLightTextView telralorMainPageTvStatistics,
      @NonNull View telralorMainPageViewPopularGroupTelralor) {
    // Plain assignments of the references bind has already checked against null, which is what
    // keeps every field's @NonNull true.
    this.rootView = rootView;
    this.header = header;
    this.telralorMainPageIvFavorites = telralorMainPageIvFavorites;
    this.telralorMainPageIvGroupArchive = telralorMainPageIvGroupArchive;
    this.telralorMainPageIvMySuggestions = telralorMainPageIvMySuggestions;
    this.telralorMainPageIvNewGroupTelralor = telralorMainPageIvNewGroupTelralor;
    this.telralorMainPageIvPopularGroupTelralor = telralorMainPageIvPopularGroupTelralor;
    this.telralorMainPageIvQuranTelralor = telralorMainPageIvQuranTelralor;
    this.telralorMainPageIvStatistics = telralorMainPageIvStatistics;
    this.telralorMainPageLlRoot = telralorMainPageLlRoot;
    this.telralorMainPageRlFavorites = telralorMainPageRlFavorites;
    this.telralorMainPageRlGroupArchive = telralorMainPageRlGroupArchive;
    this.telralorMainPageRlMySuggestions = telralorMainPageRlMySuggestions;
    this.telralorMainPageRlNewGroupTelralor = telralorMainPageRlNewGroupTelralor;
    this.telralorMainPageRlPopularGroupTelralor = telralorMainPageRlPopularGroupTelralor;
    this.telralorMainPageRlQuranTelralor = telralorMainPageRlQuranTelralor;
    this.telralorMainPageRlStatistics = telralorMainPageRlStatistics;
    this.telralorMainPageTvFavorites = telralorMainPageTvFavorites;
    this.telralorMainPageTvGroupArchive = telralorMainPageTvGroupArchive;
    this.telralorMainPageTvMySuggestions = telralorMainPageTvMySuggestions;
    this.telralorMainPageTvNewGroupTelralor = telralorMainPageTvNewGroupTelralor;
    this.telralorMainPageTvPopularGroupTelralor = telralorMainPageTvPopularGroupTelralor;
    this.telralorMainPageTvPopularGroupTelralorDetail = telralorMainPageTvPopularGroupTelralorDetail;
    this.telralorMainPageTvQuranTelralor = telralorMainPageTvQuranTelralor;
    this.telralorMainPageTvStatistics = telralorMainPageTvStatistics;
    this.telralorMainPageViewPopularGroupTelralor = telralorMainPageViewPopularGroupTelralor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, not telralorMainPageLlRoot.
    return rootView;
  }

  @NonNull
  public static TelralorMainpageBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no layout parameters can be generated for the root, and the returned
    // tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelralorMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so parent serves only for layout
    // parameters. The explicit addView below attaches, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.telralor_mainpage, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelralorMainpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because ToolbarPublicBinding.bind expects the included layout's
      // root view.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the nested bind throws, its exception propagates from here unchanged, and the
      // missing-id message at the end is never built.
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      id = R.id.telralor_main_page_iv_favorites;
      // Generic lookup: a view with this id but another class passes the null check and then
      // throws ClassCastException on this assignment, not the missing-view exception.
      ImageView telralorMainPageIvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvFavorites == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_iv_group_archive;
      ImageView telralorMainPageIvGroupArchive = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvGroupArchive == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_iv_my_suggestions;
      ImageView telralorMainPageIvMySuggestions = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvMySuggestions == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_iv_new_group_telralor;
      ImageView telralorMainPageIvNewGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvNewGroupTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_iv_popular_group_telralor;
      ImageView telralorMainPageIvPopularGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvPopularGroupTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_iv_quran_telralor;
      ImageView telralorMainPageIvQuranTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvQuranTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_iv_statistics;
      ImageView telralorMainPageIvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageIvStatistics == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_ll_root;
      // Checked after all seven image views. When an image view and this layout are both missing,
      // the image view's id is the one reported.
      LinearLayout telralorMainPageLlRoot = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageLlRoot == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_favorites;
      // The seven relative layouts are checked next, in the same suffix order as the image views.
      RelativeLayout telralorMainPageRlFavorites = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlFavorites == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_group_archive;
      RelativeLayout telralorMainPageRlGroupArchive = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlGroupArchive == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_my_suggestions;
      RelativeLayout telralorMainPageRlMySuggestions = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlMySuggestions == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_new_group_telralor;
      RelativeLayout telralorMainPageRlNewGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlNewGroupTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_popular_group_telralor;
      RelativeLayout telralorMainPageRlPopularGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlPopularGroupTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_quran_telralor;
      RelativeLayout telralorMainPageRlQuranTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlQuranTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_rl_statistics;
      RelativeLayout telralorMainPageRlStatistics = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageRlStatistics == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_favorites;
      // The eight text views come after the relative layouts. A gap here is reported only if every
      // image view and relative layout was found.
      IranSansLightTextView telralorMainPageTvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvFavorites == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_group_archive;
      IranSansLightTextView telralorMainPageTvGroupArchive = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvGroupArchive == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_my_suggestions;
      IranSansLightTextView telralorMainPageTvMySuggestions = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvMySuggestions == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_new_group_telralor;
      IranSansLightTextView telralorMainPageTvNewGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvNewGroupTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_popular_group_telralor;
      IranSansLightTextView telralorMainPageTvPopularGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvPopularGroupTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_popular_group_telralor_detail;
      // Checked like its siblings, although no image view or relative layout shares its name.
      IranSansLightTextView telralorMainPageTvPopularGroupTelralorDetail = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvPopularGroupTelralorDetail == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_quran_telralor;
      IranSansLightTextView telralorMainPageTvQuranTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvQuranTelralor == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_tv_statistics;
      IranSansLightTextView telralorMainPageTvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageTvStatistics == null) {
        break missingId;
      }

      id = R.id.telralor_main_page_view_popular_group_telralor;
      // Only absence can fail this lookup. Because the local is typed View, a widget of any class
      // with this id is accepted.
      View telralorMainPageViewPopularGroupTelralor = ViewBindings.findChildViewById(rootView, id);
      if (telralorMainPageViewPopularGroupTelralor == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups. A root of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new TelralorMainpageBinding((LinearLayout) rootView, binding_header,
          telralorMainPageIvFavorites, telralorMainPageIvGroupArchive, telralorMainPageIvMySuggestions,
          telralorMainPageIvNewGroupTelralor, telralorMainPageIvPopularGroupTelralor, telralorMainPageIvQuranTelralor,
          telralorMainPageIvStatistics, telralorMainPageLlRoot, telralorMainPageRlFavorites,
          telralorMainPageRlGroupArchive, telralorMainPageRlMySuggestions, telralorMainPageRlNewGroupTelralor,
          telralorMainPageRlPopularGroupTelralor, telralorMainPageRlQuranTelralor, telralorMainPageRlStatistics,
          telralorMainPageTvFavorites, telralorMainPageTvGroupArchive, telralorMainPageTvMySuggestions,
          telralorMainPageTvNewGroupTelralor, telralorMainPageTvPopularGroupTelralor,
          telralorMainPageTvPopularGroupTelralorDetail, telralorMainPageTvQuranTelralor,
          telralorMainPageTvStatistics, telralorMainPageViewPopularGroupTelralor);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. Example: if telralor_main_page_iv_statistics and telralor_main_page_tv_favorites are
    // both absent, the image view is checked first, and its name is the one resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. For example, a layout without
    // telralor_main_page_tv_statistics fails with a name ending in id/telralor_main_page_tv_statistics.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
