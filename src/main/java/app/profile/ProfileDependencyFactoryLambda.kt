/*
 * Supplies a dependency picked by caseId: cases 0 and 1 both return AppPreferences.getInstance for
 * the application, and any other value creates a new CheckUserPresenter.
 */
package app.profile

import android.app.Application
import app.notify.CheckUserPresenter
import app.prefs.AppPreferences

class ProfileDependencyFactoryLambda(
    private val application: Application,
    private val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> AppPreferences.getInstance(application)
        1 -> AppPreferences.getInstance(application)
        else -> CheckUserPresenter(application)
    }
}
