/*
 * Returns the one ApplicationDatabase shared through the static ApplicationDatabase.INSTANCE. On
 * the first request it builds that database with Room while holding this provider's lock.
 */
package app.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.prilavel.database.room.ApplicationDatabase;

public final class ApplicationDatabaseProvider {

    @NonNull
    public ApplicationDatabase getDatabase(@NonNull Context context) {
        synchronized (this) {
            ApplicationDatabase instance = ApplicationDatabase.INSTANCE;
            // Build the shared database once and cache it on ApplicationDatabase
            if (instance == null) {
                synchronized (this) {
                    // The application context is used so the cached database does not keep the
                    // caller's activity or service context alive.
                    Context applicationContext = context.getApplicationContext();
                    instance = Room.databaseBuilder(
                            applicationContext,
                            ApplicationDatabase.class,
                            "application_database"
                    ).build();
                    ApplicationDatabase.INSTANCE = instance;
                }
            }
            return instance;
        }
    }
}
