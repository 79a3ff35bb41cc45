/*
 * Binds a list of PopupItemData rows into CustomListItemBinding views and passes the tapped row's
 * data to the given Function1. The adapter holds the list and the callback. Each ViewHolder fills
 * one row from one item: text, an optional colour, an optional icon, an optional value and a
 * selection background. Holders are reused, so each optional part is set on both the present and
 * the absent branch, and no state from an earlier row survives a rebind.
 */
package com.prilavel.manage_dialog.custom_popup_dialog;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.databinding.CustomListItemBinding;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.prilavel.babonnaeim.R;
public final class CustomItemAdapter extends RecyclerView.Adapter<CustomItemAdapter.ViewHolder> {
    private final List<PopupItemData> items;
    /**
     * Raw Function1 that is called with the clicked PopupItemData; whatever it returns is ignored.
     */
    private final Function1 itemClickListener;

    public CustomItemAdapter(List<PopupItemData> items, Function1 itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into items, so the list must not change size without the
        // adapter being notified.
        holder.bind(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        CustomListItemBinding binding = CustomListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomListItemBinding binding;

        public ViewHolder(CustomListItemBinding customListItemBinding) {
            super(customListItemBinding.getRoot());
            this.binding = customListItemBinding;
        }

        public final void bind(PopupItemData popupItemData) {
            CustomListItemBinding customListItemBinding = this.binding;
            CustomItemAdapter customItemAdapter = CustomItemAdapter.this;
            customListItemBinding.itemText.setText(popupItemData.text);
            Unit valueShown = null;
            Unit unit = Unit.INSTANCE;
            // textColor is a colour resource id that ContextCompat.getColor resolves with the
            // row's context, not a packed ARGB value.
            Integer textColor = popupItemData.textColor;
            Unit invoke;
            if (textColor != null) {
                int intValue = textColor.intValue();
                customListItemBinding.itemText.setTextColor(ContextCompat.getColor(customListItemBinding.getRoot().getContext(), intValue));
                // The same resolved colour tints the icon, so the icon matches the label.
                customListItemBinding.itemIcon.setColorFilter(ContextCompat.getColor(customListItemBinding.getRoot().getContext(), intValue));
                invoke = unit;
            } else {
                invoke = null;
            }
            // invoke is null only when no colour was given; this fallback restores textColorDark
            // and removes any tint left by an earlier row bound to this holder.
            if (invoke == null) {
                customListItemBinding.itemText.setTextColor(ContextCompat.getColor(customListItemBinding.getRoot().getContext(), R.color.textColorDark));
                customListItemBinding.itemIcon.clearColorFilter();
            }
            Drawable icon = popupItemData.icon;
            Unit iconShown;
            if (icon != null) {
                customListItemBinding.itemIcon.setVisibility(View.VISIBLE);
                customListItemBinding.itemIcon.setImageDrawable(icon);
                iconShown = unit;
            } else {
                iconShown = null;
            }
            // With no icon the view is set to GONE, so it takes no space and an old drawable
            // cannot show through.
            if (iconShown == null) {
                customListItemBinding.itemIcon.setVisibility(View.GONE);
            }
            String value = popupItemData.value;
            if (value != null) {
                customListItemBinding.itemValue.setVisibility(View.VISIBLE);
                customListItemBinding.itemValue.setText(value);
                valueShown = unit;
            }
            // Only a null value hides the value view; an empty string still shows it, blank.
            if (valueShown == null) {
                customListItemBinding.itemValue.setVisibility(View.GONE);
            }
            // The lambda captures this row's item, so a reused holder always reports the item it
            // was last bound to.
            customListItemBinding.getRoot().setOnClickListener(view -> handleItemClick(customItemAdapter, popupItemData, view));
            // Selected rows get green_light behind them, and every other row is reset to
            // transparent.
            customListItemBinding.llParent.setBackgroundColor(ContextCompat.getColor(customListItemBinding.getRoot().getContext(), popupItemData.isSelected ? R.color.green_light : R.color.transparent));
        }

        private static void handleItemClick(CustomItemAdapter customItemAdapter, PopupItemData popupItemData, View view) {
            customItemAdapter.itemClickListener.invoke(popupItemData);
        }
    }
}
