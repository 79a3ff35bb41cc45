package usecase;

import android.content.Context;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

import values.IntPair;
import values.IntTriple;

/**
 * Shared base of the background jobs: a use case run on a dispatcher (execute), or a job bound to
 * a context (the backups). Also builds the backup file names.
 */
public class UpdateKhatmCountUseCase {
    /** Prefix of every backup file name; the restore list reads the fields after it. */
    public static final String BACKUP_PREFIX = "BabonNaeim";

    public final CoroutineDispatcher dispatcher;
    public final Object context;

    public UpdateKhatmCountUseCase(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.context = null;
    }

    public UpdateKhatmCountUseCase(Context context) {
        this.dispatcher = null;
        this.context = context;
    }

    /** The use case's work; subclasses that run on a dispatcher override it. */
    public Object execute(Object params, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Backup base name prefix_year_month_day_hour_minute, e.g. BabonNaeim_1403_2_9_21_5, from the
     * (solar) date and the time of the backup.
     */
    public static String buildBackupName(IntTriple date, IntPair time) {
        return String.format(Locale.US, "%s_%d_%d_%d_%d_%d", BACKUP_PREFIX, date.first, date.second, date.third, time.first, time.second);
    }
}
