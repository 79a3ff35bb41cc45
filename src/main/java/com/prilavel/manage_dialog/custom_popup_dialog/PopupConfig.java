/*
 * Holds the settings for one popup: an optional title Pair, the item list, x and y positions, a
 * positionBelow flag, gravity, a background resource and two listeners. Every field is final, and
 * equals, hashCode and toString cover all ten of them, including a layoutManager that the
 * constructor always sets to null. The listeners take part in equality, so two configs with the
 * same layout but different listener objects are not equal.
 */
package com.prilavel.manage_dialog.custom_popup_dialog;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;

public final class PopupConfig {
    public final int backgroundResId;
    public final PopupDialogListener dialogListener;
    public final int gravity;
    public final List items;
    public final PopupItemClickListener itemClickListener;
    /**
     * Always null from the only constructor, so it never makes two configs differ in equals or
     * hashCode.
     */
    public final RecyclerView.LayoutManager layoutManager;
    public final boolean positionBelow;
    public final Pair title;
    public final int xPos;
    public final int yPos;

    public PopupConfig(Pair title, List items, int xPos, int yPos, boolean positionBelow, int gravity, int backgroundResId, PopupItemClickListener itemClickListener, PopupDialogListener dialogListener) {
        this.title = title;
        this.items = items;
        this.xPos = xPos;
        this.yPos = yPos;
        this.positionBelow = positionBelow;
        this.gravity = gravity;
        this.backgroundResId = backgroundResId;
        this.itemClickListener = itemClickListener;
        this.dialogListener = dialogListener;
        this.layoutManager = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupConfig)) {
            return false;
        }
        PopupConfig popupConfig = (PopupConfig) obj;
        // Intrinsics.areEqual accepts null on either side, so two null titles, listeners or layout
        // managers count as equal.
        if (!Intrinsics.areEqual(this.title, popupConfig.title) || !Intrinsics.areEqual(this.items, popupConfig.items) || this.xPos != popupConfig.xPos || this.yPos != popupConfig.yPos || this.positionBelow != popupConfig.positionBelow || this.gravity != popupConfig.gravity || this.backgroundResId != popupConfig.backgroundResId || !Intrinsics.areEqual(this.itemClickListener, popupConfig.itemClickListener) || !Intrinsics.areEqual(this.dialogListener, popupConfig.dialogListener) || !Intrinsics.areEqual(this.layoutManager, popupConfig.layoutManager)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Pair title = this.title;
        // A null title contributes 0, and the total is multiplied by 31 before each following
        // field is added.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        // items is hashed with no null check, so hashCode needs a non-null list, whereas equals
        // does not.
        int hashCode2 = (((this.items.hashCode() + hashCode) * 31 + this.xPos) * 31 + this.yPos) * 31;
        int hashCode3 = (((hashCode2 + (this.positionBelow ? 1 : 0)) * 31 + this.gravity) * 31 + this.backgroundResId) * 31;
        int hashCode4 = (hashCode3 + (this.itemClickListener == null ? 0 : this.itemClickListener.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.dialogListener == null ? 0 : this.dialogListener.hashCode())) * 31;
        // layoutManager is always null, so this last term is 0 and the result equals hashCode5.
        return hashCode5 + (this.layoutManager != null ? this.layoutManager.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with "Config(", not with the class name.
        StringBuilder builder = new StringBuilder("Config(title=");
        builder.append(this.title);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", xPos=");
        builder.append(this.xPos);
        builder.append(", yPos=");
        builder.append(this.yPos);
        builder.append(", positionBelow=");
        builder.append(this.positionBelow);
        builder.append(", gravity=");
        builder.append(this.gravity);
        builder.append(", backgroundResId=");
        builder.append(this.backgroundResId);
        builder.append(", itemClickListener=");
        builder.append(this.itemClickListener);
        builder.append(", dialogListener=");
        builder.append(this.dialogListener);
        builder.append(", layoutManager=");
        builder.append(this.layoutManager);
        builder.append(')');
        return builder.toString();
    }
}
