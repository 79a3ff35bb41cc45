/*
 * RecyclerView holder for a selectable row with title, subtitle, value and radio button views; the
 * constructor sets none, so binding code must assign them.
 */
package app.selection;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public RadioButton radioButton;

    public ItemViewHolder(final View itemView) {
        super(itemView);
    }
}
