/*
 * Acts as Hilt's view-model component. It keeps the singleton component, creates one
 * SwitchingProvider2 per view model when constructed, and exposes them in a map keyed by class
 * name, which the Hilt view-model factory uses to find the provider for a requested class. A
 * provider builds a new view model only when get() is called, reaching back here for createHelper
 * and into the singleton component for shared dependencies. No assisted view models are
 * registered, so that map is always empty.
 */
package app.di;

import android.content.Context;

import app.zalvolio.data.ZalvolioDataStore;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends HiltViewModelFactoryBase {
    /**
     * This is the same instance handed to every provider, so providers can reach it either
     * directly or through this field.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Each provider field fixes one index. The field order, the constructor's indices and the map
     * entries all follow the same sequence.
     */
    public final SwitchingProvider2 activeDeviceGuideProvider;
    public final SwitchingProvider2 addEditZekrProvider;
    public final SwitchingProvider2 deviceManagerProvider;
    public final SwitchingProvider2 displayQuickSettingProvider;
    public final SwitchingProvider2 doaProvider;
    public final SwitchingProvider2 dratalorMainProvider;
    public final SwitchingProvider2 homeActivityProvider;
    public final SwitchingProvider2 homeFragmentProvider;
    public final SwitchingProvider2 loginProvider;
    public final SwitchingProvider2 mainSupportProvider;
    public final SwitchingProvider2 mediaProvider;
    public final SwitchingProvider2 newTicketProvider;
    public final SwitchingProvider2 otpProvider;
    public final SwitchingProvider2 personalInfoProvider;
    public final SwitchingProvider2 profileProvider;
    public final SwitchingProvider2 searchProvider;
    public final SwitchingProvider2 soundQuickSettingProvider;
    public final SwitchingProvider2 splashActivityProvider;
    public final SwitchingProvider2 ixvoViaProvider;
    public final SwitchingProvider2 ticketListProvider;
    public final SwitchingProvider2 zekrCounterProvider;
    public final SwitchingProvider2 zekrHistoryListProvider;
    public final SwitchingProvider2 brisaToProvider;
    public final SwitchingProvider2 zekrProvider;

    /**
     * Passing this before the constructor finishes works because SwitchingProvider2's constructor
     * only stores the reference. The component is read later, inside get().
     */
    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;

        // The index passed here must match the case for the same view model in
        // SwitchingProvider2.get(). A mismatch would build the wrong class under a map key.
        this.activeDeviceGuideProvider = new SwitchingProvider2(singletonComponent, this, 0);
        this.addEditZekrProvider = new SwitchingProvider2(singletonComponent, this, 1);
        this.deviceManagerProvider = new SwitchingProvider2(singletonComponent, this, 2);
        this.displayQuickSettingProvider = new SwitchingProvider2(singletonComponent, this, 3);
        this.doaProvider = new SwitchingProvider2(singletonComponent, this, 4);
        this.dratalorMainProvider = new SwitchingProvider2(singletonComponent, this, 5);
        this.homeActivityProvider = new SwitchingProvider2(singletonComponent, this, 6);
        this.homeFragmentProvider = new SwitchingProvider2(singletonComponent, this, 7);
        this.loginProvider = new SwitchingProvider2(singletonComponent, this, 8);
        this.mainSupportProvider = new SwitchingProvider2(singletonComponent, this, 9);
        this.mediaProvider = new SwitchingProvider2(singletonComponent, this, 10);
        this.newTicketProvider = new SwitchingProvider2(singletonComponent, this, 11);
        this.otpProvider = new SwitchingProvider2(singletonComponent, this, 12);
        this.personalInfoProvider = new SwitchingProvider2(singletonComponent, this, 13);
        this.profileProvider = new SwitchingProvider2(singletonComponent, this, 14);
        this.searchProvider = new SwitchingProvider2(singletonComponent, this, 15);
        this.soundQuickSettingProvider = new SwitchingProvider2(singletonComponent, this, 16);
        this.splashActivityProvider = new SwitchingProvider2(singletonComponent, this, 17);
        this.ixvoViaProvider = new SwitchingProvider2(singletonComponent, this, 18);
        this.ticketListProvider = new SwitchingProvider2(singletonComponent, this, 19);
        this.zekrCounterProvider = new SwitchingProvider2(singletonComponent, this, 20);
        this.zekrHistoryListProvider = new SwitchingProvider2(singletonComponent, this, 21);
        this.brisaToProvider = new SwitchingProvider2(singletonComponent, this, 22);
        this.zekrProvider = new SwitchingProvider2(singletonComponent, this, 23);
    }

    /**
     * Validates the context, then returns a new ZalvolioDataStore on every call. Callers that need
     * one shared store must keep the result themselves.
     */
    public final ZalvolioDataStore createHelper() {
        Context ctx = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
        // If the module yields a null context, this throws before any store is created.
        Preconditions.checkNotNullFromProvides(ctx);
        return new ZalvolioDataStore(ctx);
    }

    /**
     * The view models by class name, in the key order of ActivityComponent.viewModelFactoryMap().
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 24 equals the number of puts below, so the builder does not need to
        // grow.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(24);
        // Keys are class-name strings rather than Class objects, so building the map loads none of
        // the view model classes. A duplicate name would make build() throw.
        builder.put("com.prilavel.setting.ui.activedevice.ActiveDeviceGuideViewModel", this.activeDeviceGuideProvider);
        builder.put("com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel", this.addEditZekrProvider);
        builder.put("com.prilavel.setting.ui.devicemanager.DeviceManagerViewModel", this.deviceManagerProvider);
        builder.put("com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingViewModel", this.displayQuickSettingProvider);
        builder.put("com.prilavel.doa.ui.doa.DoaViewModel", this.doaProvider);
        builder.put("com.prilavel.dratalor.ui.main.DratalorMainViewModel", this.dratalorMainProvider);
        builder.put("com.prilavel.home.ui.activity.HomeActivityViewModel", this.homeActivityProvider);
        builder.put("com.prilavel.home.ui.homeFragment.HomeFragmentViewModel", this.homeFragmentProvider);
        builder.put("com.prilavel.payment.login.ui.login.LoginViewModel", this.loginProvider);
        builder.put("com.prilavel.support.ui.fragment.MainSupportViewModel", this.mainSupportProvider);
        builder.put("com.prilavel.media.ui.MediaViewModel", this.mediaProvider);
        builder.put("com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketViewModel", this.newTicketProvider);
        builder.put("com.prilavel.payment.login.ui.otp.OtpViewModel", this.otpProvider);
        builder.put("com.prilavel.personalInfo.ui.PersonalInfoViewModel", this.personalInfoProvider);
        builder.put("com.prilavel.profile.ui.profile.ProfileViewModel", this.profileProvider);
        builder.put("com.prilavel.search.ui.activity.SearchViewModel", this.searchProvider);
        builder.put("com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingViewModel", this.soundQuickSettingProvider);
        builder.put("com.prilavel.splash.SplashActivityViewModel", this.splashActivityProvider);
        builder.put("com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel", this.ixvoViaProvider);
        builder.put("com.prilavel.ticket.ui.tickets_list_screen.TicketListViewModel", this.ticketListProvider);
        builder.put("com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel", this.zekrCounterProvider);
        builder.put("com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListViewModel", this.zekrHistoryListProvider);
        builder.put("com.prilavel.zekrCounter.ui.brisaTo.BrisaToViewModel", this.brisaToProvider);
        builder.put("com.prilavel.zekrCounter.ui.activity.ZekrViewModel", this.zekrProvider);
        // LazyClassKeyMap presents the string-keyed map as one looked up by Class, matching on the
        // class name.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The returned map is empty and immutable, so callers cannot add assisted entries through
        // it.
        return Collections.emptyMap();
    }
}
