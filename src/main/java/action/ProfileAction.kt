package action

/**
 * What the profile page does when it opens (its PROFILE_ACTION_KEY argument).
 */
enum class ProfileAction(val value: String) {
    NO_ACTION("no_action"),
    CONSUME("consume"),
}
