package com.prilavel.ticket.ui.ticket_chat_screen.adapter

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.core.AppLinkHandler
import app.core.AppSettings

class UrlLinkMovementMethod(private val context: Context) :
    LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        try {
            val action = event.action

            if (action == MotionEvent.ACTION_UP) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                val totalPaddingLeft = widget.totalPaddingLeft
                val totalPaddingTop = widget.totalPaddingTop

                // Turns view coordinates into layout coordinates by removing the padding and then
                // adding the scroll offset; a tap at x=50 with 16 px left padding and scrollX 0
                // gives x2=34.
                val x1 = x - totalPaddingLeft
                val y1 = y - totalPaddingTop

                val scrollX = widget.scrollX
                val scrollY = widget.scrollY

                val x2 = x1 + scrollX
                val y2 = y1 + scrollY

                val layout = widget.layout
                // The vertical position picks the text line, and the horizontal position within
                // that line picks the character offset.
                val line = layout.getLineForVertical(y2)
                val off = layout.getOffsetForHorizontal(line, x2.toFloat())

                // A zero-length range returns every ClickableSpan that covers that single offset;
                // only the first one found is used.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)

                if (link.isNotEmpty()) {
                    val span = link[0] as URLSpan
                    var url = span.url

                    // The check is contains, not startsWith, so a URL with either scheme anywhere
                    // inside it also gets the device parameters.
                    if (url.contains("http://") ||
                        url.contains("https://")
                    ) {
                        url = appendDeviceInfo(url)
                    }

                    val linkHandler = AppLinkHandler(context)
                    val clickHandled = linkHandler.openLink(url, context)

                    // Only a result code of 2 falls back to the default link handling
                    if (clickHandled.code != 2) {
                        return true
                    }
                }
            }

            // Non-UP events and taps that hit no span reach LinkMovementMethod, which keeps the
            // usual press and scroll behaviour.
            return super.onTouchEvent(widget, buffer, event)
        } catch (e: Exception) {
            // Any exception thrown while resolving or opening the link, including the URLSpan
            // cast, ends here and the touch is reported as consumed.
            return true
        }
    }

    companion object {

        /**
         * With release "13", a URL ending in "page" becomes "page?b=<brand>&a=13&vt=<type>". A "?"
         * is added unless the URL already has a query, which is extended with "&" instead. Any
         * fragment stays at the end.
         */
        fun appendDeviceInfo(url: String): String {
            val brand: String = Build.BRAND
            var version = Build.VERSION.RELEASE
            val versionType: String = AppSettings.getVersionType().toString()
            var newUrl = url
            var appendedURL: String?
            version = "&a=$version"

            // "page?x=1#top" splits into the fragment "#top" and the base "page?x=1", which then
            // gets "&" before the new parameters.
            val fragment = if (newUrl.contains("#")) "#" + newUrl.substringAfter("#") else ""
            newUrl = newUrl.substringBefore("#")
            // A base already ending in "?" or "&" gets no extra separator, so "page?" becomes
            // "page?b=...".
            if (!newUrl.contains("?")) newUrl += "?"
            else if (!newUrl.endsWith("?") && !newUrl.endsWith("&")) newUrl += "&"
            appendedURL =
                newUrl + "b=" + brand + version + "&vt=" + versionType + fragment

            return appendedURL
        }
    }
}
