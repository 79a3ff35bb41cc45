/*
 * Restores chosen sections of a backup into the app's local databases, in one of two phases picked
 * by mode. With mode 0 it copies up to three backup files from backupDir into the cache directory
 * and opens the first copy. It then counts what each section kind holds and shows a multi-select
 * dialog that lists the non-empty sections with their counts. Any other mode reads the owner's
 * selected flags, which line up with the itemStates array built in the first phase, and restores
 * each chosen section by its kind. Both phases keep their state in fields of the shared
 * ReminderTableRestorer, so a mode 0 run must come first. Each phase ends by dismissing progress
 * and passing progressState and resultFlag to the optional handler.
 */
package app.reminder2;

import kotlinx.coroutines.BuildersKt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.backup.BackupRestorer;
import app.backup.RestoreModes;
import app.backup.RestoreOptionsHandler;
import app.backup.ZekrRestoreSuspendAction;
import app.dialog.SelectOptionDialog;
import app.factory.NewsTable;
import app.factory.StringHelper;
import app.groupdb.GroupDatabase;

import com.google.android.gms.internal.measurement.KindRepository;



import java.io.File;
import java.util.ArrayList;

import telralor.TelralorDb;

import model.ContentState;
import model.ItemState;

import app.model.NewsItem;

import kotlin.jvm.internal.Intrinsics;

import com.prilavel.babonnaeim.R;
/**
 * Runnable whose body is picked by mode; it keeps no state besides its two final fields and writes
 * every result into owner.
 */
public final class RestoreTask implements Runnable {
    /**
     * 0 selects the scan-and-select phase; every other value goes to the restore phase in the
     * default branch.
     */
    public final int mode;
    /**
     * Shared restorer whose fields (cache paths, dbHelper, backupRestorer, itemStates, selected,
     * progressState) carry data from the scan phase to the restore phase.
     */
    public final ReminderTableRestorer owner;

