/*
 * Fragment-level component that takes on many fragment entry-point interfaces but holds only two
 * references: the application-wide SingletonComponent and the ActivityComponent of the hosting
 * activity. Its only behaviour is the view model factory lookup, which it forwards to the activity
 * component. As a result, fragments and their activity get the same view model keys and builder
 * setup. It adds no bindings of its own.
 */
package app.di;

import app.home.HomeFragmentComponent;
import app.lorrario.edit.AddEditZekrFragmentComponent;

import otp.OtpFragmentComponent;

import personalinfo.PersonalInfoFragmentComponent;

public final class FragmentComponent
    implements fragment.viewmodel.DisplayQuickSettingComponent,
        app.sound2.SoundQuickSettingComponent,
        dratalor.DratalorFragmentComponent,
        HomeFragmentComponent,
        media.MediaFragmentComponent,
        login.LoginFragmentComponent,
        OtpFragmentComponent,
        PersonalInfoFragmentComponent,
        profile.ProfileFragmentComponent,
        com.prilavel.setting.ui.devicemanager.DeviceManagerEvents,
        com.prilavel.setting.ui.fragment.SettingFragmentMarker,
        com.prilavel.support.ui.fragment.SupportFragmentCallback,
        ixvovia.IxvoViaComponent,
        ticketlist.TicketListFragmentComponent,
        AddEditZekrFragmentComponent,
        zekrcounter.ZekrCounterFragmentComponent,
        zekrhistory.ZekrHistoryFragmentComponent,
        brisato.BrisaToFragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent {

  /**
   * Parent activity graph; it must be non-null because getHiltInternalFactoryFactory dereferences
   * it on every call.
   */
  public final ActivityComponent activityComponent;

  public final SingletonComponent singletonComponent;

  public FragmentComponent(
      SingletonComponent singletonComponent, ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
      getHiltInternalFactoryFactory() {
    // Each call makes the activity component build a fresh factory; nothing is cached at fragment
    // level.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
