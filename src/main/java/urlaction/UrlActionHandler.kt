package urlaction

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import overlay.OverlayDismisser

/**
 * Link handling of the media page: a link may carry an "openType" query parameter telling where
 * to open it (web view, browser, custom tab); the parameter is the app's own and is taken off
 * before the link is opened.
 */
class UrlActionHandler(
    private val context: Context,
    private val webView: WebView?,
    private val overlay: OverlayDismisser?,
) {
    fun prepareUrl(url: String): String {
        val uri = Uri.parse(url)
        if (uri.getQueryParameter("openType") == null) return url
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name == "openType") continue
            for (value in uri.getQueryParameters(name)) builder.appendQueryParameter(name, value)
        }
        return builder.build().toString()
    }

    /** A link without an openType stays in the page's web view. */
    fun handleDefault(url: String): Boolean = false
}
