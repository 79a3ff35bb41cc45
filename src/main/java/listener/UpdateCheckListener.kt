package listener

/**
 * Told when the start-up update check (migrations, token refresh) has finished.
 */
interface UpdateCheckListener {
    fun onComplete()
}
