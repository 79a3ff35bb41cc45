/*
 * Handles observed values for ProfileFragment, with caseId deciding what type p1 holds and how the
 * screen reacts. Case 0 takes a login flag and rearranges the subscription and other sections.
 * Case 1 handles a logout result. Any other case renders a SubscriptionUiState, loads the
 * subscription URL and may open the device manager. Each case casts p1 without checking it, so
 * every observer must be registered with the caseId that matches its value type.
 */
package app.profile

import android.widget.Toast
import androidx.core.view.isVisible
import com.prilavel.babonnaeim.R
import com.prilavel.home.ui.activity.HomeActivity
import com.prilavel.profile.ui.profile.ProfileFragment
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragmentFactory
import app.ui.state.LogoutState
import app.ui.state.SubscriptionUiState

class ProfileFragmentObserverLambda(
    private val fragment: ProfileFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // A null or non-Boolean value throws here; the subscription error group is hidden
                // before the sections are rearranged for the new login state.
                val isLogin = p1 as Boolean
                fragment.manageSubscriptionSectionVisibilityByLoginState(isLogin)
                fragment.binding.layoutSubscription.gpSubscriptionError.isVisible = false
                fragment.manageSectionStateByLoginState(isLogin)
            }

            1 -> {
                val state = p1 as LogoutState?
                if (state?.isLogoutSuccessful != null) {
                    Toast.makeText(fragment.mContext, state.message, Toast.LENGTH_LONG).show()
                    if (fragment.requireActivity() is HomeActivity) {
                        (fragment.requireActivity() as HomeActivity).setProfileItemIcon()
                    }
                    fragment.dismissProgressDialog()
                }
            }

            else -> {
                val state = p1 as SubscriptionUiState

                fragment.clearWebViewErrors()

                val isLoading = state.isLoading
                val webViewUrl = state.webViewUrl
                fragment.binding.layoutSubscription.run {
                    pbSubscription.isVisible = isLoading
                    gpSubscriptionSection.isVisible = true
                    tvSubscriptionSection.text =
                        fragment.getString(R.string.profile_main_phone_info, state.phoneNumber)
                }
                // Logout stays disabled while the subscription is loading, so it cannot start
                // during that request.
                fragment.binding.clLogoutSection.isEnabled = !state.isLoading

                // لود شدن  Subscription URL in WebView
                try {
                    // If adding or loading the WebView throws, the same URL is opened through
                    // manageSubscriptionInChromeMode instead.
                    fragment.addWebView()
                    fragment.manageShowingWebViewUrl(webViewUrl)
                } catch (e: Exception) {
                    fragment.manageSubscriptionInChromeMode(webViewUrl)
                }
                fragment.manageSubscriptionError(state.errorStatus)

                // navigate to DeviceManagerFragment  by onSwitch callBack
                if (state.showManageActiveDeviceScreen) {
                    // Switches to DeviceManagerFragment through onSwitch only when the state asks
                    // for the active-device screen.
                    fragment.onSwitch(DeviceManagerFragmentFactory.newInstance(true), true, null, false)
                }
            }
        }
    }
}
