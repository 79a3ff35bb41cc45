package app.media.ui

import com.prilavel.media.ui.MediaFragment

/** Opens a link in the browser or in the fragment's web view, depending on [kind]. */
class MediaLinkHandler(
    private val fragment: MediaFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(url: Any) {
        when (kind) {
            // The argument must be a String; every kind other than 0 loads it into the web view.
            0 -> fragment.openInBrowser(url as String)
            else -> fragment.loadWebView(url as String)
        }
    }
}
