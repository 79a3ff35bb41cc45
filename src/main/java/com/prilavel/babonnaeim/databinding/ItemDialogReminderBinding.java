/*
 * Wraps the item_dialog_reminder layout: a RelativeLayout root holding a custom check box and a
 * light text view. The root is exposed twice, through getRoot() and through a separate field.
 * inflate builds the tree and calls bind, which looks up the two children by id, casts the root
 * for the remaining field, and throws on the first child that is missing.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customcheckbox.CheckBoxCustom;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

public final class ItemDialogReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBoxCustom itemDialogReminderCbAddToGroup;

  /**
   * This is the same object as the root, because bind fills it by casting rootView, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout itemDialogReminderRlRootLayout;

  @NonNull
  public final IranSansLightTextView itemDialogReminderTvGroupName;

  private ItemDialogReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBoxCustom itemDialogReminderCbAddToGroup,
      @NonNull RelativeLayout itemDialogReminderRlRootLayout,
      @NonNull IranSansLightTextView itemDialogReminderTvGroupName) {
    this.rootView = rootView;
    this.itemDialogReminderCbAddToGroup = itemDialogReminderCbAddToGroup;
    this.itemDialogReminderRlRootLayout = itemDialogReminderRlRootLayout;
    this.itemDialogReminderTvGroupName = itemDialogReminderTvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; addView attaches the view
    // afterwards when requested, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReminderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_dialog_reminder_cb_add_to_group;
      CheckBoxCustom itemDialogReminderCbAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReminderCbAddToGroup == null) {
        break missingId;
      }

      // The root cast sits between the two lookups and cannot break the block. At this point id
      // still holds the check box id, which has already been found.
      RelativeLayout itemDialogReminderRlRootLayout = (RelativeLayout) rootView;

      id = R.id.item_dialog_reminder_tv_group_name;
      IranSansLightTextView itemDialogReminderTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogReminderTvGroupName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemDialogReminderRlRootLayout, and both
      // casts require a RelativeLayout root.
      return new ItemDialogReminderBinding((RelativeLayout) rootView, itemDialogReminderCbAddToGroup, itemDialogReminderRlRootLayout, itemDialogReminderTvGroupName);
    }
    // Only the check box or the group-name text can be named here. The check box is checked first,
    // so it is reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
