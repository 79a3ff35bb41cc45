/*
 * Host callbacks the expandable adapter calls to refresh, play a group or open an item.
 */
package com.prilavel.note.adapter;

public interface ReminderActionListener {
    void refreshView();

    void PlayGroup(int groupIndex);

    void openDoaActivity(int groupIndex, int childIndex);
}
