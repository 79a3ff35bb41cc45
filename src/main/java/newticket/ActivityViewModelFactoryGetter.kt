/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a zero-argument
 * function.
 */
package newticket

import androidx.activity.ComponentActivity

class ActivityViewModelFactoryGetter(
    private val activity: ComponentActivity
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
