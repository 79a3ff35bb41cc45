/*
 * Binds ListBottomSheetItemsModel rows into a bottom-sheet list with one of two looks. If the icon
 * list is empty, rows show a radio button; otherwise they show a font icon and can be greyed out.
 * Each bind attaches an ItemClickListener, which calls back into dispatchItemClick; that turns the
 * click into a SelectedItemModel for the supplied callback. All state is fixed at construction, so
 * changing the selection or disabled names needs a new adapter.
 */
package com.prilavel.bottomSheets.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customradiobutton.IranSansRegularRadioButton;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.bottomSheets.data.model.ListBottomSheetItemsModel;

import bottomsheet.model.SelectedItemModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okio.UiHelpers;

import kotlin.jvm.functions.Function1;

public final class ListBottomSheetAdapter extends RecyclerView.Adapter<ListBottomSheetAdapter.ViewHolder> {

    /**
     * String resource ids looked up by row position. When not empty, this list needs at least as
     * many entries as items, or get(position) throws.
     */
    private final List<Integer> listOfItemIcons;
    private final Function1 onItemClick;
    /**
     * Row names matched against item names; matching rows are shown dimmed and disabled in icon
     * mode only.
     */
    private final List<String> selectedItems;
    private final ArrayList<ListBottomSheetItemsModel> items;
    /**
     * Position of the radio to check, or -1 to leave every radio's checked state as it is.
     */
    private final int currentPosition;
    private final boolean shouldShowRadioButton;

    public ListBottomSheetAdapter(
            ArrayList<ListBottomSheetItemsModel> items,
            List<String> listOfSelectedItems,
            int currentPosition,
            List<Integer> listOfItemIcons,
            Function1 onItemClick
    ) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listOfSelectedItems, "selectedItems");
        Intrinsics.checkNotNullParameter(listOfItemIcons, "listOfItemIcons");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");

        this.items = items;
        this.selectedItems = listOfSelectedItems;
        this.currentPosition = currentPosition;
        this.listOfItemIcons = listOfItemIcons;
        this.onItemClick = onItemClick;
        this.shouldShowRadioButton = listOfItemIcons.isEmpty();
    }

    public static void handleItemClick(ListBottomSheetAdapter adapter, int position, ListBottomSheetItemsModel item, View view) {
        dispatchItemClick(adapter, position, item, view);
    }

    private void initViewWithFontIcon(ViewHolder holder, int position, ListBottomSheetItemsModel bottomSheetItem) {

        // A disabled view does not react to taps, so its click listener never fires.
        if (selectedItems.contains(bottomSheetItem.getName())) {
            holder.itemView.setAlpha(0.3f);
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setAlpha(1.0f);
            holder.itemView.setEnabled(true);
        }

        int icon = listOfItemIcons.get(position);
        // The resource's text is shown by FontIconTextView, which is what turns it into an icon.
        holder.getTvItemIcon().setText(holder.itemView.getContext().getString(icon));
        UiHelpers.show(holder.getTvItemIcon());
        UiHelpers.hide(holder.getRbItem());
    }

    private void initViewWithoutFontIcon(ViewHolder holder, int position) {
        UiHelpers.hide(holder.getTvItemIcon());
        UiHelpers.show(holder.getRbItem());

        if (currentPosition != -1) {
            // For example, with currentPosition 2 row 2 is checked and every other bound row is
            // unchecked.
            holder.getRbItem().setChecked(currentPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        ListBottomSheetItemsModel bottomSheetItem = items.get(position);
        Intrinsics.checkNotNullExpressionValue(bottomSheetItem, "items[position]");

        // The mode was fixed when the adapter was built, so every row uses the same look.
        if (shouldShowRadioButton) {
            this.initViewWithoutFontIcon(holder, position);
        } else {
            initViewWithFontIcon(holder, position, bottomSheetItem);
        }

        // A new listener per bind captures this bind's position and item, so a recycled holder
        // reports its current row.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, bottomSheetItem));
        holder.getTvItem().setText(bottomSheetItem.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int
            viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemsView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_item_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemsView, "from(parent.context)\n   …m_adapter, parent, false)");
        return new ViewHolder(itemsView);
    }

    /**
     * Looks up the three views once per holder, so binds do not repeat findViewById. Inflating a
     * layout without any of these ids throws here.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final FontIconTextView tvItemIcon;
        private final TextView tvItem;
        private final IranSansRegularRadioButton rbItem;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View findViewById = itemView.findViewById(R.id.tvItemIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvItemIcon)");
            this.tvItemIcon = (FontIconTextView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.tvItemTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvItemTitle)");
            this.tvItem = (TextView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.rbItem);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.rbItem)");
            this.rbItem = (IranSansRegularRadioButton) findViewById3;
        }

        public final IranSansRegularRadioButton getRbItem() {
            return this.rbItem;
        }

        public final TextView getTvItem() {
            return this.tvItem;
        }

        public final FontIconTextView getTvItemIcon() {
            return this.tvItemIcon;
        }
    }

    /**
     * Emits the clicked row's position and name to onItemClick. The item's id is not passed on.
     */
    private static final void dispatchItemClick(ListBottomSheetAdapter listBottomSheetAdapter, int position, ListBottomSheetItemsModel listBottomSheetItemsModel, View view) {
        Intrinsics.checkNotNullParameter(listBottomSheetAdapter, "this$0");
        Intrinsics.checkNotNullParameter(listBottomSheetItemsModel, "$item");
        listBottomSheetAdapter.onItemClick.invoke(new SelectedItemModel(position, listBottomSheetItemsModel.getName()));
    }
}
