/*
 * A single Provider class that builds one of six singleton-level objects for SingletonComponent,
 * chosen by its id. SingletonComponent wraps each instance in DoubleCheck, so each id's get
 * normally runs once. Bindings that need others fetch them through the component's providers,
 * which chains creation. For example, the first call to repositoryProvider runs id 0, which asks
 * alarmDaoProvider (id 1), which in turn asks databaseProvider (id 2) to open the database; later
 * calls return the cached objects.
 */
package app.di;

import android.content.Context;

import app.downloads.MultiAction;
import app.reminder.ReminderRepository;
import app.reminder.ZekrReminderRepository;
import app.reminder.db.BaseDao;
import app.reminder.db.ReminderDao;
import app.reminder.db.ZekrDao;

import com.prilavel.database.room.ApplicationDatabase;

import ui.drawable.DrawableColors;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

public final class SwitchingProvider implements javax.inject.Provider {

    // selects which binding this provider creates
    public final int id;
    /**
     * Back-reference used to reach the sibling providers and the context module at get time.
     */
    public final SingletonComponent singletonComponent;

    public SwitchingProvider(SingletonComponent singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
    }

    @Override
    public Object get() {
        if (this.id == 0) {
            ReminderDao dao = (ReminderDao) this.singletonComponent.alarmDaoProvider.get();
            return new ReminderRepository(dao);
        } else if (this.id == 1) {
            ApplicationDatabase database = (ApplicationDatabase) this.singletonComponent.databaseProvider.get();
            Intrinsics.checkNotNullParameter(database, "contentDatabase");
            // Takes the alarm DAO from the cached database rather than opening a new one.
            ReminderDao dao = database.alarmDao();
            Preconditions.checkNotNullFromProvides(dao);
            return dao;
        }
        if (this.id == 2) {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Obtains the database through ApplicationDatabase's companion getInstance, using the
            // application context.
            ApplicationDatabase database = ApplicationDatabase.Companion.getInstance(context);
            Preconditions.checkNotNullFromProvides(database);
            return database;
        } else if (this.id == 3) {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // These two DAOs come from uncached static helpers, while the alarm DAO comes from the
            // cached provider.
            BaseDao zekrTelralorDao = SingletonComponent.provideZekrTelralorDao(this.singletonComponent);
            ZekrDao zekrDao = SingletonComponent.provideZekrDao(this.singletonComponent);
            return new ZekrReminderRepository(context, zekrTelralorDao, zekrDao, (ReminderDao) this.singletonComponent.alarmDaoProvider.get());
        } else if (this.id == 4) {
            MultiAction roomModule = this.singletonComponent.roomModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Calling getClass throws a NullPointerException if the module is null, so this line
            // works as a null check; the module is not used otherwise.
            roomModule.getClass();
            AppPreferences instance = AppPreferences.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
            return instance;
        } else if (this.id == 5) {
            return new DrawableColors();
        } else {
            // Any id outside 0 to 5 fails with an AssertionError that carries the id.
            throw new AssertionError(this.id);
        }
    }
}
