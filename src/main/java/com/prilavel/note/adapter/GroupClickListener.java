/*
 * Handles group clicks by returning false, which lets the ExpandableListView run its default
 * expand or collapse.
 */
package com.prilavel.note.adapter;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    public GroupClickListener() {
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parentListView, View clickedView, int groupIndex, long id) {
        return false;
    }
}
