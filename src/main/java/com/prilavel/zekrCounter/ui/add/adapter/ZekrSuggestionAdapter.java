/*
 * Shows zekr suggestions in a RecyclerView list and reports taps to two callbacks given to the
 * constructor. Each ViewHolder attaches two ZekrSuggestionClickListener instances, one for the
 * whole row and one for the delete icon. At click time these look up the row's item in
 * getCurrentList() and pass it to onItemClick or onItemDelete. ZekrSuggestionDiffCallback decides
 * which rows change when a new list is submitted.
 */
package com.prilavel.zekrCounter.ui.add.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.databinding.ZekrSuggestionItemBinding;

import model.SuggestionItemUi;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ZekrSuggestionAdapter extends ListAdapter<SuggestionItemUi, ZekrSuggestionAdapter.ViewHolder> {
    private final Function1 onItemClick;
    private final Function1 onItemDelete;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ZekrSuggestionItemBinding binding;

        public ViewHolder(final ZekrSuggestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listeners are set once per holder, not in bind, so a recycled holder keeps them.
            // The item is looked up only when a click happens.
            binding.getRoot().setOnClickListener(new ZekrSuggestionClickListener(ZekrSuggestionAdapter.this, this, 0));
            binding.ivDeleteZekr.setOnClickListener(new ZekrSuggestionClickListener(ZekrSuggestionAdapter.this, this, 1));
        }

        public static void handleDeleteClick(ZekrSuggestionAdapter adapter, ViewHolder holder, View view) {
            notifyItemDelete(adapter, holder, view);
        }

        public static void handleItemClick(ZekrSuggestionAdapter adapter, ViewHolder holder, View view) {
            notifyItemClick(adapter, holder, view);
        }

        private static void notifyItemClick(ZekrSuggestionAdapter adapter, ViewHolder holder, View view) {
            Function1 callback = adapter.onItemClick;
            // NO_POSITION means the row is being removed or is not yet laid out. The tap is
            // dropped, so no stale or out-of-range index reaches getCurrentList().
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            Object item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
            callback.invoke(item);
        }

        private static void notifyItemDelete(ZekrSuggestionAdapter adapter, ViewHolder holder, View view) {
            // The same guard and lookup as an item click, but the item goes to the delete
            // callback.
            Function1 callback = adapter.onItemDelete;
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            Object item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
            callback.invoke(item);
        }

        /**
         * The position is used only to decide whether to show the divider.
         */
        public final void bind(int position, SuggestionItemUi item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ZekrSuggestionItemBinding binding = this.binding;
            ListAdapter adapter = ZekrSuggestionAdapter.this;
            binding.tvZekrTitle.setText(item.title);
            View ivDeleteZekr = binding.ivDeleteZekr;
            Intrinsics.checkNotNullExpressionValue(ivDeleteZekr, "ivDeleteZekr");
            // 8 is View.GONE and 0 is View.VISIBLE: the delete icon is hidden for a default zekr.
            ivDeleteZekr.setVisibility(item.isDefault ? 8 : 0);
            View vwDivider = binding.vwDivider;
            Intrinsics.checkNotNullExpressionValue(vwDivider, "vwDivider");
            // The last item shows no divider
            boolean isLast;
            // With 5 items, only position 4 hides its divider. Positions 0 to 3 show theirs.
            if (position == adapter.getItemCount() - 1) {
                isLast = true;
            } else {
                isLast = false;
            }
            vwDivider.setVisibility((isLast == true) ? 8 : 0);
        }
    }

    public ZekrSuggestionAdapter(Function1 onItemClick, Function1 onItemDelete) {
        // The diff callback lets submitted lists update only the rows that changed.
        super(new ZekrSuggestionDiffCallback());
        this.onItemClick = onItemClick;
        this.onItemDelete = onItemDelete;
    }

    @Override
    public void onBindViewHolder(ZekrSuggestionAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is read from the list currently shown, the same one the click handlers index
        // into.
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
        holder.bind(position, (SuggestionItemUi) item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ZekrSuggestionItemBinding binding = ZekrSuggestionItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ViewHolder(binding);
    }
}
