/*
 * Builds a dialog for the fragment by caseId: 0 gives a BehaviorDialog, and any other value gives
 * an InternetDialog that also receives the fragment; both need an attached activity.
 */
package app.profile

import app.dialog.BehaviorDialog
import com.prilavel.base.InternetDialog
import com.prilavel.profile.ui.profile.ProfileFragment

class ProfileFragmentFactoryLambda(
    private val fragment: ProfileFragment,
    private val caseId: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseId) {
        0 -> BehaviorDialog(fragment.requireActivity())
        else -> InternetDialog(fragment.requireActivity(), fragment)
    }
}
