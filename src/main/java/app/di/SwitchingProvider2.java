/*
 * Supplies view models to the view-model component on request. Each instance carries the singleton
 * component, the view-model component and a fixed index, and get() picks the constructor graph for
 * that index. Long-lived collaborators come from the singleton component's providers and static
 * factory methods, while helpers are created with new on each call. Nothing is cached here, so two
 * get() calls yield two view models. Application and Context values come from the application
 * context module, and every context held in a local is null-checked before use.
 * ViewModelComponentImpl makes one provider for each index from 0 to 23, and each index has its
 * own case.
 */
package app.di;

import android.content.Context;

import app.database.ZekrMigrator;
import app.doa.view.ContextPreferences;
import app.doa.view.PreferencesHolder;
import app.download.AppTaskHelper;
import app.downloads.MultiAction;
import app.telralor.CounterUpdateUseCase;
import app.telralor.FetchZekrTelralorUseCase;
import app.telralor.TelralorClearUseCase;
import app.telralor.TelralorDeleteUseCase;
import app.telralor.TelralorRefreshUseCase;
import app.telralor.ReminderScheduler;
import app.telralor.SearchZekrUseCase;
import app.telralor.ZekrCounterSaveUseCase;
import app.telralor.ZekrCounterSyncUseCase;
import app.telralor.GetAllFinishedZekrUseCase;
import app.telralor.DailyTelralorInitializer;
import telralor.FetchAllZekrUseCase;
import app.page.DoaPageData;
import app.payment.flow.SubscriptionRepository;
import app.personalinfo.PersonalInfoFormatter;
import app.personalinfo.PersonalInfoRequest;
import app.personalinfo.PersonalInfoResponse;
import app.personalinfo.PersonalInfoSubmit;
import app.personalinfo.PersonalInfoSync;
import app.personalinfo.PersonalInfoUpdate;
import app.personalinfo.PersonalInfoUpdater;
import app.prefs.AppPreferences;
import app.remote.callback.DeviceRemovalCallback;
import app.remote.callback.UserTokenSaver;
import profiledata.ProfileRepositoryImpl;
import app.session.SessionTracker;
import app.update.UpdateChecker;
import uimodel.ZekrListUiMapper;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import app.reminder.AddEditZekrListener;
import javax.inject.Provider;
import startup.StartupTask;
import ticket.SendTicketMessageUseCase;
import updatecheck.UpdateCheckCallback;
import f5.NetworkUtils;
import app.reminder.ZekrRepository;

import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.doa.ui.doa.DoaViewModel;
import com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingViewModel;
import com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingViewModel;
import com.prilavel.dratalor.ui.main.DratalorMainViewModel;
import com.prilavel.home.ui.activity.HomeActivityViewModel;
import com.prilavel.home.ui.homeFragment.HomeFragmentViewModel;
import com.prilavel.media.ui.MediaViewModel;
import com.prilavel.payment.login.ui.login.LoginViewModel;
import com.prilavel.payment.login.ui.otp.OtpViewModel;
import com.prilavel.personalInfo.ui.PersonalInfoViewModel;
import com.prilavel.profile.ui.profile.ProfileViewModel;
import com.prilavel.search.ui.activity.SearchViewModel;
import com.prilavel.setting.ui.activedevice.ActiveDeviceGuideViewModel;
import com.prilavel.setting.ui.devicemanager.DeviceManagerViewModel;
import com.prilavel.splash.SplashActivityViewModel;
import com.prilavel.support.ui.fragment.MainSupportViewModel;
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketViewModel;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;
import com.prilavel.ticket.ui.tickets_list_screen.TicketListViewModel;
import com.prilavel.zekrCounter.ui.activity.ZekrViewModel;
import com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel;
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel;
import com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListViewModel;
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToViewModel;

/**
 * Holds no mutable state, so the same instance can be asked any number of times and returns a
 * newly built object on each call.
 */
public final class SwitchingProvider2 implements Provider {
    /**
     * ViewModelComponentImpl passes in the same singleton component it stores itself. This field
     * and viewModelComponent.singletonComponent are therefore one object, and the cases below use
     * the two routes interchangeably.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Used for createHelper, which yields a new ZalvolioDataStore per call, and as a second path
     * to the singleton component.
     */
    public final ViewModelComponentImpl viewModelComponent;
    /**
     * Chooses the case in get(). ViewModelComponentImpl assigns 0 to 23, one per view model, in
     * the same order as its provider fields.
     */
    public final int index;

