/*
 * View binding for chart_layout: a LinearLayout root holding a BarChart, an included toolbar and a
 * title text view. bind finds chart1, then the header view, which it wraps by calling
 * ToolbarPublicBinding.bind, then titleStr. A missing id in this class's own lookups ends in a
 * NullPointerException naming it. The root is also exposed as linear, so that field and getRoot
 * return the same view.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart1;

  /**
   * Nested binding built from the include's root view, giving typed access to the toolbar's own
   * children.
   */
  @NonNull
  public final ToolbarPublicBinding header;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final IranSansLightTextView titleStr;

  private ChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart1,
      @NonNull ToolbarPublicBinding header, @NonNull LinearLayout linear,
      @NonNull IranSansLightTextView titleStr) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.header = header;
    this.linear = linear;
    this.titleStr = titleStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is found as a plain View, because only its id matters here; the typed binding
      // is created from it afterwards.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ToolbarPublicBinding.bind runs its own lookups, and any exception it throws passes
      // straight through instead of reaching this class's error path.
      ToolbarPublicBinding binding_header = ToolbarPublicBinding.bind(header);

      // The root is reused rather than looked up, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.titleStr;
      IranSansLightTextView titleStr = ViewBindings.findChildViewById(rootView, id);
      if (titleStr == null) {
        break missingId;
      }

      return new ChartLayoutBinding((LinearLayout) rootView, chart1, binding_header, linear,
          titleStr);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attachToParent true adds the view through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
