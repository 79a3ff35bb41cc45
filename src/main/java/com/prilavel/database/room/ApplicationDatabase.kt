package com.prilavel.database.room

import android.content.Context
import androidx.room.RoomDatabase
import app.database.ApplicationDatabaseProvider
import app.reminder.db.BaseDao
import app.reminder.db.ReminderDao
import app.reminder.db.ZekrDao

/**
 * Room database "application_database" (version 1): tables zekr, zekr_telralor and reminder.
 * The generated implementation is [ApplicationDatabase_Impl].
 */
abstract class ApplicationDatabase : RoomDatabase() {

    abstract fun zekrDao(): ZekrDao

    abstract fun zekrTelralorDao(): BaseDao

    abstract fun alarmDao(): ReminderDao

    companion object {
        /** The shared instance; set by [ApplicationDatabaseProvider], cleared when a backup closes it. */
        @JvmField
        @Volatile
        var INSTANCE: ApplicationDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): ApplicationDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ApplicationDatabaseProvider().getDatabase(context)
            }
    }
}
