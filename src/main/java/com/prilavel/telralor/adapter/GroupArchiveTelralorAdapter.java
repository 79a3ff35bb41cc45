/*
 * Lists TelralorHistoryEntry records as archive cards. setData supplies the array.
 * onBindViewHolder fills each card with a read-count line, a name and round number parsed from the
 * title, and the read checkbox, then tags the card and its confirm area with the holder. The
 * adapter is the click listener for both views, and onClick reads the tag back to get the layout
 * position it passes to GroupArchiveTelralorListener.
 */
package com.prilavel.telralor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.codes.TelralorHistoryEntry;

import com.prilavel.babonnaeim.R;
public class GroupArchiveTelralorAdapter extends RecyclerView.Adapter<GroupArchiveTelralorAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private GroupArchiveTelralorListener mListener;
    private TelralorHistoryEntry[] structTelralor;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox confirmCheckbox;
        private View confirmItem;
        private TextView confirmText;
        private TextView doreNumberText;
        private TextView nameText;
        private TextView startDateText;

        public ViewHolder(View itemView) {
            super(itemView);
            confirmText = itemView.findViewById(R.id.telralor_card_confirm_text);
            startDateText = itemView.findViewById(R.id.telralor_card_date_text);
            doreNumberText = itemView.findViewById(R.id.telralor_card_dore_text);
            nameText = itemView.findViewById(R.id.telralor_card_name_text);
            confirmCheckbox = itemView.findViewById(R.id.telralor_card_confirm_checkbox);
            confirmItem = itemView.findViewById(R.id.telralor_card_confirm_item);
            // Both click listeners are the adapter itself, and onClick tells the two views apart
            // by view id.
            confirmItem.setOnClickListener(GroupArchiveTelralorAdapter.this);
            itemView.setOnClickListener(GroupArchiveTelralorAdapter.this);
        }
    }

    public GroupArchiveTelralorAdapter(Context context, GroupArchiveTelralorListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // setData must run before the list lays out. Until then structTelralor is null.
        return structTelralor.length;
    }

    @Override
    public void onClick(View view) {
        // The tag is the holder stored in onBindViewHolder, so the click must come from a bound
        // row.
        int position = ((ViewHolder) view.getTag()).getLayoutPosition();
        int id = view.getId();
        // Only the confirm area and id R.id.telralor_card_main_cardview are handled. Clicks from other ids are ignored,
        // and so is every click when no listener is set.
        if (id != R.id.telralor_card_confirm_item) {
            if (id == R.id.telralor_card_main_cardview && mListener != null) {
                mListener.onItemClick(position);
            }
        } else if (mListener != null) {
            mListener.onConfirmRead(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The read count sits between two localized strings, joined by spaces. For readCount 5 the
        // text is archive_confirm_1 + " 5 " + archive_confirm_2.
        String confirm = mContext.getString(R.string.archive_confirm_1) + " " + structTelralor[position].readCount + " " + mContext.getString(R.string.archive_confirm_2);
        holder.confirmText.setText(confirm);
        holder.startDateText.setText("");
        // The title holds the name and the round number separated by the last '-'
        String title = structTelralor[position].title;
        // For the title "Group-A-12" the separator is the last '-', giving the name "Group-A" and
        // the round "12". The round is appended to the khatm_round string.
        int separator = title.lastIndexOf('-');
        holder.nameText.setText(title.substring(0, separator));
        String doreNumber = title.substring(separator + 1, title.length());
        holder.doreNumberText.setText(mContext.getString(R.string.khatm_round) + doreNumber);
        // Tagging the confirm area and the card with the holder lets onClick recover the position
        // from whichever view was tapped.
        holder.confirmItem.setTag(holder);
        holder.confirmCheckbox.setChecked(false);
        holder.confirmCheckbox.setChecked(structTelralor[position].read);
        holder.confirmCheckbox.setTag(holder);
        holder.itemView.setTag(holder);
    }

    public void setData(TelralorHistoryEntry[] entries) {
        // The array is stored by reference and no change is notified here, so the caller must
        // refresh the list after setting data.
        structTelralor = entries;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archive_telralor, parent, false));
    }
}
