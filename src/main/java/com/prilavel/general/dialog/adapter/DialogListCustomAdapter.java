/*
 * Fills each row of an option-picking list from the item names and, by styleCode, shows a radio
 * button, check box, icon or none of them. Each bound row keeps its holder as the view tag and
 * sends clicks back to this adapter. A click records the chosen position or toggles its check
 * flag, then drives the owning SelectOptionDialog: it either closes the dialog and reports the
 * index, or has the list rebound so the marks follow the new state.
 */
package com.prilavel.general.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;

import app.dialog.SelectOptionDialog;
import app.dialog.SelectOptionListener;

public class DialogListCustomAdapter extends RecyclerView.Adapter<DialogListCustomAdapter.DialogListItem> implements View.OnClickListener {
    private final DialogListener mListener;
    private Context mContext;
    private String[] itemNames;
    private int selectedItem;
    private int styleCode;
    private int[] imgId;
    /**
     * When itemStatus is not null, it enables or disables each title by position;
     * selectedItemsArray holds one checked flag per item for style 2 and is changed in place by
     * clicks.
     */
    private boolean[] itemStatus, selectedItemsArray;

    /**
     * Single-choice form: selectedItemsArray stays null here, so this form fits styles 0, 1, 3 and
     * 4 but not 2.
     */
    public DialogListCustomAdapter(Context context, DialogListener listener, String[]
            itemNames, int selectedItem, int styleCode, int[] imgId, boolean[] itemsStatus) {
        this.mContext = context;
        this.mListener = listener;
        this.itemNames = itemNames;
        this.selectedItem = selectedItem;
        this.styleCode = styleCode;
        this.imgId = imgId;
        this.itemStatus = itemsStatus;

    }

    /**
     * Multiple-choice form: selectedItem starts at 0 and itemStatus stays null, so titles keep the
     * enabled state they were inflated with.
     */
    public DialogListCustomAdapter(Context context, DialogListener listener, String[]
            itemNames, boolean[] selectedItemsArray, int styleCode, int[] imgId) {
        this.mContext = context;
        this.mListener = listener;
        this.itemNames = itemNames;
        this.styleCode = styleCode;
        this.imgId = imgId;
        this.selectedItemsArray = selectedItemsArray;
    }

    @Override
    public DialogListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_option_item_layout, parent, false);
        return new DialogListItem(view);
    }

    @Override
    public void onBindViewHolder(DialogListItem holder, int position) {

        // Every case sets the visibility of all three controls, because a recycled row may carry
        // another row's settings; a styleCode outside 0 to 4 leaves them as they were.
        switch (styleCode) {
            // plain list, no controls
            case 0:
                holder.radioButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
                holder.showIcon_iv.setVisibility(View.GONE);
                break;

            // radio button without image
            case 1:
                holder.checkBox.setVisibility(View.GONE);
                holder.showIcon_iv.setVisibility(View.GONE);
                holder.radioButton.setVisibility(View.VISIBLE);
                // Example: with selectedItem 2, only row 2 is checked, and every other row is
                // unchecked so that a reused view loses an old mark.
                holder.radioButton.setChecked(selectedItem == position);
                break;

            // radio button with image
            case 3:
                holder.checkBox.setVisibility(View.GONE);
                holder.radioButton.setVisibility(View.VISIBLE);
                holder.showIcon_iv.setVisibility(View.VISIBLE);
                holder.radioButton.setChecked(selectedItem == position);

                // A null or too-short imgId throws here; the exception is printed and the row
                // keeps whatever image the view last showed.
                try {
                    holder.showIcon_iv.setImageResource(imgId[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // multiple choice with check boxes
            case 2:
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.radioButton.setVisibility(View.GONE);
                holder.showIcon_iv.setVisibility(View.GONE);
                if (selectedItemsArray[position])
                    holder.checkBox.setChecked(true);
                else holder.checkBox.setChecked(false);

                break;

            // image only
            case 4:
                holder.checkBox.setVisibility(View.GONE);
                holder.radioButton.setVisibility(View.GONE);
                holder.showIcon_iv.setVisibility(View.VISIBLE);
                try {
                    holder.showIcon_iv.setImageResource(imgId[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        if (itemStatus != null)
            holder.titleTextView.setEnabled(itemStatus[position]);
        holder.titleTextView.setText(itemNames[position]);
        // The holder is stored so that onClick can read this row's current position from the
        // clicked view.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
    }

    private void setSelectedItem(int position) {

        selectedItem = position;
        if (styleCode == 2) {
            // Example: clicking row 1 twice turns selectedItemsArray[1] from false to true and
            // back to false.
            selectedItemsArray[position] = !selectedItemsArray[position];
        }
    }

    @Override
    public int getItemCount() {
        return itemNames.length;
    }

    @Override
    public void onClick(View v) {

        DialogListItem item = (DialogListItem) v.getTag();
        int position = item.getLayoutPosition();
        setSelectedItem(position);

        if (mListener != null) {
            // The listener must be a SelectOptionDialog, or this cast throws ClassCastException;
            // the dialog's fields are then written and read directly.
            SelectOptionDialog dialog = (SelectOptionDialog) mListener;
            dialog.selectedIndex = position;
            int mode = dialog.mode;
            // modes 0 and 4 close the dialog on selection; other modes only refresh the list
            if (mode == 0 || mode == 4) {
                // The dialog is closed before the listener runs, and the reported index is the
                // selectedIndex set just above.
                dialog.dismissDialog();
                SelectOptionListener listener = dialog.listener;
                if (listener != null) {
                    listener.selectOptionConfirmPressed(dialog.selectedIndex);
                }
            } else {
                // Rebinding every row is what moves the radio mark or shows a toggled check box,
                // since setSelectedItem changes only the stored state.
                dialog.adapter.notifyDataSetChanged();
            }
        }

    }

    public class DialogListItem extends RecyclerView.ViewHolder {
        TextView titleTextView;
        RadioButton radioButton;
        ImageView showIcon_iv;
        CheckBox checkBox;

        public DialogListItem(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.itemName_tv);
            radioButton = itemView.findViewById(R.id.radioButton);
            showIcon_iv = itemView.findViewById(R.id.icon_iv);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
