package app.di;

import android.app.Activity;

import builders.MapBuilder;

import com.prilavel.doa.ui.doa.DoaActivityComponent;

import home.HomeActivityComponent;

import immutables.ImmutableKeyMap;

/**
 * Per-activity graph. It holds the activity together with its singleton and retained parents.
 */
public final class ActivityComponent implements com.prilavel.dayAmal.DayAmmalComponent, DoaActivityComponent, HomeActivityComponent, app.payment.PaymentActivityComponent, com.prilavel.search.ui.activity.SearchActivityComponent, settings.SettingsActivityComponent, app.splash.SplashActivityComponent, support.SupportActivityComponent, newticket.NewTicketActivityComponent, zekr.ZekrActivityComponent, hiltlifecycle.ActivityFactoryEntryPoint, dagger.hilt.android.internal.lifecycle.b_2, dagger.hilt.android.internal.managers.i, components.GeneratedComponent {
    public final Activity activity;
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponent self;

    public ActivityComponent(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent, Activity activity) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    // Keys of the view models that can be created through the injected factory
    public final injection.LazyKeyMap viewModelFactoryMap() {
        com.bumptech.glide.c_2.e(24, "expectedSize");
        // The capacity matches the 24 entries below, so adding or removing a key means changing
        // both numbers.
        MapBuilder builder = new MapBuilder(24);
        // Every value is TRUE; only the set of keys matters.
        Boolean bool = Boolean.TRUE;
        // The keys are plain strings holding fully qualified class names and are not checked
        // against the classes at compile time.
        builder.put("com.prilavel.setting.ui.activedevice.ActiveDeviceGuideViewModel", bool);
        builder.put("com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel", bool);
        builder.put("com.prilavel.setting.ui.devicemanager.DeviceManagerViewModel", bool);
        builder.put("com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingViewModel", bool);
        builder.put("com.prilavel.doa.ui.doa.DoaViewModel", bool);
        builder.put("com.prilavel.dratalor.ui.main.DratalorMainViewModel", bool);
        builder.put("com.prilavel.home.ui.activity.HomeActivityViewModel", bool);
        builder.put("com.prilavel.home.ui.homeFragment.HomeFragmentViewModel", bool);
        builder.put("com.prilavel.payment.login.ui.login.LoginViewModel", bool);
        builder.put("com.prilavel.support.ui.fragment.MainSupportViewModel", bool);
        builder.put("com.prilavel.media.ui.MediaViewModel", bool);
        builder.put("com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketViewModel", bool);
        builder.put("com.prilavel.payment.login.ui.otp.OtpViewModel", bool);
        builder.put("com.prilavel.personalInfo.ui.PersonalInfoViewModel", bool);
        builder.put("com.prilavel.profile.ui.profile.ProfileViewModel", bool);
        builder.put("com.prilavel.search.ui.activity.SearchViewModel", bool);
        builder.put("com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingViewModel", bool);
        builder.put("com.prilavel.splash.SplashActivityViewModel", bool);
        builder.put("com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel", bool);
        builder.put("com.prilavel.ticket.ui.tickets_list_screen.TicketListViewModel", bool);
        builder.put("com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel", bool);
        builder.put("com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListViewModel", bool);
        builder.put("com.prilavel.zekrCounter.ui.brisaTo.BrisaToViewModel", bool);
        builder.put("com.prilavel.zekrCounter.ui.activity.ZekrViewModel", bool);
        // A new immutable map is built on every call; nothing is cached here.
        ImmutableKeyMap map = builder.build();
        return new injection.LazyKeyMap(map);
    }
}
