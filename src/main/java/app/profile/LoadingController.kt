package app.profile

import android.view.View
import com.prilavel.babonnaeim.R
import com.prilavel.profile.ui.profile.ProfileFragment

/**
 * Loading state of the profile's subscription page: the progress bar shows while the page loads,
 * and the page shows once it has loaded.
 */
class LoadingController(@JvmField val fragment: ProfileFragment) {
    fun setLoading(loading: Boolean) {
        fragment.view?.findViewById<View>(R.id.pbSubscription)?.visibility =
            if (loading) View.VISIBLE else View.GONE
        fragment.webViewContainer.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}
