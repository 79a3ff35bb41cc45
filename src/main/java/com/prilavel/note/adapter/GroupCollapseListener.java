/*
 * Keeps the adapter's per-group flags current: on collapse it writes 0 at that group's index,
 * which getGroupView reads to pick the label.
 */
package com.prilavel.note.adapter;

import android.widget.ExpandableListView;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    public final ExpandableReminderAdapter adapter;

    public GroupCollapseListener(ExpandableReminderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onGroupCollapse(int groupIndex) {
        // The index must fall within groupExpandedState.
        adapter.groupExpandedState[groupIndex] = 0;
    }
}
