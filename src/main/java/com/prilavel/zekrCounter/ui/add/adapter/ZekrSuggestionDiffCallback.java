package com.prilavel.zekrCounter.ui.add.adapter;

import androidx.recyclerview.widget.DiffUtil;

import model.SuggestionItemUi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows count as the same item by id, and as unchanged only when the whole item is equal.
 */
public final class ZekrSuggestionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        SuggestionItemUi oldItem = (SuggestionItemUi) oldObject;
        SuggestionItemUi newItem = (SuggestionItemUi) newObject;

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on SuggestionItemUi equality. Any differing field rebinds the row.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        SuggestionItemUi oldItem = (SuggestionItemUi) oldObject;
        SuggestionItemUi newItem = (SuggestionItemUi) newObject;

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compared with ==. Matching id with different contents rebinds the existing row instead of
        // replacing it.
        return oldItem.id == newItem.id;
    }
}
