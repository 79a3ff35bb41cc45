package toolbar

/**
 * A built toolbar whose listeners can be dropped when its screen goes away.
 */
interface Releasable {
    fun release()
}
