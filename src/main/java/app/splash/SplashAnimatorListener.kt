package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.prilavel.splash.SplashActivity

/**
 * Ends the splash when its animation has played once.
 */
class SplashAnimatorListener(private val activity: SplashActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.endSplash()
    }
}
