/*
 * Holder for four text views, all null until assigned.
 */
package app.remind.model;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView titleView;
    public TextView bodyView;
    public TextView dateView;
    public TextView countView;
}