    @Override
    public final Object get() {
        ViewModelComponentImpl vmComponent = viewModelComponent;
        SingletonComponent singleton = singletonComponent;
        int factory = index;
        // Each index builds one view model together with its dependencies.
        switch (factory) {
            // Needs only the Application, so nothing else is built for this screen.
            case 0:
                return new ActiveDeviceGuideViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule));
            case 10:
                // A new NetworkUtils is created for each MediaViewModel instead of being shared
                // between instances.
                return new MediaViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new NetworkUtils(6));
            case 16:
                // Gets its own store from createHelper, separate from the one case 3 passes to
                // DisplayQuickSettingViewModel, because every createHelper call returns a new
                // store.
                return new SoundQuickSettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        vmComponent.createHelper());
            case 17:
                // The splash graph is built bottom-up. The session tracker, the startup task and
                // the removal callback feed UpdateCheckCallback, and that callback plus the
                // migrator then feed UpdateChecker. Each local must therefore exist before the
                // constructor that takes it.
                Context splashCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(splashCtx);
                // Reading the static field initializes SessionTracker before it is used.
                Object sessionLock = SessionTracker.LOCK;
                SessionTracker splashTracker = new SessionTracker(new AppTaskHelper(splashCtx, 3));
                StartupTask splashStartupTask = new StartupTask(splashCtx, 9);
                // The removal callback takes a context from a second provideContext call rather
                // than reusing splashCtx. Both calls read the same module.
                DeviceRemovalCallback splashRemovalCallback = new DeviceRemovalCallback(ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule));
                UpdateCheckCallback splashCheckCb = new UpdateCheckCallback(splashCtx, splashTracker, splashStartupTask, splashRemovalCallback);
                // The migrator needs both DAOs and its own TelralorRefreshUseCase. That use case is
                // separate from the one case 23 builds.
                ZekrMigrator splashMigrator = new ZekrMigrator(splashCtx,
                        SingletonComponent.provideZekrDao(vmComponent.singletonComponent),
                        SingletonComponent.provideZekrTelralorDao(vmComponent.singletonComponent),
                        new TelralorRefreshUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get()));
                // UpdateChecker receives the same splashCtx that was given to its callback and to
                // the migrator.
                return new SplashActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new UpdateChecker(splashCtx, splashCheckCb, splashMigrator));
            case 13:
                // createPreferenceStore is called once for each of the seven PersonalInfo helpers,
                // so this code never hands one result to two helpers. PersonalInfoUpdater and
                // PersonalInfoFormatter also take a context from their own provideContext calls.
                Context personalInfoCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(personalInfoCtx);
                return new PersonalInfoViewModel(
                        new PersonalInfoSync(SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        new PersonalInfoSubmit(SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        new PersonalInfoUpdate(SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        new PersonalInfoResponse(SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        new PersonalInfoUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule), SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        new PersonalInfoFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule), SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        new PersonalInfoRequest(SingletonComponent.createPreferenceStore(vmComponent.singletonComponent)),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule));
            case 20:
                // Two ZekrCounterSaveUseCase objects are built: one inside CounterUpdateUseCase
                // and one inside ZekrCounterSyncUseCase. Each has its own AppTaskHelper. The zekr
                // repository provider is asked five times, so whether they share a repository
                // depends on that provider.
                Context zekrActCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(zekrActCtx);
                return new ZekrCounterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        singleton.createTelralorRepository(),
                        new CounterUpdateUseCase(
                                (ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                new ZekrCounterSaveUseCase(
                                        (ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                        new AppTaskHelper(ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule), 5))),
                        new ZekrCounterSyncUseCase(
                                (ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                new ZekrCounterSaveUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                        new AppTaskHelper(zekrActCtx, 5))),
                        (ZekrRepository) singleton.zekrRepositoryProvider.get());
            case 7:
                // createSyncHelper is a static factory that takes the component as its argument,
                // and its KindRepository goes straight into the view model.
                KindRepository homeSync = SingletonComponent.createSyncHelper(singleton);
                return new HomeFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule), homeSync);
            case 14:
                // Both contexts come from the same module, one read through singleton and one
                // through vmComponent.singletonComponent. Each is checked on its own before the
                // repository or the removal callback receives it.
                Context profileCtx = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
                Preconditions.checkNotNullFromProvides(profileCtx);
                Context profileCallbackCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(profileCallbackCtx);
                return new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new ProfileRepositoryImpl(profileCtx),
                        new DeviceRemovalCallback(profileCallbackCtx));
            case 3:
                // Like case 16, it receives a new store from createHelper along with the
                // Application.
                return new DisplayQuickSettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        vmComponent.createHelper());
            case 4:
                Context doaCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(doaCtx);
                // createHelper returns a new ZalvolioDataStore on every call. This case therefore
                // builds four separate stores: one each for the preferences, the search engine,
                // the view model and the holder.
                ContextPreferences doaPreferences = new ContextPreferences(doaCtx, vmComponent.createHelper());
                text.layout.TextLayout doaPlayer = new text.layout.TextLayout(0);
                // Only the first player gets an action before it goes into DoaPageData. The
                // second player is passed in without one.
                doaPlayer.action = new MultiAction(2);
                // Arguments in order: the Application, the preferences built above, the page data
                // holding both players and a store, a further store, and a holder with its own
                // context and store.
                return new DoaViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        doaPreferences,
                        new DoaPageData(
                                doaPlayer,
                                vmComponent.createHelper(),
                                new text.layout.TextLayout(1)),
                        vmComponent.createHelper(),
                        new PreferencesHolder(ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule), vmComponent.createHelper()));
            case 21:
                // The listener given to the mapper is new here. Case 22 builds three more with the
                // same argument, so no listener is shared between these screens.
                Context historyCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(historyCtx);
                return new ZekrHistoryListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new GetAllFinishedZekrUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get()),
                        new ZekrListUiMapper(historyCtx, new AddEditZekrListener(19)));
            case 22:
                // Three use cases wrap the zekr repository, and a ReminderScheduler sits inside
                // DailyTelralorInitializer. The scheduler and TelralorDeleteUseCase each get their
                // own AppTaskHelper, although both wrap brisaToCtx.
                Context brisaToCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(brisaToCtx);
                return new BrisaToViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new FetchAllZekrUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                new AddEditZekrListener(19)),
                        new DailyTelralorInitializer((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                new ReminderScheduler(
                                        (ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                        vmComponent.singletonComponent.createTelralorRepository(),
                                        new AppTaskHelper(brisaToCtx, 5)),
                                new AddEditZekrListener(19)),
                        new ZekrListUiMapper(brisaToCtx, new AddEditZekrListener(19)),
                        new TelralorDeleteUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                new AppTaskHelper(brisaToCtx, 5)));
            case 19:
                // createNotificationManager is a static factory taking the component. Its result
                // is the only dependency here besides the Application.
                return new TicketListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        SingletonComponent.createNotificationManager(singleton));
            case 11:
                return new NewTicketViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        SingletonComponent.createNotificationManager(singleton));
            case 18:
                // Calls createNotificationManager twice, once for the view model and once for
                // SendTicketMessageUseCase. The two receive whatever those separate calls return.
                return new IxvoViaViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        SingletonComponent.createNotificationManager(singleton),
                        new SendTicketMessageUseCase(SingletonComponent.createNotificationManager(vmComponent.singletonComponent)));
            case 9:
                // Needs only the Application, like cases 0 and 8.
                return new MainSupportViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule));
            case 15:
                // Reads the context through singleton directly rather than through vmComponent.
                // Both paths reach the same module.
                Context searchCtx = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
                Preconditions.checkNotNullFromProvides(searchCtx);
                return new SearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new network.ApiCallHandler(searchCtx, 0));
            case 5:
                // The checked context goes only into the repository that DratalorMainViewModel
                // receives.
                Context dratalorCtx = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
                Preconditions.checkNotNullFromProvides(dratalorCtx);
                return new DratalorMainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new datasource.FehrestRepositoryImpl(dratalorCtx));
            case 1:
                // AddEditZekrViewModel gets a telralor repository twice, once inside
                // ReminderScheduler and once directly, from two separate createTelralorRepository
                // calls.
                Context addEditCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(addEditCtx);
                return new AddEditZekrViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        (ZekrRepository) singleton.zekrRepositoryProvider.get(),
                        new ReminderScheduler((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get(),
                                vmComponent.singletonComponent.createTelralorRepository(),
                                new AppTaskHelper(addEditCtx, 5)),
                        new SearchZekrUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get()),
                        singleton.createTelralorRepository(),
                        new TelralorClearUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get()));
            case 23:
                // Builds its own TelralorRefreshUseCase. Case 17 makes another one for the
                // migrator, so the two screens do not share one.
                return new ZekrViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new TelralorRefreshUseCase((ZekrRepository) vmComponent.singletonComponent.zekrRepositoryProvider.get()));
            case 2:
                // SubscriptionRepository wraps the AppPreferences that workManagerProvider
                // returns, cast to that type.
                return new DeviceManagerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new SubscriptionRepository((AppPreferences) singleton.workManagerProvider.get()));
            case 6:
                // Asks workManagerProvider twice: once for SubscriptionRepository and once for the
                // view model's own AppPreferences argument.
                KindRepository syncHelper = SingletonComponent.createSyncHelper(singleton);
                return new HomeActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        syncHelper,
                        new SubscriptionRepository((AppPreferences) singleton.workManagerProvider.get()),
                        (AppPreferences) singleton.workManagerProvider.get());
            case 12:
                // Only UserTokenSaver uses the checked context. The view model itself receives the
                // Application.
                Context otpCtx = ApplicationContextModule_ProvideContextFactory.provideContext(vmComponent.singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(otpCtx);
                return new OtpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        new UserTokenSaver(otpCtx));
            case 8:
                return new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule));
            default:
                // Reached only for an index outside 0 to 23, which ViewModelComponentImpl never
                // assigns. The AssertionError carries that index as its message.
                throw new AssertionError(factory);
        }
    }

    /**
     * Stores the arguments as given. Nothing is built until get() is called, so creating all the
     * providers up front costs only these assignments.
     */
    public SwitchingProvider2(SingletonComponent singleton, ViewModelComponentImpl vmComponent, int factory) {
        this.singletonComponent = singleton;
        this.viewModelComponent = vmComponent;
        this.index = factory;
    }
}
