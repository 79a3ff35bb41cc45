/*
 * Application-wide dependency graph that keeps the application context module and a MultiAction
 * module. It exposes six objects that are created lazily and only once, through
 * DoubleCheck-wrapped SwitchingProvider instances each selected by an integer id. The database
 * provider is the root of the chain: the alarm DAO, the reminder repository and the zekr
 * repository all reach it, so the first get on any of them opens the database. Static factory
 * methods build uncached helpers from the context and the cached providers.
 * retainedComponentBuilder starts the retained and activity scopes below this graph.
 */
package app.di;

import android.content.Context;

import app.downloads.MultiAction;
import app.http.MultiHolder;
import app.reminder.db.BaseDao;
import app.reminder.db.ZekrDao;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.database.room.ApplicationDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

import app.reminder.ZekrRepository;

import app.telralor.FetchZekrTelralorUseCase;

public final class SingletonComponent implements MediaNotificationManager, dagger.hilt.components.SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Holds id 2, the ApplicationDatabase; the pairing of ids to fields is fixed in the
     * constructor and must match the branches of SwitchingProvider.get.
     */
    public final Provider databaseProvider;
    public final Provider alarmDaoProvider;
    public final Provider repositoryProvider;
    public final Provider zekrRepositoryProvider;
    /**
     * Holds id 4, which yields the AppPreferences instance; createSyncHelper casts it to that
     * type.
     */
    public final Provider workManagerProvider;
    public final Provider drawableColorsProvider;
    public final MultiAction roomModule;
    public final ApplicationContextModule applicationContextModule;

    public final SingletonComponent self;

    public SingletonComponent(MultiAction roomModule, ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.applicationContextModule = applicationContextModule;
        this.roomModule = roomModule;
        // Nothing is created here; SwitchingProvider reads this component's fields only when get
        // is first called.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.alarmDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.zekrRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.drawableColorsProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
    }

    /**
     * Builds a new KindRepository on every call from the application context and the cached
     * AppPreferences held in workManagerProvider.
     */
    public static KindRepository createSyncHelper(SingletonComponent singletonComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
        // Throws a NullPointerException at once if the context module yields null.
        Preconditions.checkNotNullFromProvides(context);
        AppPreferences appPreferences = (AppPreferences) singletonComponent.workManagerProvider.get();
        return new KindRepository(context, appPreferences);
    }

    public static MultiHolder createPreferenceStore(SingletonComponent singletonComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new MultiHolder(context);
    }

    /**
     * Returns a new ApiCallHandler on each call; it is not cached.
     */
    public static network.ApiCallHandler createNotificationManager(SingletonComponent singletonComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new network.ApiCallHandler(context, 1);
    }

    /**
     * Not cached: each call asks the cached database for its zekr DAO again, and SwitchingProvider
     * id 3 calls this directly.
     */
    public static ZekrDao provideZekrDao(SingletonComponent singletonComponent) {
        ApplicationDatabase database = (ApplicationDatabase) singletonComponent.databaseProvider.get();
        // Throws if the database provider produced null, naming contentDatabase in the message.
        Intrinsics.checkNotNullParameter(database, "contentDatabase");
        ZekrDao zekrDao = database.zekrDao();
        Preconditions.checkNotNullFromProvides(zekrDao);
        return zekrDao;
    }

    /**
     * Uncached like provideZekrDao; each call pulls the DAO from the shared database.
     */
    public static BaseDao provideZekrTelralorDao(SingletonComponent singletonComponent) {
        ApplicationDatabase database = (ApplicationDatabase) singletonComponent.databaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "contentDatabase");
        BaseDao baseDao = database.zekrTelralorDao();
        Preconditions.checkNotNullFromProvides(baseDao);
        return baseDao;
    }

    /**
     * Each call makes a new use case, but all of them share the single ZekrRepository cached in
     * zekrRepositoryProvider (id 3).
     */
    public final FetchZekrTelralorUseCase createTelralorRepository() {
        return new FetchZekrTelralorUseCase(((ZekrRepository) this.zekrRepositoryProvider.get()));
    }

    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set: no entry asks to disable the fragment getContext fix.
        return java.util.Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, parented by this component.
        return new ActivityRetainedComponentBuilderImpl(this.self);
    }
}
