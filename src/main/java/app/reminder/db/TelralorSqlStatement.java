package app.reminder.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Each instance prepares exactly one statement on zekr_telralor, chosen by variant.
 */
public final class TelralorSqlStatement extends SharedSQLiteStatement {
    // Selects which of the prepared statements below this instance runs
    public final int variant;

    public TelralorSqlStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        String str;
        switch (variant) {
            case 0:
                str = "DELETE FROM zekr_telralor WHERE id = ?";
                break;
            case 1:
                // Removes every telralor row and takes no parameter.
                str = "DELETE FROM zekr_telralor";
                break;
            case 2:
                // Variants 2 to 4 bind the new value first and the id second, matching
                // TelralorUpdateTask and TelralorStringUpdateTask.
                str = "UPDATE zekr_telralor SET read_count = ? WHERE id = ?";
                break;
            case 3:
                str = "UPDATE zekr_telralor SET total_count = ? WHERE id = ?";
                break;
            default:
                // Any variant above 3 runs the state update.
                str = "UPDATE zekr_telralor SET state = ? WHERE id = ?";
        }
        return str;
    }
}
