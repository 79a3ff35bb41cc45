/*
 * Binds the views of the direction_info_item_list layout, whose root is a CardView, to typed final
 * fields so callers reach each child without their own lookups. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent, throwing with that ID's resource name. A returned object therefore
 * holds all eleven children plus the root.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

/**
 * Holds view references only and keeps no other state; each instance is tied to the single root
 * view it was built from.
 */
public final class DirectionInfoItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IranSansLightTextView directDirectionListItem;

  @NonNull
  public final IranSansLightTextView directS;

  @NonNull
  public final RadioButton selectDirectionListItemRb;

  @NonNull
  public final IranSansLightTextView soundCountDirectionItemList;

  @NonNull
  public final LinearLayout tafsir;

  @NonNull
  public final IranSansLightTextView tafsirCountDirectionItemList;

  @NonNull
  public final LinearLayout tarjome;

  @NonNull
  public final IranSansLightTextView tarjomeCountDirectionItemList;

  @NonNull
  public final LinearLayout tartil;

  @NonNull
  public final IranSansLightTextView volumeDirectionListItem;

  @NonNull
  public final IranSansLightTextView volumeS;

  /**
   * Private, so the only way to obtain an instance is through bind, which checks that every
   * argument is non-null before calling it.
   */
  private DirectionInfoItemListBinding(@NonNull CardView rootView,
      @NonNull IranSansLightTextView directDirectionListItem,
      @NonNull IranSansLightTextView directS, @NonNull RadioButton selectDirectionListItemRb,
      @NonNull IranSansLightTextView soundCountDirectionItemList, @NonNull LinearLayout tafsir,
      @NonNull IranSansLightTextView tafsirCountDirectionItemList, @NonNull LinearLayout tarjome,
      @NonNull IranSansLightTextView tarjomeCountDirectionItemList, @NonNull LinearLayout tartil,
      @NonNull IranSansLightTextView volumeDirectionListItem,
      @NonNull IranSansLightTextView volumeS) {
    this.rootView = rootView;
    this.directDirectionListItem = directDirectionListItem;
    this.directS = directS;
    this.selectDirectionListItemRb = selectDirectionListItemRb;
    this.soundCountDirectionItemList = soundCountDirectionItemList;
    this.tafsir = tafsir;
    this.tafsirCountDirectionItemList = tafsirCountDirectionItemList;
    this.tarjome = tarjome;
    this.tarjomeCountDirectionItemList = tarjomeCountDirectionItemList;
    this.tartil = tartil;
    this.volumeDirectionListItem = volumeDirectionListItem;
    this.volumeS = volumeS;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionInfoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionInfoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout params that fit that parent, and attaching happens by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.direction_info_item_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DirectionInfoItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID just tried,
    // so the code after the block knows which view was absent.
    missingId: {
      // Lookups run in this order; with two views missing, for example direct_direction_list_item
      // and volume_s, the error names direct_direction_list_item because it is checked first.
      id = R.id.direct_direction_list_item;
      // findChildViewById searches the root's descendants by ID, and the generic result is cast to
      // the declared type, so a view of another class under this ID throws ClassCastException
      // instead of breaking out.
      IranSansLightTextView directDirectionListItem = ViewBindings.findChildViewById(rootView, id);
      if (directDirectionListItem == null) {
        break missingId;
      }

      id = R.id.direct_s;
      IranSansLightTextView directS = ViewBindings.findChildViewById(rootView, id);
      if (directS == null) {
        break missingId;
      }

      id = R.id.select_direction_list_item_rb;
      RadioButton selectDirectionListItemRb = ViewBindings.findChildViewById(rootView, id);
      if (selectDirectionListItemRb == null) {
        break missingId;
      }

      id = R.id.soundCount_direction_item_list;
      IranSansLightTextView soundCountDirectionItemList = ViewBindings.findChildViewById(rootView, id);
      if (soundCountDirectionItemList == null) {
        break missingId;
      }

      id = R.id.tafsir;
      LinearLayout tafsir = ViewBindings.findChildViewById(rootView, id);
      if (tafsir == null) {
        break missingId;
      }

      id = R.id.tafsirCount_direction_item_list;
      IranSansLightTextView tafsirCountDirectionItemList = ViewBindings.findChildViewById(rootView, id);
      if (tafsirCountDirectionItemList == null) {
        break missingId;
      }

      id = R.id.tarjome;
      LinearLayout tarjome = ViewBindings.findChildViewById(rootView, id);
      if (tarjome == null) {
        break missingId;
      }

      id = R.id.tarjomeCount_direction_item_list;
      IranSansLightTextView tarjomeCountDirectionItemList = ViewBindings.findChildViewById(rootView, id);
      if (tarjomeCountDirectionItemList == null) {
        break missingId;
      }

      id = R.id.tartil;
      LinearLayout tartil = ViewBindings.findChildViewById(rootView, id);
      if (tartil == null) {
        break missingId;
      }

      id = R.id.volume_direction_list_item;
      IranSansLightTextView volumeDirectionListItem = ViewBindings.findChildViewById(rootView, id);
      if (volumeDirectionListItem == null) {
        break missingId;
      }

      id = R.id.volume_s;
      IranSansLightTextView volumeS = ViewBindings.findChildViewById(rootView, id);
      if (volumeS == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so calling bind on a view of another class
      // throws ClassCastException after every lookup has succeeded.
      return new DirectionInfoItemListBinding((CardView) rootView, directDirectionListItem,
          directS, selectDirectionListItemRb, soundCountDirectionItemList, tafsir,
          tafsirCountDirectionItemList, tarjome, tarjomeCountDirectionItemList, tartil,
          volumeDirectionListItem, volumeS);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only volume_s is absent, the message ends with that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
