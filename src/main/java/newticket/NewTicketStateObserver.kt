/*
 * Applies view model UI states to the new-ticket screen, with `mode` choosing how the untyped
 * state is read. Mode 0 casts it to `SendTicketUiState` and drives the loading display and submit
 * callbacks. Any other mode casts it to `UserInfoUiState` and fills the form. A null state, or a
 * state of the wrong type for the mode, makes the cast throw.
 */
package newticket

import com.prilavel.babonnaeim.R
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity

class NewTicketStateObserver(
    private val activity: NewTicketActivity,
    private val mode: Int, // 0 = sendTicketState, 1 = searchState
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when (mode) {
            0 -> {
                val sendState = state as SendTicketUiState
                activity.updateLoading(sendState.isLoading)
                // Outcome callbacks run only once loading has ended. Success is checked before
                // connection error, and any other finished state reports its `errorMessage`.
                if (!sendState.isLoading) {
                    if (sendState.isSuccess) {
                        activity.onSubmitSuccess()
                    } else if (sendState.isConnectionError) {
                        activity.onSubmitError(activity.getString(R.string.networkErr))
                    } else {
                        activity.onSubmitError(sendState.errorMessage)
                    }
                }
            }
            else -> {
                val userInfo = state as UserInfoUiState
                val binding = activity.binding
                // Name and phone are set only when their fields are empty, so text the user
                // already typed survives when user info arrives again.
                if (binding.etName.text.isNullOrEmpty()) {
                    binding.etName.setText(userInfo.name)
                }
                if (binding.etPhoneNumber.text.isNullOrEmpty()) {
                    binding.etPhoneNumber.setText(userInfo.phoneNumber)
                }
                binding.etName.isEnabled = !userInfo.isNameReadOnly
                binding.tilName.alpha = if (userInfo.isNameReadOnly) 0.5f else 1f
                // A subject id of -1 means none, and leaves the activity's current subject
                // selection untouched.
                if (userInfo.subjectId != -1) {
                    activity.selectedSubjectId = userInfo.subjectId
                }
                if (userInfo.subjectText.isNotEmpty() &&
                    binding.etSubject.getText().isNullOrEmpty()
                ) {
                    binding.etSubject.setText(userInfo.subjectText)
                }
            }
        }
    }
}
