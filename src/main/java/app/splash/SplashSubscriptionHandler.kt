package app.splash

import android.content.Intent
import android.view.View
import com.prilavel.home.ui.activity.HomeActivity
import com.prilavel.payment.consumeproduct.data.model.ActiveSubscription
import com.prilavel.splash.SplashActivity

/**
 * Observer callbacks of [SplashActivity]. Type 0 receives the
 * [ActiveSubscription] (or null) and shows the gift splash or the default
 * animation; any other type opens [HomeActivity] (and over it the link the splash was started with)
 * and finishes the splash.
 */
internal class SplashSubscriptionHandler(
    private val activity: SplashActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // For type 0 the value must be an ActiveSubscription or null; anything else makes
                // this cast throw.
                val subscription = value as ActiveSubscription?
                activity.binding.gpGift.visibility =
                    if (subscription != null) View.VISIBLE else View.GONE
                // Gift group and default animation are never visible together.
                activity.binding.lavBobAnimation.visibility =
                    if (subscription != null) View.GONE else View.VISIBLE

                if (subscription != null) {
                    activity.showGiftTypeSplash(subscription)
                    // With a subscription the small logo is animated instead of the default
                    // animation.
                    activity.showAnimation(activity.binding.ivSmallLogo)
                } else {
                    activity.showAnimation(activity.binding.lavBobAnimation)
                }
            }

            else -> {
                val home = Intent(activity, HomeActivity::class.java)
                // A link the splash was started with (a pinned page shortcut's babonnaeim://doa?page=N)
                // opens over home.
                val link = activity.intent.data
                if (link == null) activity.startActivity(home)
                else activity.startActivities(arrayOf(home, Intent(Intent.ACTION_VIEW, link).setPackage(activity.packageName)))
                // Finishing removes the splash, so Back from home does not return to it.
                activity.finish()
            }
        }
    }
}
