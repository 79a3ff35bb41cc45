/*
 * Shows zekr history entries as read-only list rows. The ListAdapter diffs submitted lists with
 * ZekrDiffCallback. onCreateViewHolder inflates an ItemListZekrBinding, and onBindViewHolder
 * passes the model at that position to ZekrViewHolder.bind. bind fills the texts, hides the menu
 * and arrow, turns off clicks, and applies the ripple, stroke and one text color through the
 * shared DrawableColors.
 */
package com.prilavel.zekrCounter.ui.zekrHistory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.ItemListZekrBinding;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;

import ui.drawable.DrawableColors;

import model.TelralorType;

import java.util.Iterator;

import uimodel.ZekrUiModel;

public final class ZekrHistoryListRecyclerAdapter extends ListAdapter<ZekrUiModel, ZekrHistoryListRecyclerAdapter.ZekrViewHolder> {
    private final DrawableColors backgroundUtil;
    public static final ZekrHistoryListRecyclerAdapterCompanion Companion = new ZekrHistoryListRecyclerAdapterCompanion();
    /**
     * Items match by id and are rebound only when the models differ by equals. An entry with the
     * same id and a changed readCount counts as the same row with new contents, so it is rebound
     * in place rather than removed and inserted.
     */
    private static final DiffUtil.ItemCallback<ZekrUiModel> ZekrDiffCallback = new DiffUtil.ItemCallback<ZekrUiModel>() {
        @Override
        public boolean areItemsTheSame(ZekrUiModel oldItem, ZekrUiModel newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(ZekrUiModel oldItem, ZekrUiModel newItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public final class ZekrViewHolder extends RecyclerView.ViewHolder {
        private final ItemListZekrBinding binding;

        public ZekrViewHolder(ItemListZekrBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ZekrUiModel zekrUiModel) {
            ItemListZekrBinding itemListZekrBinding = this.binding;
            ZekrHistoryListRecyclerAdapter zekrHistoryListRecyclerAdapter = ZekrHistoryListRecyclerAdapter.this;
            // Rows take no clicks and no focus, and the menu and arrow views are hidden, so a
            // history row offers no action.
            itemListZekrBinding.getRoot().setClickable(false);
            itemListZekrBinding.getRoot().setFocusable(false);
            View fitMenu = itemListZekrBinding.fitMenu;
            fitMenu.setVisibility(View.GONE);
            View fitArrowLeft = itemListZekrBinding.fitArrowLeft;
            fitArrowLeft.setVisibility(View.GONE);
            itemListZekrBinding.tvTitle.setText(zekrUiModel.title);
            itemListZekrBinding.tvDate.setText(zekrUiModel.date);
            // Converted to a String because passing an int to setText would be read as a string
            // resource id.
            itemListZekrBinding.tvReadCount.setText(String.valueOf(zekrUiModel.readCount));
            IranSansRegularTextView intentionView = itemListZekrBinding.tvIntention;
            String intention = zekrUiModel.intention;
            // Hidden (8) when the intention is null or empty. The text is still set, so a CUSTOM
            // item wraps even a null intention in the telralor_intention string.
            int hasIntention = 1;
            int totalCountVisibility = View.VISIBLE;
            if (intention == null || intention.length() == 0) {
                hasIntention = 0;
            }
            intentionView.setVisibility(hasIntention != 0 ? View.VISIBLE : View.GONE);
            intentionView.setText(zekrUiModel.telralorType == model.TelralorType.CUSTOM ? itemListZekrBinding.getRoot().getResources().getString(R.string.telralor_intention, intention) : intention);
            IranSansRegularTextView totalCountView = itemListZekrBinding.tvTotalCount;
            Number totalCount = zekrUiModel.totalCount;
            // When totalCount is null the view is only hidden. A recycled holder keeps its old
            // text behind the GONE view.
            if (totalCount == null) {
                totalCountVisibility = View.GONE;
            }
            totalCountView.setVisibility(totalCountVisibility);
            if (totalCount != null) {
                // The count is passed as an Integer format argument, so a fractional Number is cut
                // down by intValue, for example 33.9 becomes 33.
                totalCountView.setText(itemListZekrBinding.getRoot().getContext().getString(R.string.total_dhikr_count, Integer.valueOf(totalCount.intValue())));
            }
            View reminderView = itemListZekrBinding.ivReminder;
            // 0 and 8 are View.VISIBLE and View.GONE.
            reminderView.setVisibility(zekrUiModel.hasReminder ? 0 : 8);
            itemListZekrBinding.ivReminder.setImageResource(R.drawable.reminder);
            DrawableColors drawableColors = zekrHistoryListRecyclerAdapter.backgroundUtil;
            ConstraintLayout root = itemListZekrBinding.getRoot();
            // setRippleColor receives a resolved color int, whereas setStrokeColor below receives
            // the resource id itself.
            drawableColors.setRippleColor(root, ContextCompat.getColor(itemListZekrBinding.getRoot().getContext(), R.color.white));
            DrawableColors strokeColors = zekrHistoryListRecyclerAdapter.backgroundUtil;
            ConstraintLayout strokeRoot = itemListZekrBinding.getRoot();
            strokeColors.setStrokeColor(strokeRoot, R.color.textColorLight);
            int color = ContextCompat.getColor(itemListZekrBinding.getRoot().getContext(), R.color.textColorLight);
            IranSansMediumTextView tvTitle = itemListZekrBinding.tvTitle;
            IranSansRegularTextView tvIntention = itemListZekrBinding.tvIntention;
            IranSansRegularTextView tvDate = itemListZekrBinding.tvDate;
            IranSansMediumTextView tvReadCount = itemListZekrBinding.tvReadCount;
            IranSansRegularTextView tvTotalCount = itemListZekrBinding.tvTotalCount;
            // All five text views get the same textColorLight color on every bind.
            Iterator it = kotlin.collections.CollectionsKt.listOf(new AppCompatTextView[]{tvTitle, tvIntention, tvDate, tvReadCount, tvTotalCount}).iterator();
            while (it.hasNext()) {
                ((AppCompatTextView) it.next()).setTextColor(color);
            }
        }
    }

    public ZekrHistoryListRecyclerAdapter(DrawableColors backgroundUtil) {
        // ListAdapter uses this callback to diff each list passed to submitList.
        super(ZekrDiffCallback);
        this.backgroundUtil = backgroundUtil;
    }

    @Override
    public ZekrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListZekrBinding inflate = ItemListZekrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ZekrViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ZekrViewHolder zekrViewHolder, int position) {
        ZekrUiModel item = getItem(position);
        // Skips binding when the list holds null at this position.
        if (item != null) {
            zekrViewHolder.bind(item);
        }
    }
}
