/*
 * Wraps one callable that, chosen by kind, builds or fetches an object from target: preferences,
 * navigators, presenters, a view binding, database and alarm service access, or a dismiss or retry
 * action. Each kind casts target to the one type it expects, so a mismatched pair throws
 * ClassCastException. The private helpers group kinds that share a result type, and any kind not
 * listed returns target unchanged.
 */
package app.provider

import app.reminder.ZekrReminderRepository
import app.navigation2.AppNavigator
import app.notify.CheckUserPresenter
import app.prefs.AppPreferences
import app.download.AppTaskHelper
import app.groupdb.GroupDatabase
import com.prilavel.babonnaeim.databinding.DialogCustomPopupBinding
import com.prilavel.base.customBottomsheet.CustomBottomSheet
import com.prilavel.dratalor.ui.list.DratalorListFragment
import com.prilavel.dratalor.ui.main.DratalorMainFragment
import com.prilavel.manage_dialog.custom_popup_dialog.CustomPopupDialog
import com.prilavel.payment.login.ui.login.LoginFragment
import com.prilavel.payment.login.ui.otp.OtpFragment
import com.prilavel.personalInfo.ui.PersonalInfoFragment
import com.prilavel.search.adapter.SearchDependencies
import com.prilavel.splash.SplashActivityViewModel
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity
import com.prilavel.ticket.ui.ticket_chat_screen.adapter.IxvoViaAdapter
import com.prilavel.ticket.ui.ticket_chat_screen.adapter.UrlLinkMovementMethod
import devices.DeviceRemover
import app.fcm.DownloadConfirmDialog
import app.remote.callback.DeviceRemovalCallback
import android.app.AlarmManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import b6.PreferenceContextHolder
import b6.PreferenceContextOwner
import app.theme.ActivityBinder
import network.ApiCallHandler

class ProviderLambda(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * Kinds sharing a helper are re-examined there by the same kind, so the two when blocks must
     * stay in step: adding a kind here needs its branch in the helper, or the helper's else branch
     * will cast target to the wrong type.
     */
    public override operator fun invoke(): Any? = when (kind) {

        // Kinds 0 and 10 return Unit after dismissing a bottom sheet or retrying the personal info
        // load.
        0 -> dismissOrRetry()

        1 -> appPreferences()

        2 -> appPreferences()

        3 -> buildNavigator()

        4 -> buildNavigator()

        5 -> appPreferences()

        6 -> DialogCustomPopupBinding.inflate((target as CustomPopupDialog).layoutInflater)

        7 -> createCheckUserPresenter()

        8 -> createCheckUserPresenter()

        9 -> DeviceRemover(target as DeviceRemovalCallback)

        10 -> dismissOrRetry()

        11 -> GroupDatabase.getInstance((target as SearchDependencies).context)

        12 -> appPreferences()

        13 -> appPreferences()

        14 -> appPreferences()

        15 -> UrlLinkMovementMethod((target as IxvoViaAdapter).context)

        16 -> appPreferences()

        17 -> appPreferences()

        // The nullable cast yields null rather than throwing if the service is absent.
        18 -> ((target as AppTaskHelper).primary as Context).getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        else -> target
    }

    /**
     * Kind 3 reads a DratalorListFragment; any other kind (4) reads a DratalorMainFragment.
     */
    fun buildNavigator(): AppNavigator = when (kind) {
        3 -> AppNavigator((target as DratalorListFragment).activity as AppCompatActivity?)
        else -> AppNavigator((target as DratalorMainFragment).activity as AppCompatActivity?)
    }

    /**
     * Kind 7 reads the context from a LoginFragment; kind 8, via else, from an OtpFragment.
     */
    fun createCheckUserPresenter(): CheckUserPresenter = when (kind) {
        7 -> CheckUserPresenter((target as LoginFragment).mContext)
        else -> CheckUserPresenter((target as OtpFragment).mContext)
    }

    /**
     * Kinds 1, 2, 5, 12, 13, 14 and 16 each name their holder type; kind 17 falls to else and
     * reads a ZekrReminderRepository context.
     */
    fun appPreferences(): AppPreferences = when (kind) {
        1 -> AppPreferences.getInstance((target as PreferenceContextHolder).context)
        2 -> AppPreferences.getInstance((target as PreferenceContextOwner).context)
        5 -> AppPreferences.getInstance((target as ActivityBinder).context)
        12 -> AppPreferences.getInstance((target as SplashActivityViewModel).myApplication)
        // The payload is cast to Context, so a payload of another type throws ClassCastException.
        13 -> AppPreferences.getInstance((target as ApiCallHandler).payload as Context)
        14 -> AppPreferences.getInstance((target as NewTicketActivity).getApplicationContext())
        16 -> AppPreferences.getInstance((target as DownloadConfirmDialog).context as Context)
        else -> AppPreferences.getInstance((target as ZekrReminderRepository).context)
    }

    /**
     * Kind 0 dismisses a CustomBottomSheet; kind 10, via else, asks the PersonalInfoFragment's
     * view model to retry.
     */
    private fun dismissOrRetry(): Unit = when (kind) {
        0 -> (target as CustomBottomSheet).dismiss()
        else -> (target as PersonalInfoFragment).personalViewModel.retryGetPersonalInfoFromServer()
    }
}
