/*
 * Adapts three callbacks to a one-argument Kotlin function chosen by kind. Kinds 0 and 1 pass a
 * LongSparseArray to a ZekrCounterDatabase relation loader, and any other kind treats the argument
 * as a SelectedItemModel for a MainShortcutHandler. Every branch returns Unit.
 */
package app.reminder.db;

import androidx.collection.LongSparseArray;

import app.theme.MainShortcutHandler;
import bottomsheet.model.SelectedItemModel;

public final class RelationLoader implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public RelationLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                ZekrCounterDatabase zekrCounterDatabase = (ZekrCounterDatabase) target;
                zekrCounterDatabase.loadRelations((LongSparseArray) obj);
                return result;
            case 1:
                ZekrCounterDatabase zekrCounterDatabase2 = (ZekrCounterDatabase) target;
                zekrCounterDatabase2.loadRelationsFromMap((LongSparseArray) obj);
                return result;
            default:
                MainShortcutHandler shortcutHandler = (MainShortcutHandler) target;
                SelectedItemModel selectedItem = (SelectedItemModel) obj;
                // The selection flag is set first, so it is already true when assignShortcut runs
                // for the selected position.
                shortcutHandler.selectionState = true;
                shortcutHandler.assignShortcut(selectedItem.position);
                return result;
        }
    }
}
