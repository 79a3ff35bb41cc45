/*
 * Handles a restore from a backup database (dbHelper) into the app's GroupDatabase for the tables
 * a user selects. selectOptionConfirmPressed counts the selected entries and reports "nothing to
 * restore" through optionsHandler, starts RestoreTask directly, or asks for confirmation first.
 * Confirming that dialog takes the same path: it shows a loading dialog and posts the task on the
 * main looper. restoreGroups copies one type's groups and their reminders, giving the groups new
 * ids. The selected, itemStates and dbHelper fields must be set by the caller before these methods
 * run.
 */
package app.reminder2

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import com.prilavel.babonnaeim.R
import app.backup.RestoreOptionsHandler
import app.groupdb.GroupDatabase
import app.database.ZekrMigrator
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import app.dialog.LoadingDialog
import app.dialog.SelectOptionListener
import app.remind.model.ConfigItem
import app.backup.BackupRestorer
import model.ContentState
import model.ItemState
import com.google.android.gms.internal.measurement.KindRepository

class ReminderTableRestorer(mContext: Activity, val zekrMigrator: ZekrMigrator) :
    SelectOptionListener, BehaviorDialogListener {

    /**
     * Only one loading dialog is held at a time; showProgressDialog replaces it and
     * dismissProgress clears it.
     */
    private var loadingDialog: LoadingDialog? = null

    @JvmField
    var contentState: ContentState? = null

    @JvmField
    var itemStates: Array<ItemState?>? = null
    @JvmField
    var dbHelper: KindRepository? = null
    @JvmField
    var optionsHandler: RestoreOptionsHandler? = null
    @JvmField
    var backupRestorer: BackupRestorer? = null
    @JvmField
    val utils = LicenseUtils()

    @JvmField
    var selected: BooleanArray? = null
    @JvmField
    val context: Context = mContext
    @JvmField
    var resultFlag: Boolean = false
    var pageText: String = ""
    @JvmField
    var backupDir: String = ""
    @JvmField
    var fileNameA: String = ""
    @JvmField
    var fileNameB: String = ""
    @JvmField
    var fileNameC: String = ""
    @JvmField
    var cachePathA: String? = ""
    @JvmField
    var cachePathB: String? = ""
    @JvmField
    var cachePathC: String? = ""
    /**
     * Starts at STEP_FINISH (1) and becomes 8 when a confirm finds no table selected.
     */
    @JvmField
    var progressState: Int = STEP_FINISH

    fun dismissProgress() {
        // Clearing the field after dismissing makes a second call do nothing.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Moves the reminders and groups of the given type from the backup database into the app database,
     * giving the groups new ids and pointing their reminders at them.
     */
    fun restoreGroups(type: Int): Boolean {
        GroupDatabase.getInstance(context)
        (dbHelper!!.c as SQLiteDatabase).execSQL("create table if not exists Re_Pe_tbl (id integer primary key autoincrement,group_id integer not null ,pg_le_id integer not null,indexPg integer not null default (0),comment  text default (' '),part_number integer ,type  integer not null)")
        // Rows come newest first; type is an Int, so only a number is placed into the SQL.
        val selectCommand = "Select * from Re_Pe_tbl where type=$type order by id DESC"
        val reminderRowList = ArrayList<ConfigItem>()
        val cursor = (dbHelper!!.c as SQLiteDatabase).rawQuery(selectCommand, null)
        // On an empty result cursor.count is 0, so the loop body never runs.
        cursor.moveToFirst()
        for (i in 0 until cursor.count) {

            val row = ConfigItem()
            // Column mapping: id goes to margin, group_id to width, indexPg to height, pg_le_id to
            // depth and comment to name.
            row.margin = cursor.getInt(cursor.getColumnIndex("id"))
            row.width = cursor.getInt(cursor.getColumnIndex("group_id"))
            row.height = cursor.getInt(cursor.getColumnIndex("indexPg"))
            row.depth = cursor.getInt(cursor.getColumnIndex("pg_le_id"))
            row.name = cursor.getString(cursor.getColumnIndex("comment"))
            reminderRowList.add(row)
            cursor.moveToNext()

        }
        cursor.close()
        // The app's rows of this type are deleted even when the backup holds none of them, which
        // leaves the type empty.
        GroupDatabase.getDatabase().execSQL("delete from Re_Pe_tbl where type = $type")
        (dbHelper!!.c as SQLiteDatabase).execSQL("create table if not exists Group_Tbl (g_id integer primary key autoincrement,title text not null,type integer not null)")
        // The groups are read from the backup database, after its Group_Tbl has been made sure to
        // exist.
        val groupRowList = GroupDatabase.getGroups(dbHelper!!.c as SQLiteDatabase, type)
        GroupDatabase.getDatabase().execSQL("delete from Group_Tbl where type = $type")

        val updatedReminder = ArrayList<ConfigItem>(reminderRowList.size)

        if (!groupRowList.isEmpty()) {
            for (i in groupRowList.indices.reversed()) {

                val group = groupRowList[i]
                    // Each backup group is inserted anew, and the id it returns replaces the old
                    // one held in group.start.
                    val newId = GroupDatabase.insertGroup(group.end, group.text).toInt()
                // Reminders whose width equals the old group id are cloned with the new id, e.g.
                // old id 5 reinserted as 12 turns width 5 into 12; reminders matching no group are
                // not carried over.
                reminderRowList.indices
                    .filter { reminderRowList[it].width == group.start }
                    .mapTo(updatedReminder) { (reminderRowList[it].clone() as ConfigItem).apply { width = newId } }
            }
        }

        if (!reminderRowList.isEmpty()) {
            // Reminders are inserted from the last collected to the first, and part_number is
            // never read or written.
            for (i in updatedReminder.indices.reversed()) {

                val reminder = updatedReminder[i]
                GroupDatabase.insertPart(reminder.name, type, reminder.width, reminder.depth, reminder.height)
            }
        }

        // True when the backup had groups or reminders of this type, even if no reminder matched a
        // group.
        return !groupRowList.isEmpty() || !reminderRowList.isEmpty()
    }

    override fun selectOptionBackPressed() {

    }

    override fun selectOptionConfirmPressed(position: Int) {

        var numOfSelected = 0
        // Reset on every confirm, so a previous result never carries over.
        resultFlag = false
        val selectedTable = selected!!
        for (isSelected in selectedTable) {
            if (isSelected)
                numOfSelected++
        }

        // optionsHandler is optional; when it is null, an empty selection ends with no callback.
        if (numOfSelected == 0) {
            progressState = STEP_IS_FINISHED_WITH_NOTHING_TO_RESTORE
            optionsHandler?.onRestoreFinished(progressState, resultFlag)

        } else {

            // The last table only sets resultFlag when its itemStates entry is
            // enabled.
            if (selectedTable[selectedTable.size - 1] && itemStates!![itemStates!!.size - 1]?.enabled == true) {
                resultFlag = true
            }
            // Example: selected [false,false,true] with the last entry enabled starts the restore
            // at once; [true,false,true] shows the confirmation dialog.
            if (numOfSelected == 1 && resultFlag) {
                showProgressDialog()
                val mainHandler = Handler(Looper.getMainLooper())
                // The task runs on the main thread 200 ms later, not inside this callback.
                mainHandler.postDelayed(RestoreTask(this, 1), 200)
            } else {
                val message = context.getString(R.string.information_str)
                val behaviorDialog = BehaviorDialog(context)
                behaviorDialog.listener = this
                behaviorDialog.mode = 0
                behaviorDialog.setContent(message, context.getString(R.string.delete_and_restore_title_new))
                behaviorDialog.show2()
            }
        }
    }

    /**
     * The mode is ignored: any confirmation starts the same delayed RestoreTask.
     */
    override fun behaviorDialogConfirmPressed(mode: Int) {
        showProgressDialog()
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed(RestoreTask(this, 1), 200)
    }

    override fun behaviorDialogCancelPressed(backPressed: Boolean) {

    }

    fun showProgressDialog() {
        dismissProgress()
        loadingDialog = LoadingDialog(context)
        loadingDialog!!.setMessage(context.getString(R.string.lbl_restore_loading))
        loadingDialog!!.show()
    }

    companion object {
        private const val STEP_IS_FINISHED_WITH_NOTHING_TO_RESTORE = 8
        private const val STEP_FINISH = 1
    }
}
