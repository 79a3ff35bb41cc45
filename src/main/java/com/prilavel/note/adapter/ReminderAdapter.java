/*
 * RecyclerView adapter that shows Counter items as a check box and a label. Tapping anywhere on a
 * row toggles that item's enabled flag: CheckBoxClickListener calls the static onCheckClicked,
 * which reaches the private onClickView. The adapter stores the caller's list itself, so the
 * toggled flags are visible through the caller's Counter objects.
 */
package com.prilavel.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

import app.remind.model.Counter;

import java.util.ArrayList;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Counter> dataList;

    public ReminderAdapter(Context context, ArrayList<Counter> counters) {
        mContext = context;
        dataList = counters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_reminder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckBox cbCheckBox = holder.getCheckBox();
        View rvRootLayout = holder.getRootLayout();
        TextView tvTitle = holder.getTitleView();
        cbCheckBox.setChecked(dataList.get(position).enabled);
        tvTitle.setText(dataList.get(position).label);
        // A new listener is made on every bind so that it captures the current position and
        // holder.
        rvRootLayout.setOnClickListener(new CheckBoxClickListener(this, holder, position));
    }

    /**
     * Static bridge that lets CheckBoxClickListener, a separate class, reach the private
     * onClickView.
     */
    public static void onCheckClicked(ReminderAdapter adapter, CheckBox cbAddToGroup, int adapterPosition) {
        adapter.onClickView(cbAddToGroup, adapterPosition);
    }

    private void onClickView(CheckBox cbAddToGroup, int adapterPosition) {
        // Flips the stored flag, for example true to false, sets the check box to match, then
        // rebinds the row so it is redrawn from the updated flag.
        boolean isChecked = !dataList.get(adapterPosition).enabled;
        dataList.get(adapterPosition).enabled = isChecked;
        cbAddToGroup.setChecked(isChecked);
        notifyItemChanged(adapterPosition);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View rvRootLayout;
        private CheckBox cbAddToGroup;
        private TextView titleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three views are looked up once per holder, so binding only reads the fields.
            rvRootLayout = itemView.findViewById(R.id.item_view);
            titleTextView = itemView.findViewById(R.id.tv_title_select_group);
            cbAddToGroup = itemView.findViewById(R.id.cb_add_to_group);
        }

        public CheckBox getCheckBox() {
            return cbAddToGroup;
        }

        public View getRootLayout() {
            return rvRootLayout;
        }

        public TextView getTitleView() {
            return titleTextView;
        }
    }
}
