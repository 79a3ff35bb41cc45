/*
 * Shows a list of zekr UI models as rows and turns user taps into action objects sent to a single
 * listener. Tapping the row sends an ItemClickAction. Tapping the menu button opens a popup with
 * Edit and Delete entries, whose clicks PopupItemClickHandler turns into EditAction or
 * DeleteAction on the same listener. bind fills a row's text, visibility and reminder icon, then
 * configureViewAppearance sets menu visibility, stroke and ripple from the item's type. The
 * listener field is set through setOnActionListener, and while it is null every tap is dropped.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.databinding.ItemListZekrBinding;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;
import com.prilavel.manage_dialog.custom_popup_dialog.CustomPopupDialog;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupConfig;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemData;

import java.util.List;
import java.util.Objects;

import ui.drawable.DrawableColors;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import com.prilavel.babonnaeim.R;
public final class BrisaToRecyclerAdapter extends ListAdapter<uimodel.ZekrUiModel, BrisaToRecyclerAdapter.ZekrViewHolder> {

    public static final BrisaToCompanion Companion = new BrisaToCompanion();

    /**
     * Rows are matched by comparing ids with ==, and a matched row is rebound only when equals
     * reports a difference. So editing any field of an item with the same id refreshes its
     * existing row instead of replacing it.
     */
    private static final DiffUtil.ItemCallback<uimodel.ZekrUiModel> ZekrDiffCallback = new DiffUtil.ItemCallback<uimodel.ZekrUiModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull uimodel.ZekrUiModel oldItem, @NonNull uimodel.ZekrUiModel newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull uimodel.ZekrUiModel oldItem, @NonNull uimodel.ZekrUiModel newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    /**
     * Draws the ripple and stroke on each row's root view.
     */
    public final DrawableColors backgroundUtil;
    /**
     * Package-private so PopupItemClickHandler can call it directly. It receives instances of
     * BrisaToAction subclasses.
     */
    Function1 onActionListener;

    public BrisaToRecyclerAdapter(@NonNull DrawableColors backgroundUtil) {
        super(ZekrDiffCallback);
        this.backgroundUtil = backgroundUtil;
    }

    public final void setOnActionListener(Function1 listener) {
        this.onActionListener = listener;
    }

    @NonNull
    @Override
    public ZekrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the returned row itself.
        ItemListZekrBinding binding = ItemListZekrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ZekrViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ZekrViewHolder holder, int position) {
        uimodel.ZekrUiModel item = getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    /**
     * CUSTOM rows show the menu button, a textColorLight stroke and a white ripple, and every
     * other type hides the menu and uses colorPrimary with dailyZekrBackground. The stroke is
     * passed as a color resource id, while the ripple is already resolved to a color int.
     */
    private void configureViewAppearance(
        ItemListZekrBinding binding,
        model.TelralorType telralorType,
        model.TelralorState telralorState
    ) {
        Context context = binding.getRoot().getContext();

        // A null telralorType throws NullPointerException in this enum switch.
        switch (telralorType) {
            case CUSTOM:
                configureViewForInProgressItems(binding, true, R.color.textColorLight, ContextCompat.getColor(context, R.color.white));
                break;
            default:
                configureViewForInProgressItems(binding, false, R.color.colorPrimary, ContextCompat.getColor(context, R.color.dailyZekrBackground));
                break;
        }
    }

    private void configureViewForInProgressItems(
        ItemListZekrBinding binding,
        boolean showFitMenu,
        int strokeColorRes,
        int rippleColor
    ) {
        // GONE also removes the button's space from the layout, not just its drawing.
        binding.fitMenu.setVisibility(showFitMenu ? View.VISIBLE : View.GONE);
        backgroundUtil.setRippleColor(binding.getRoot(), rippleColor);
        backgroundUtil.setStrokeColor(binding.getRoot(), strokeColorRes);
    }

    /**
     * getLocationOnScreen fills the array with x then y in screen pixels. For example, a button at
     * 40, 900 yields Pair(40, 900), which becomes the popup's anchor.
     */
    private Pair<Integer, Integer> getScreenPosition(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Pair<>(location[0], location[1]);
    }

    /**
     * Any exception from show is logged under the adapter's tag and swallowed, so a popup that
     * cannot open leaves the list running.
     */
    private void showSafely(CustomPopupDialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("BrisaToRecyclerAdapter", "Failed to show popup dialog", e);
        }
    }


    /**
     * Declared as an inner class so it can reach the adapter's getItem, listener and helper
     * methods.
     */
    public final class ZekrViewHolder extends RecyclerView.ViewHolder {
        public final ItemListZekrBinding binding;

        public ZekrViewHolder(@NonNull ItemListZekrBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder. They look up the item at tap time, so a
            // recycled holder reports whichever item is bound when the tap happens.
            setupClickListeners();
        }

        private void setupClickListeners() {
            binding.getRoot().setOnClickListener(this::onRootClick);
            binding.fitMenu.setOnClickListener(this::onFitMenuClick);
        }

        private void onRootClick(View view) {
            uimodel.ZekrUiModel item = getItem();
            if (item != null) {
                if (onActionListener != null) {
                    onActionListener.invoke(new ItemClickAction(item));
                }
            }
        }

        private void onFitMenuClick(View view) {
            if (getItem() != null) {
                showMenuPopup();
            }
        }

        /**
         * getAbsoluteAdapterPosition can return -1 while a row is being removed. The list lookup
         * then throws IndexOutOfBoundsException, which is turned into null so callers simply skip
         * the tap.
         */
        final uimodel.ZekrUiModel getItem() {
            try {
                return BrisaToRecyclerAdapter.this.getItem(getAbsoluteAdapterPosition());
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }

        /**
         * The popup is anchored at the menu button's top-left screen corner with TOP|START
         * gravity.
         */
        private void showMenuPopup() {
            Pair<Integer, Integer> position = getScreenPosition(binding.fitMenu);
            int x = ((Number) position.getFirst()).intValue();
            int y = ((Number) position.getSecond()).intValue();
            Context context = binding.getRoot().getContext();
            List<PopupItemData> items = createPopupItems();
            // PopupConfig never receives an empty list; with the two fixed entries below, this
            // throw is not reached.
            if (items.isEmpty()) {
                throw new IllegalArgumentException("Items list cannot be empty");
            }

            CustomPopupDialog popupDialog = new CustomPopupDialog(
                context,
                new PopupConfig(
                    null,
                    items,
                    x,
                    y,
                    true,
                    Gravity.TOP | Gravity.START,
                    R.drawable.bg_rounded_rectangle_full_white_8dp,
                    new PopupItemClickHandler(this, BrisaToRecyclerAdapter.this),
                    new PopupDismissHandler(this, BrisaToRecyclerAdapter.this)
                )
            );

            BrisaToRecyclerAdapter.this.showSafely(popupDialog);
        }

        /**
         * The "EDIT" and "DELETE" tags are the exact strings PopupItemClickHandler matches, so
         * renaming one here stops that entry from sending any action. The Delete entry
         * additionally passes the primaryRed color resource.
         */
        private List<PopupItemData> createPopupItems() {
            return kotlin.collections.CollectionsKt.listOf(new PopupItemData[]{
                new PopupItemData(
                    ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_edit),
                    binding.getRoot().getContext().getString(R.string.edit_item),
                    null, false, "EDIT", 16
                ),
                new PopupItemData(
                    ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_delete),
                    binding.getRoot().getContext().getString(R.string.delete_item),
                    null, false, Integer.valueOf(R.color.primaryRed), "DELETE"
                )
            });
        }

        public final void bind(@NonNull uimodel.ZekrUiModel zekrUiModel) {
            ItemListZekrBinding binding = this.binding;

            binding.tvTitle.setText(zekrUiModel.title);
            binding.tvDate.setText(zekrUiModel.date);
            binding.tvReadCount.setText(String.valueOf(zekrUiModel.readCount));

            IranSansRegularTextView tvIntention = binding.tvIntention;
            CharSequence intention = zekrUiModel.intention;
            // The intention is shown only when it is non-null and non-empty.
            tvIntention.setVisibility(intention != null && intention.length() != 0 ? View.VISIBLE : View.GONE);

            model.TelralorType telralorType = zekrUiModel.telralorType;
            // CUSTOM items wrap the intention in the intention_format string, while other types
            // show it as is. A null intention is still formatted, but the view stays hidden.
            CharSequence intentionText = telralorType == model.TelralorType.CUSTOM
                ? binding.getRoot().getResources().getString(R.string.intention_format, intention)
                : intention;
            tvIntention.setText(intentionText);

            Number totalCount = zekrUiModel.totalCount;
            // A null totalCount hides the view. Otherwise, for example, 33 is converted with
            // intValue and inserted into zekr_count_format.
            binding.tvTotalCount.setVisibility(totalCount != null ? View.VISIBLE : View.GONE);

            if (totalCount != null) {
                int count = totalCount.intValue();
                String countText = binding.getRoot().getContext().getString(R.string.zekr_count_format, Integer.valueOf(count));
                binding.tvTotalCount.setText(countText);
            }

            // Show/hide reminder icon
            boolean showReminder = zekrUiModel.hasReminder || telralorType == model.TelralorType.DAILY;
            // DAILY always shows the icon, even when hasReminder is false, and other types show it
            // only when hasReminder is true.
            binding.ivReminder.setVisibility(showReminder ? View.VISIBLE : View.GONE);
            // DAILY rows get the calendar icon and every other type gets the reminder icon.
            int reminderIconRes = telralorType == model.TelralorType.DAILY
                ? R.drawable.ic_calendar
                : R.drawable.ic_zekr_remind;
            binding.ivReminder.setImageResource(reminderIconRes);

            // Configure view appearance based on type
            configureViewAppearance(binding, telralorType, zekrUiModel.telralorState);
        }
    }

}
