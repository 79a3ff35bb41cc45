package com.prilavel.zekrCounter.ui.add.adapter;

import androidx.recyclerview.widget.DiffUtil;

import model.SuggestionItemUi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows count as the same item by a, and as unchanged only when the whole item is equal.
 */
public final class ZekrSuggestionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object o, Object o2) {
        SuggestionItemUi oldItem = (SuggestionItemUi) o;
        SuggestionItemUi newItem = (SuggestionItemUi) o2;

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on SuggestionItemUi equality. Any differing field rebinds the row.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object o, Object o2) {
        SuggestionItemUi oldItem = (SuggestionItemUi) o;
        SuggestionItemUi newItem = (SuggestionItemUi) o2;

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compared with ==. Matching a with different contents rebinds the existing row instead of
        // replacing it.
        return oldItem.id == newItem.id;
    }
}
