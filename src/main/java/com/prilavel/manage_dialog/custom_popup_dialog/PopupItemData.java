/*
 * Describes one popup row: an optional icon, label text, an optional value, a selected flag, an
 * optional colour resource and a tag. All fields are public and final, and CustomItemAdapter reads
 * them directly when it binds a row. equals and hashCode cover all six fields. An icon compares
 * equal only to the same Drawable instance, so two items built with equal strings still differ if
 * they hold different icon objects.
 */
package com.prilavel.manage_dialog.custom_popup_dialog;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import app.factory.StringHelper;

public final class PopupItemData {
    public final Drawable icon;
    public final String text;
    public final String value;
    public final boolean isSelected;
    /**
     * When this is null, CustomItemAdapter falls back to textColorDark and removes any icon tint.
     */
    public final Integer textColor;
    /**
     * May be null; a null tag adds 0 to the hash.
     */
    public final String itemTag;

    public PopupItemData(Drawable icon, String text, String value, boolean isSelected, Integer textColor, String itemTag) {
        this.icon = icon;
        this.text = text;
        this.value = value;
        this.isSelected = isSelected;
        this.textColor = textColor;
        this.itemTag = itemTag;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.icon;
        // The icon's hash, or 0 when there is no icon, times 31 is passed to
        // StringHelper.hashScaled as the seed, along with the text and the multiplier 31.
        int nm = StringHelper.hashScaled(this.text, (drawable == null ? 0 : drawable.hashCode()) * 31, 31);
        String value = this.value;
        // Each later field is added and the sum multiplied by 31; a true isSelected adds 1 and a
        // false one adds 0.
        int hashCode = ((nm + (value == null ? 0 : value.hashCode())) * 31 + (this.isSelected ? 1 : 0)) * 31;
        Integer textColor = this.textColor;
        int hashCode2 = (hashCode + (textColor == null ? 0 : textColor.hashCode())) * 31;
        String itemTag = this.itemTag;
        return hashCode2 + (itemTag != null ? itemTag.hashCode() : 0);
    }

    // Leaves the text color unset; bit 0x20 of the mask leaves the item tag unset as well.
    public PopupItemData(Drawable icon, String text, String value, boolean isSelected, String itemTag, int mask) {
        // Example: a mask of 0x20 sets itemTag to null, while a mask of 0 keeps the given tag;
        // textColor is null either way.
        this(icon, text, value, isSelected, null, (mask & 0x20) != 0 ? null : itemTag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupItemData)) {
            return false;
        }
        PopupItemData popupItemData = (PopupItemData) obj;
        // Drawable does not override Object.equals, so icons match here only when both items hold
        // the very same icon object.
        if (!Intrinsics.areEqual(this.icon, popupItemData.icon) || !Intrinsics.areEqual(this.text, popupItemData.text) || !Intrinsics.areEqual(this.value, popupItemData.value) || this.isSelected != popupItemData.isSelected || !Intrinsics.areEqual(this.textColor, popupItemData.textColor) || !Intrinsics.areEqual(this.itemTag, popupItemData.itemTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PopupItemData(icon=");
        builder.append(this.icon);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", itemTag=");
        builder.append(this.itemTag);
        builder.append(')');
        return builder.toString();
    }
}
