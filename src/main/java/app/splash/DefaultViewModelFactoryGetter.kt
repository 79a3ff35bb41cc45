package app.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of [activity]
 * via [ComponentActivity.getDefaultViewModelProviderFactory].
 */
class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    /**
     * Read on each call; the activity must already be attached to its application.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
