package com.hbb20;

import android.view.View;

import com.prilavel.telralor.adapter.AdapterTelralorFilter;

import app.filter.TelralorFilterPopup;

/**
 * The app's own click listener (merged under a library package name); kind picks the action and
 * target is what it acts on. Kind 2: a row of the filter popup's list was picked: the popup's
 * listener gets the row position and the popup closes.
 */
public final class FilterRowClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public FilterRowClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                TelralorFilterPopup popup = (TelralorFilterPopup) AdapterTelralorFilter.getAdapterTelralorFilterHandler((AdapterTelralorFilter) target);
                popup.listener.onItemFilterPopupClick(position);
                popup.popupWindow.dismiss();
                return;
            default:
                return;
        }
    }
}
