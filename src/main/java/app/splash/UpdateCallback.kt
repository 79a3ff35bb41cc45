package app.splash

import com.prilavel.splash.SplashActivityViewModel
import listener.UpdateCheckListener

/**
 * Lets the splash go on to the home screen once the update check has finished.
 */
class UpdateCallback(private val viewModel: SplashActivityViewModel) : UpdateCheckListener {
    override fun onComplete() {
        viewModel._canGoNextStep.postValue(true)
    }
}
