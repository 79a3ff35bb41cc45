package notification

/**
 * What the player notification shows: the page title, the reader's icon and name (artist), the page
 * number (track number), whether it plays, the progress in percent, the speed and the current part.
 */
data class NotificationData(
    val title: String,
    val icon: Int,
    val trackNumber: Int,
    val artist: String,
    val playing: Boolean,
    val progress: Int,
    val speed: Float,
    val soundIndex: Int
)
