/*
 * Plain holder for one list row's views; every field stays null until assigned.
 */
package app.remind.model;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ListRowViews {
    public View headerView;
    public View footerView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public Button actionButton;
}