    public RestoreTask(ReminderTableRestorer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both fields are copied into locals once, so the switch and every later step work on the
        // same values.
        int mode = this.mode;
        ReminderTableRestorer adapter = this.owner;
        switch (mode) {
            case 0:
                // Throws before any field is touched when owner is null.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context = adapter.context;
                // The cache copies live here, so the files in backupDir are only read as copy
                // sources and are not opened as databases.
                String cacheDir = context.getCacheDir().getAbsolutePath();
                ContentState contentState = adapter.contentState;
                Intrinsics.checkNotNull(contentState);
                // A copy that is skipped counts as a success, so a backup without a data or
                // settings file can still pass the combined test below.
                boolean copySuccessA = true;
                LicenseUtils licenseUtils = adapter.utils;
                // The contentState flags decide only whether files A and B are copied; they do not
                // affect file C.
                if (contentState.hasDataFile) {
                    String source = StringHelper.concatThree(adapter.backupDir, File.separator, adapter.fileNameA);
                    adapter.cachePathA = StringHelper.concatThree(cacheDir, File.separator, adapter.fileNameA);
                    // getClass() only forces a NullPointerException when utils is null; copyFile
                    // itself is called statically.
                    licenseUtils.getClass();
                    // cachePathA is assigned only inside this branch, so when hasDataFile is false
                    // it keeps whatever value owner already held, and that value is what gets
                    // opened below.
                    copySuccessA = LicenseUtils.copyFile(source, adapter.cachePathA);
                }
                ContentState cs = adapter.contentState;
                Intrinsics.checkNotNull(cs);
                boolean copySuccessB = true;
                if (cs.hasSettingFile) {
                    String source = StringHelper.concatThree(adapter.backupDir, File.separator, adapter.fileNameB);
                    adapter.cachePathB = StringHelper.concatThree(cacheDir, File.separator, adapter.fileNameB);
                    licenseUtils.getClass();
                    copySuccessB = LicenseUtils.copyFile(source, adapter.cachePathB);
                }
                // The third file is not gated by contentState; only its presence in backupDir
                // decides whether it is copied.
                String source2 = StringHelper.concatThree(adapter.backupDir, File.separator, adapter.fileNameC);
                boolean copySuccessC = true;
                File file = new File(source2);
                if (file.exists()) {
                    adapter.cachePathC = StringHelper.concatThree(cacheDir, File.separator, adapter.fileNameC);
                    licenseUtils.getClass();
                    copySuccessC = LicenseUtils.copyFile(source2, adapter.cachePathC);
                }
                // All three results must be true. For example, A copied, B skipped (true) and C
                // failing gives false, which takes the cleanup branch that reports 4.
                if (copySuccessA && copySuccessB && copySuccessC) {
                    // A new repository is built on every scan run and replaces any earlier
                    // dbHelper that owner held.
                    adapter.dbHelper = new KindRepository(26, context);
                    // Only a null test is made on the result; null sends control to the branch
                    // that reports progressState 5.
                    if (adapter.dbHelper.openDatabase(adapter.cachePathA) != null) {
                        // Gathers one ItemState for each section kind whose count is above zero,
                        // in the order the kinds appear in RestoreModes.modes.
                        ArrayList arrayList = new ArrayList();
                        // Reads the first four entries of RestoreModes.modes; kinds 1 to 4 are
                        // handled below, and any other value adds nothing.
                        for (int i = 0; i < 4; i++) {
                            int kind = RestoreModes.modes[i];
                            // Kind 1 is handled in the last else, kind 2 in the inner else, then
                            // kinds 3 and 4; each builds an entry only when its count is above 0.
                            if (kind != 1) {
                                ItemState tableItem = null;
                                if (kind != 2) {
                                    if (kind == 3) {
                                        // Kind 3 first tries the database inside cache copy C.
                                        // Only when that database is null does it count the telralor
                                        // table through dbHelper.
                                        adapter.backupRestorer = new BackupRestorer(context, adapter.cachePathC);
                                        // backupRestorer is rebuilt on every scan, and a non-null
                                        // backupDatabase decides which of the two counting paths
                                        // is used.
                                        if (adapter.backupRestorer.backupDatabase != null) {
                                            SQLiteDatabase backupDatabase = adapter.backupRestorer.backupDatabase;
                                            Intrinsics.checkNotNull(backupDatabase);
                                            Cursor cursor = backupDatabase.rawQuery("SELECT COUNT(*) FROM zekr_telralor", null);
                                            // A null cursor or an empty result counts as 0 rows,
                                            // so no entry is made.
                                            int size = (cursor == null || !cursor.moveToFirst()) ? 0 : cursor.getInt(0);
                                            if (size > 0) {
                                                tableItem = new ItemState();
                                                // size holds the kind code, not a row count; the
                                                // restore phase dispatches on this value, while the
                                                // count only appears in the label.
                                                tableItem.size = 3;
                                                tableItem.enabled = false;
                                                // The label is the title resource followed by the
                                                // count in parentheses; for example, 12 rows give
                                                // the title then "(12)".
                                                tableItem.name = adapter.backupRestorer.context.getString(R.string.zekr_restore_title) + "(" + size + ")";
                                            }
                                            cursor.close();
                                        } else {
                                            KindRepository dbHelper = adapter.dbHelper;
                                            Intrinsics.checkNotNull(dbHelper);
                                            // Opens cache copy A again before reading the telralor
                                            // table from it.
                                            if (dbHelper.openDatabase(adapter.cachePathA) != null) {
                                                TelralorDb groupDb = TelralorDb.getInstance();
                                                KindRepository dbHelper2 = adapter.dbHelper;
                                                Intrinsics.checkNotNull(dbHelper2);
                                                SQLiteDatabase database = (SQLiteDatabase) dbHelper2.c;
                                                groupDb.getClass();
                                                // Only the id column is fetched because only the row
                                                // count is used.
                                                String[] columns = {"id_telralor"};
                                                int size = 0;
                                                try {
                                                    // A missing telralor table or a query failure leaves
                                                    // size at 0, so no telralor entry is offered.
                                                    Cursor items = database.query("telralor", columns, null, null, null, null, null);
                                                    // The count of the returned rows becomes the size
                                                    // shown in the label.
                                                    size = items.getCount();
                                                    items.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (size > 0) {
                                                    tableItem = new ItemState();
                                                    tableItem.size = 3;
                                                    tableItem.enabled = false;
                                                    tableItem.name = context.getString(R.string.zekr_restore_title) + "(" + size + ")";
                                                }
                                            }
                                        }
                                        // Either counting path can leave tableItem null, and then
                                        // kind 3 adds no entry.
                                        if (tableItem != null) {
                                            arrayList.add(tableItem);
                                        }
                                    } else if (kind == 4) {
                                        NewsTable instance = NewsTable.getInstance();
                                        KindRepository dbHelper = adapter.dbHelper;
                                        Intrinsics.checkNotNull(dbHelper);
                                        SQLiteDatabase database = (SQLiteDatabase) dbHelper.c;
                                        instance.getClass();
                                        // News rows are counted with NewsTable.countRows on the
                                        // backup database copy, and the entry stores kind 4.
                                        int rowCount = NewsTable.countRows(database);
                                        ItemState tableItem2 = null;
                                        if (rowCount > 0) {
                                            tableItem2 = new ItemState();
                                            tableItem2.size = 4;
                                            tableItem2.enabled = false;
                                            tableItem2.name = context.getString(R.string.news_restore_title) + "(" + rowCount + ")";
                                        }
                                        if (tableItem2 != null) {
                                            arrayList.add(tableItem2);
                                        }
                                    }
                                } else {
                                    GroupDatabase instance2 = GroupDatabase.getInstance(context);
                                    KindRepository dbHelper = adapter.dbHelper;
                                    Intrinsics.checkNotNull(dbHelper);
                                    SQLiteDatabase database = (SQLiteDatabase) dbHelper.c;
                                    instance2.getClass();
                                    // Kind 2 counts groups whose type is 0, while kind 1 below
                                    // counts type 1; the restore phase passes the same values to
                                    // restoreGroups.
                                    int num = GroupDatabase.countGroups(database, "type=0");
                                    if (num > 0) {
                                        tableItem = new ItemState();
                                        tableItem.size = 2;
                                        tableItem.enabled = false;
                                        tableItem.name = context.getString(R.string.bookmarks_title) + "(" + num + ")";
                                    }
                                    if (tableItem != null) {
                                        arrayList.add(tableItem);
                                    }
                                }
                            } else {
                                GroupDatabase instance3 = GroupDatabase.getInstance(context);
                                KindRepository dbHelper = adapter.dbHelper;
                                Intrinsics.checkNotNull(dbHelper);
                                SQLiteDatabase database = (SQLiteDatabase) dbHelper.c;
                                instance3.getClass();
                                // Same pattern as kind 2 but with the type=1 filter and the
                                // personal lists title.
                                int num2 = GroupDatabase.countGroups(database, "type=1");
                                ItemState tableItem = null;
                                if (num2 > 0) {
                                    tableItem = new ItemState();
                                    tableItem.size = 1;
                                    tableItem.enabled = false;
                                    tableItem.name = context.getString(R.string.personal_lists_title) + "(" + num2 + ")";
                                }
                                if (tableItem != null) {
                                    arrayList.add(tableItem);
                                }
                            }
                        }
                        // Copies the list into an array; its order and length fix the slot numbers
                        // that selected uses in the restore phase.
                        int size2 = arrayList.size();
                        ItemState[] itemStates = new ItemState[size2];
                        for (int index = 0; index < size2; index++) {
                            itemStates[index] = (ItemState) arrayList.get(index);
                        }
                        // Stored on owner so the restore run can look up the chosen entries by
                        // index.
                        adapter.itemStates = itemStates;
                        // Progress is dismissed before the dialog appears or the handler runs.
                        adapter.dismissProgress();
                        ItemState[] items = adapter.itemStates;
                        // These null tests guard a property that must be set before it is read;
                        // itemStates was assigned just above, so they do not fire on this path.
                        if (items == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tableItemRestore");
                            throw null;
                        }
                        // A non-empty array opens the selection dialog; an empty one means no
                        // section had rows, and the run finishes with 6.
                        if (!(items.length == 0)) {
                            int length = items.length;
                            // names is index-aligned with itemStates, so dialog option i describes
                            // itemStates[i].
                            String[] names = new String[length];
                            for (int index = 0; index < length; index++) {
                                ItemState[] currentItems = adapter.itemStates;
                                if (currentItems == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tableItemRestore");
                                    throw null;
                                }
                                ItemState tableItem3 = currentItems[index];
                                names[index] = tableItem3 != null ? tableItem3.name : null;
                            }
                            // A new array of the same length, all false, is made on every scan, so
                            // nothing starts selected and the restore phase reads the same
                            // indices.
                            adapter.selected = new boolean[length];
                            SelectOptionDialog selectOptionDialog = new SelectOptionDialog(context);
                            selectOptionDialog.setOptions(adapter, names, 2);
                            selectOptionDialog.title = context.getString(R.string.restore_select_title);
                            boolean[] selectedStates = adapter.selected;
                            if (selectedStates != null) {
                                // The dialog gets the same array object that owner.selected refers
                                // to, not a separate copy.
                                selectOptionDialog.selectedStates = selectedStates;
                                selectOptionDialog.show2();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedTable");
                                throw null;
                            }
                        } else {
                            RestoreOptionsHandler handler = adapter.optionsHandler;
                            adapter.progressState = 6;
                            // The handler is optional; without one the run ends with progressState
                            // set but nobody told.
                            if (handler != null) {
                                // The handler is called after progressState becomes 6, so it
                                // receives 6.
                                handler.onRestoreFinished(adapter.progressState, adapter.resultFlag);
                            }
                        }
                    } else {
                        // Reached when cache copy A cannot be opened as a database.
                        adapter.dismissProgress();
                        adapter.progressState = 5;
                        RestoreOptionsHandler handler2 = adapter.optionsHandler;
                        if (handler2 != null) {
                            handler2.onRestoreFinished(5, adapter.resultFlag);
                        }
                    }
                } else {
                    // After a failed copy, all three cache paths are passed to deleteFile, no
                    // matter which copy failed.
                    licenseUtils.getClass();
                    LicenseUtils.deleteFile(adapter.cachePathA);
                    LicenseUtils.deleteFile(adapter.cachePathB);
                    LicenseUtils.deleteFile(adapter.cachePathC);
                    adapter.dismissProgress();
                    // The scan phase ends in one of three codes: 4 for a failed copy, 5 when copy
                    // A cannot be opened, and 6 for an empty scan; the handler gets the same
                    // value.
                    adapter.progressState = 4;
                    RestoreOptionsHandler handler3 = adapter.optionsHandler;
                    if (handler3 != null) {
                        handler3.onRestoreFinished(4, adapter.resultFlag);
                    }
                }
                // The return keeps the scan branch from running into the restore branch.
                return;
            default:
                // The restore phase needs a mode 0 run to have set selected and itemStates first;
                // otherwise the checks below throw.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The length of selected fixes how many slots are checked and the size of
                // restoredTables.
                boolean[] selectedTables = adapter.selected;
                if (selectedTables == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTable");
                    throw null;
                }
                int size3 = selectedTables.length;
                // One result per slot, false until a restore for that slot succeeds; slots that
                // were not selected stay false.
                boolean[] restoredTables = new boolean[size3];
                int length2 = selectedTables.length;
                for (int slot = 0; slot < length2; slot++) {
                    boolean[] currentSelected = adapter.selected;
                    if (currentSelected != null) {
                        boolean isSelected = currentSelected[slot];
                        // Only selected slots do any work; the others leave their result false.
                        if (isSelected) {
                            ItemState[] currentItems = adapter.itemStates;
                            if (currentItems != null) {
                                // slot indexes itemStates directly because selected was created
                                // with the same length in the scan phase.
                                ItemState itemState = currentItems[slot];
                                // A null entry gives a null kind, which matches none of the
                                // branches below, so that slot stays false.
                                Integer entryKind = itemState != null ? Integer.valueOf(itemState.size) : null;
                                // Dispatches on the entry kind stored in ItemState.size. Kind 1
                                // maps to group type 1, kind 2 to type 0, kind 4 to news, and kind
                                // 3 to zekr and telralor.
                                if (entryKind != null && entryKind.intValue() == 1) {
                                    // The boolean returned by restoreGroups becomes this slot's
                                    // result.
                                    restoredTables[slot] = adapter.restoreGroups(1);
                                } else if (entryKind == null || entryKind.intValue() != 2) {
                                    if (entryKind == null || entryKind.intValue() != 4) {
                                        if (entryKind != null && entryKind.intValue() == 3) {
                                            // backupRestorer is created here only when the scan
                                            // did not already build it, from the same cache copy
                                            // C.
                                            if (adapter.backupRestorer == null) {
                                                adapter.backupRestorer = new BackupRestorer(adapter.context, adapter.cachePathC);
                                            }
                                            BackupRestorer backupRestorer = adapter.backupRestorer;
                                            Intrinsics.checkNotNull(backupRestorer);
                                            // When the backup carries its own database, that path
                                            // takes priority over the dbHelper path, matching the
                                            // choice made while counting.
                                            if (backupRestorer.backupDatabase != null) {
                                                BackupRestorer backupRestorer2 = adapter.backupRestorer;
                                                Intrinsics.checkNotNull(backupRestorer2);
                                                if (backupRestorer2.backupDatabase != null) {
                                                    // The zekr and telralor copy from the backup's own
                                                    // database is handed to a coroutine on the IO
                                                    // dispatcher, and this loop does not wait for it.
                                                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZekrRestoreSuspendAction(backupRestorer2));
                                                }
                                                // The slot is marked restored as soon as the
                                                // coroutine is launched, before its result is known.
                                                restoredTables[slot] = true;
                                            } else {
                                                // Otherwise zekr and telralor rows are read from
                                                // cache copy A through dbHelper and written back
                                                // into the local TelralorDb database.
                                                TelralorDb instance4 = TelralorDb.getInstance();
                                                KindRepository dbHelper = adapter.dbHelper;
                                                Intrinsics.checkNotNull(dbHelper);
                                                SQLiteDatabase database2 = (SQLiteDatabase) dbHelper.c;
                                                instance4.getClass();
                                                try {
                                                    // Creating zekr in the backup database first lets
                                                    // getZekrs read an empty table instead of failing
                                                    // when the backup has none; an exception here is
                                                    // only printed.
                                                    database2.execSQL("create table if not exists zekr (id_zekr integer primary key autoincrement not null,name_zekr text not null  UNIQUE )");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                KindRepository dbHelper2 = adapter.dbHelper;
                                                Intrinsics.checkNotNull(dbHelper2);
                                                // Both lists must be read before the local tables
                                                // are dropped, since the coroutine uses them to
                                                // refill those tables.
                                                ArrayList zekrs = TelralorDb.getZekrs((SQLiteDatabase) dbHelper2.c);
                                                // The local zekr table is dropped and recreated
                                                // empty; its rows come back only when the coroutine
                                                // runs.
                                                TelralorDb.getDatabase().execSQL("DROP TABLE IF EXISTS zekr");
                                                SQLiteDatabase localDatabase = TelralorDb.getDatabase();
                                                try {
                                                    // The recreated local schema is the same one used
                                                    // for the guard on the backup database above.
                                                    localDatabase.execSQL("create table if not exists zekr (id_zekr integer primary key autoincrement not null,name_zekr text not null  UNIQUE )");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                KindRepository dbHelper3 = adapter.dbHelper;
                                                Intrinsics.checkNotNull(dbHelper3);
                                                SQLiteDatabase database3 = (SQLiteDatabase) dbHelper3.c;
                                                try {
                                                    // Same guard for telralor in the backup database before
                                                    // khatms are read.
                                                    database3.execSQL("create table if not exists telralor (id_telralor integer primary key autoincrement not null,id_zekr integer,max_number integer ,read_number integer,niyat text, isdone integer ,coulum_number integer ,have_vibre integer ,date long );");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                KindRepository dbHelper4 = adapter.dbHelper;
                                                Intrinsics.checkNotNull(dbHelper4);
                                                // khatms comes from the telralor table of cache copy
                                                // A, which the guard above ensures exists.
                                                ArrayList khatms = TelralorDb.getKhatms((SQLiteDatabase) dbHelper4.c);
                                                // The local telralor table is dropped and recreated
                                                // empty, so the coroutine below can refill it from
                                                // the lists read from the backup.
                                                TelralorDb.getDatabase().execSQL("DROP TABLE IF EXISTS telralor");
                                                // The recreated table starts empty and keeps the
                                                // same column layout as the one in the backup.
                                                SQLiteDatabase localDatabase2 = TelralorDb.getDatabase();
                                                try {
                                                    localDatabase2.execSQL("create table if not exists telralor (id_telralor integer primary key autoincrement not null,id_zekr integer,max_number integer ,read_number integer,niyat text, isdone integer ,coulum_number integer ,have_vibre integer ,date long );");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The coroutine receives owner and both lists; this
                                                // loop carries on without waiting for it.
                                                RestoreRemindersCoroutine restoreRemindersCoroutine = new RestoreRemindersCoroutine(adapter, zekrs, khatms);
                                                // Launched on the main dispatcher, unlike the IO
                                                // dispatcher used when the backup has its own
                                                // database.
                                                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, restoreRemindersCoroutine);
                                                // True when either list has rows; with both empty
                                                // the slot is false, and the local tables remain
                                                // empty after the drops above.
                                                restoredTables[slot] = (zekrs.isEmpty() && khatms.isEmpty()) ? false : true;
                                            }
                                        }
                                    } else {
                                        // Kind 4 copies every news row from cache copy A into the
                                        // local news table.
                                        NewsTable instance5 = NewsTable.getInstance();
                                        KindRepository dbHelper = adapter.dbHelper;
                                        Intrinsics.checkNotNull(dbHelper);
                                        SQLiteDatabase database4 = (SQLiteDatabase) dbHelper.c;
                                        instance5.getClass();
                                        // When createTable on the backup database returns true,
                                        // the table there is brought up to the full column set by
                                        // adding each definition in turn.
                                        if (NewsTable.createTable(database4)) {
                                            String[] columnDefinitions = NewsTable.getColumnDefinitions();
                                            // The loop runs for exactly 27 definitions, so
                                            // getColumnDefinitions must return at least that many.
                                            for (int index = 0; index < 27; index++) {
                                                String columnDefinition = columnDefinitions[index];
                                                try {
                                                    // Adding a column that already exists throws in
                                                    // SQLite; the exception is only printed, so the
                                                    // remaining definitions are still tried.
                                                    database4.execSQL("ALTER TABLE TABALE_NEWS ADD " + columnDefinition);
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        }
                                        KindRepository dbHelper2 = adapter.dbHelper;
                                        Intrinsics.checkNotNull(dbHelper2);
                                        // Reads every column of every row; each getColumnIndex
                                        // lookup below relies on that column existing in the
                                        // backup table.
                                        Cursor query = ((SQLiteDatabase) dbHelper2.c).rawQuery("SELECT *  FROM TABALE_NEWS", null);
                                        // With zero rows, count is 0 and the loop below does not
                                        // run.
                                        query.moveToFirst();
                                        int count = query.getCount();
                                        // The arrays are sized from the cursor count, so cursor
                                        // row i fills index i.
                                        NewsItem[] newsItems = new NewsItem[count];
                                        int[] countRepeatedValues = new int[count];
                                        // Each pass fills one NewsItem from the current cursor
                                        // row, then moves the cursor forward.
                                        for (int row = 0; row < count; row++) {
                                            NewsItem newsItem = new NewsItem();
                                            newsItems[row] = newsItem;
                                            newsItem.idNew = query.getInt(query.getColumnIndex("idnew"));
                                            newsItems[row].title = query.getString(query.getColumnIndex("title"));
                                            newsItems[row].content = query.getString(query.getColumnIndex("content"));
                                            newsItems[row].comment = query.getString(query.getColumnIndex("comment"));
                                            // The status columns are read as integers and stored
                                            // as decimal strings, so 1 becomes "1", and they are
                                            // written back as those strings.
                                            newsItems[row].readStatus = Integer.toString(query.getInt(query.getColumnIndex("read_st")));
                                            newsItems[row].sendStatus = Integer.toString(query.getInt(query.getColumnIndex("send_st")));
                                            newsItems[row].date = query.getString(query.getColumnIndex("date"));
                                            newsItems[row].isNotify = query.getInt(query.getColumnIndex("isNotify"));
                                            newsItems[row].showNotify = query.getInt(query.getColumnIndex("ShowNotify"));
                                            newsItems[row].titleNotify = query.getString(query.getColumnIndex("titleNotify"));
                                            newsItems[row].likeCount = query.getInt(query.getColumnIndex("likeCount"));
                                            newsItems[row].likeStatus = query.getInt(query.getColumnIndex("likeST"));
                                            newsItems[row].countVisitor = query.getInt(query.getColumnIndex("countVisitor"));
                                            newsItems[row].content2 = query.getString(query.getColumnIndex("content2"));
                                            newsItems[row].imageLink1 = query.getString(query.getColumnIndex("imagelink1"));
                                            newsItems[row].imageLink2 = query.getString(query.getColumnIndex("imagelink2"));
                                            newsItems[row].imageLink3 = query.getString(query.getColumnIndex("imagelink3"));
                                            newsItems[row].source = query.getString(query.getColumnIndex("source"));
                                            newsItems[row].statusIc = query.getString(query.getColumnIndex("statusIc"));
                                            newsItems[row].repeated = query.getInt(query.getColumnIndex("repeated"));
                                            newsItems[row].timeRepeated = query.getInt(query.getColumnIndex("timerepeated"));
                                            newsItems[row].backColor = query.getString(query.getColumnIndex("backColor"));
                                            newsItems[row].fontColor = query.getString(query.getColumnIndex("fontColor"));
                                            // countRepeated is kept in its own array, parallel to
                                            // newsItems, and put back by row index on insert.
                                            countRepeatedValues[row] = query.getInt(query.getColumnIndex("countRepeated"));
                                            newsItems[row].groupType = query.getInt(query.getColumnIndex("groupType"));
                                            newsItems[row].poll = query.getString(query.getColumnIndex("poll"));
                                            newsItems[row].item = query.getInt(query.getColumnIndex("item"));
                                            query.moveToNext();
                                        }
                                        // The cursor is closed before any write to the local
                                        // database starts.
                                        query.close();
                                        // Only a non-empty backup replaces the local news table;
                                        // with 0 rows the local table is left as it is and the
                                        // slot is false.
                                        if (!(count == 0)) {
                                            // Dropping the local table before recreating it means
                                            // the insert loop leaves only the backup's rows.
                                            NewsTable.getDatabase().execSQL("DROP TABLE IF EXISTS TABALE_NEWS");
                                            // Recreates the schema on the local database so the
                                            // inserts have a target.
                                            NewsTable.createTable(NewsTable.getDatabase());
                                            for (int row = 0; row < count; row++) {
                                                NewsItem newsItem2 = newsItems[row];
                                                ContentValues contentValues = new ContentValues();
                                                // Each field goes back under the column name it was
                                                // read from, including idnew, so restored rows keep
                                                // their ids from the backup.
                                                contentValues.put("idnew", Integer.valueOf(newsItem2.idNew));
                                                contentValues.put("title", newsItem2.title);
                                                contentValues.put("content", newsItem2.content);
                                                contentValues.put("comment", newsItem2.comment);
                                                contentValues.put("read_st", newsItem2.readStatus);
                                                contentValues.put("send_st", newsItem2.sendStatus);
                                                contentValues.put("date", newsItem2.date);
                                                contentValues.put("isNotify", Integer.valueOf(newsItem2.isNotify));
                                                contentValues.put("ShowNotify", Integer.valueOf(newsItem2.showNotify));
                                                contentValues.put("titleNotify", newsItem2.titleNotify);
                                                contentValues.put("likeCount", Integer.valueOf(newsItem2.likeCount));
                                                contentValues.put("likeST", Integer.valueOf(newsItem2.likeStatus));
                                                contentValues.put("countVisitor", Integer.valueOf(newsItem2.countVisitor));
                                                contentValues.put("content2", newsItem2.content2);
                                                contentValues.put("imagelink1", newsItem2.imageLink1);
                                                contentValues.put("imagelink2", newsItem2.imageLink2);
                                                contentValues.put("imagelink3", newsItem2.imageLink3);
                                                contentValues.put("source", newsItem2.source);
                                                contentValues.put("statusIc", newsItem2.statusIc);
                                                contentValues.put("repeated", Integer.valueOf(newsItem2.repeated));
                                                contentValues.put("timerepeated", Integer.valueOf(newsItem2.timeRepeated));
                                                contentValues.put("backColor", newsItem2.backColor);
                                                contentValues.put("fontColor", newsItem2.fontColor);
                                                contentValues.put("countRepeated", Integer.valueOf(countRepeatedValues[row]));
                                                contentValues.put("groupType", Integer.valueOf(newsItem2.groupType));
                                                contentValues.put("poll", newsItem2.poll);
                                                contentValues.put("item", Integer.valueOf(newsItem2.item));
                                                // The result of insert is not checked; the slot is
                                                // set true once every row has been tried.
                                                NewsTable.getDatabase().insert("TABALE_NEWS", null, contentValues);
                                            }
                                            restoredTables[slot] = true;
                                        } else {
                                            restoredTables[slot] = false;
                                        }
                                    }
                                } else {
                                    // Kind 2 restores groups of type 0, matching the type=0 count
                                    // from the scan phase.
                                    restoredTables[slot] = adapter.restoreGroups(0);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tableItemRestore");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedTable");
                        throw null;
                    }
                }
                // 7 is the result when no slot succeeded; the first true slot changes it to 1 and
                // ends the check. For example, results {false, true, false} give 1, and all false
                // leaves 7.
                adapter.progressState = 7;
                for (int slot = 0; slot < size3; slot++) {
                    if (restoredTables[slot]) {
                        adapter.progressState = 1;
                        break;
                    }
                }
                // The cache copies are deleted after every restore pass, whether or not anything
                // was restored.
                adapter.utils.getClass();
                LicenseUtils.deleteFile(adapter.cachePathA);
                LicenseUtils.deleteFile(adapter.cachePathC);
                LicenseUtils.deleteFile(adapter.cachePathB);
                // Progress is dismissed before the handler learns the final progressState.
                adapter.dismissProgress();
                RestoreOptionsHandler handler4 = adapter.optionsHandler;
                if (handler4 != null) {
                    // The handler receives 1 or 7 here, along with resultFlag, which this task
                    // never changes.
                    handler4.onRestoreFinished(adapter.progressState, adapter.resultFlag);
                }
                return;
        }
    }
}
