/*
 * Keeps the adapter's per-group flags current: on expand it writes 1 at that group's index, which
 * getGroupView reads to pick the label.
 */
package com.prilavel.note.adapter;

import android.widget.ExpandableListView;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    public final ExpandableReminderAdapter adapter;

    public GroupExpandListener(ExpandableReminderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onGroupExpand(int groupIndex) {
        // The index must fall within groupExpandedState.
        adapter.groupExpandedState[groupIndex] = 1;
    }
}
