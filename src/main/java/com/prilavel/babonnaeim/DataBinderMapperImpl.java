/*
 * Maps layout resource ids to data-binding classes for four permission-related layouts and gives
 * the binding runtime its lookup helpers. A static table turns each R.layout id into a small local
 * constant, and getDataBinder switches on that constant after checking the root view's tag, then
 * builds the matching BindingImpl. Tag-to-layout and id-to-name lookups go to LayoutIdMap and
 * BindingLookup. collectDependencies returns the base adapters mapper as the only dependency.
 */
package com.prilavel.babonnaeim;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavel.babonnaeim.databinding.BottomSheetNotificationPermissionBindingImpl;
import com.prilavel.babonnaeim.databinding.BottomSheetPermissionBindingImpl;
import com.prilavel.babonnaeim.databinding.LayoutGrantNotificationPermissionHelpBindingImpl;
import com.prilavel.babonnaeim.databinding.LayoutGrantPermissionHelpBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.core.BindingLookup;
import app.core.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONPERMISSION = 1;

  private static final int LAYOUT_BOTTOMSHEETPERMISSION = 2;

  private static final int LAYOUT_LAYOUTGRANTNOTIFICATIONPERMISSIONHELP = 3;

  private static final int LAYOUT_LAYOUTGRANTPERMISSIONHELP = 4;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 4; 0 stays unused because
   * SparseIntArray.get returns 0 for an absent key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_notification_permission, LAYOUT_BOTTOMSHEETNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_permission, LAYOUT_BOTTOMSHEETPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grant_notification_permission_help, LAYOUT_LAYOUTGRANTNOTIFICATIONPERMISSIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grant_permission_help, LAYOUT_LAYOUTGRANTPERMISSIONHELP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table gives 0, skips the block and ends in null, which tells the caller
    // this mapper has no binding for it. Example: R.layout.bottom_sheet_permission gives 2, so the
    // view's tag must equal "layout/bottom_sheet_permission_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view fails here before any case is tried; a tag that is present but
      // doesn't match the case's expected string throws IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETNOTIFICATIONPERMISSION: {
          if ("layout/bottom_sheet_notification_permission_0".equals(tag)) {
            return new BottomSheetNotificationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPERMISSION: {
          if ("layout/bottom_sheet_permission_0".equals(tag)) {
            return new BottomSheetPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGRANTNOTIFICATIONPERMISSIONHELP: {
          if ("layout/layout_grant_notification_permission_help_0".equals(tag)) {
            return new LayoutGrantNotificationPermissionHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_grant_notification_permission_help is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGRANTPERMISSIONHELP: {
          if ("layout/layout_grant_permission_help_0".equals(tag)) {
            return new LayoutGrantPermissionHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_grant_permission_help is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutIdMap.layoutIds both come back as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingLookup.idNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list is sized 1 for its one entry, the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and no binding is built from the array, so every path
    // that doesn't throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
