package newticket

/**
 * What the new-ticket form is pre-filled with: the chosen subject, the user's name (read-only when
 * it comes from the profile) and mobile number.
 */
data class UserInfoUiState(
    val subjectId: Int,
    val name: String,
    val phoneNumber: String?,
    val subjectText: String,
    val isNameReadOnly: Boolean
)
