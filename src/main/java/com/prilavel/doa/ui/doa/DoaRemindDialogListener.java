/*
 * Reminder dialog callback whose confirm handling depends on a fixed kind: kind 0 adds a reminder
 * through the doa activity's view model and then sends a broadcast, while any other kind replaces
 * a page's parts in group 1 of the group database. Owner and item are untyped, so each branch
 * casts them to the types it needs, and a mismatch throws ClassCastException. A back press does
 * nothing.
 */
package com.prilavel.doa.ui.doa;

import java.util.ArrayList;

import com.prilavel.search.adapter.SearchDependencies;

import app.groupdb.GroupDatabase;
import app.remind.model.ConfigItem;
import searchmodel.DoaItem;
import app.render.model.StructPagePart;
import app.remind.ui.ReminderDialogListener;

public final class DoaRemindDialogListener implements ReminderDialogListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DoaRemindDialogListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void dialogRemindBackPressed() {
    }

    @Override
    public final void dialogRemindConfirmPressed(ArrayList newDataList) {
        int kind = this.kind;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDataList, "newDataList");
                // Kind 0 expects a DoaActivity owner and a kotlin Pair item.
                DoaActivity doaActivity = (DoaActivity) owner;
                DoaViewModel doaViewModel = doaActivity.getViewModel();
                // The item's first value must hold a StructPagePart; its doa and part numbers key the
                // new reminder.
                StructPagePart structPagePart = (StructPagePart) ((kotlin.Pair) item).getFirst();
                doaViewModel.addNewRemindItem(0, newDataList, structPagePart.doaNumber, structPagePart.partNumber, "");
                doaActivity.sendBroadCast();
                return;
            default:
                // Any other kind expects a SearchDependencies owner and a DoaItem item, whose page
                // keys both the read and the replacement.
                SearchDependencies searchDependencies = (SearchDependencies) owner;
                DoaItem doaItem = (DoaItem) item;
                searchDependencies.getDbRemindOrPersonal();
                ConfigItem[] configItemArr = GroupDatabase.getParts(1, doaItem.page);
                // When the page already has parts, the replacement keeps the first part's height
                // and name; example: existing parts [A, B] give A's height and name.
                if (!(configItemArr.length == 0)) {
                    searchDependencies.getDbRemindOrPersonal();
                    int height = configItemArr[0].height;
                    String name = configItemArr[0].name;
                    GroupDatabase.replaceParts(1, newDataList, doaItem.page, height, name);
                    return;
                }
                searchDependencies.getDbRemindOrPersonal();
                // With no existing parts, the replacement uses height 0 and an empty name.
                GroupDatabase.replaceParts(1, newDataList, doaItem.page, 0, "");
                return;
        }
    }
}
