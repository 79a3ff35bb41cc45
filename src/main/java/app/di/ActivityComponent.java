/*
 * Activity-level dependency graph that ties one Activity to the application-wide
 * SingletonComponent and its parent ActivityRetainedComponent, and hands out builders for the view
 * model and fragment scopes below it. View model creation runs through
 * getHiltInternalFactoryFactory, which pairs the key map of allowed view model classes with a new
 * ViewModelComponentBuilder. fragmentComponentBuilder passes this component down, so each
 * FragmentComponent reaches the same factory path. Nothing here is cached: every builder and key
 * map is built again on each call.
 */
package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import com.prilavel.doa.ui.doa.DoaActivityComponent;

import home.HomeActivityComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponent implements com.prilavel.dayAmal.DayAmmalComponent, DoaActivityComponent, HomeActivityComponent, app.payment.PaymentActivityComponent, com.prilavel.search.ui.activity.SearchActivityComponent, settings.SettingsActivityComponent, app.splash.SplashActivityComponent, support.SupportActivityComponent, newticket.NewTicketActivityComponent, zekr.ZekrActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
    public final Activity activity;
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent retainedComponent;

    /**
     * Alias of this, set first in the constructor and handed to fragment builders as their parent
     * activity component.
     */
    public final ActivityComponent self;

    public ActivityComponent(SingletonComponent singletonComponent, ActivityRetainedComponent retainedComponent, Activity activity) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    // Keys of the view models that can be created through the injected factory
    public final Map<Class<?>, Boolean> viewModelFactoryMap() {
        // Built on every call, so each lookup allocates a fresh map; the builder is presized to
        // the 24 entries put below.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(24);
        // Every entry carries the same TRUE value, so the map works as a set of view model class
        // names.
        Boolean bool = Boolean.TRUE;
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
        ImmutableMap<String, Boolean> map = builder.build();
        // LazyClassKeyMap exposes the name-keyed map as a Map keyed by Class, matching each class
        // by its name.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Returns the same content as getViewModelKeys; both delegate to viewModelFactoryMap, so each
     * call yields a new map.
     */
    public final Map<Class<?>, Boolean> getViewModelFactoryMap() {
        return viewModelFactoryMap();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return viewModelFactoryMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call that carries only the singleton and retained components; the
        // Activity is not handed to it.
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.retainedComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key map with a view model builder, both built new for this call, so repeated
        // calls never share a factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self so every fragment component built here chains back to this activity
        // component and its view model factory.
        return new FragmentComponentBuilderImpl(this.singletonComponent, this.retainedComponent, this.self);
    }
}
