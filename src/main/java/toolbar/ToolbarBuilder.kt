package toolbar

import android.view.View
import android.widget.TextView
import com.prilavel.babonnaeim.R

/**
 * Fills a screen's toolbar layout (toolbar_public / toolbar_public_new): title text and back
 * button. The root view is given under several setter names by the callers.
 */
class ToolbarBuilder : Releasable {

    fun interface OnBackClickListener : toolbar.OnBackClickListener

    fun interface OnNavigationClick {
        fun onNavigationClick()
    }

    var view: View? = null
    var title: String? = null
    var homeEnabled: Boolean = true
    var showBackButton: Boolean = true
    var onBackClick: (() -> Unit)? = null
    var backListener: toolbar.OnBackClickListener? = null
    var toolbarBackListener: ToolbarBackListener? = null
    var onBackClickListener: toolbar.OnBackClickListener? = null
    var onNavigationClick: OnNavigationClick? = null

    @JvmName("setRootViewOf")
    fun setView(root: View) {
        view = root
    }

    fun setRootView(root: View) {
        view = root
    }

    fun setToolbarView(root: View) {
        view = root
    }

    fun bindView(root: View) {
        view = root
    }

    fun initToolbarView(root: View) {
        view = root
    }

    fun setup(): Releasable = build()

    fun build(): Releasable {
        val root = view ?: return this
        val titleView = root.findViewById<View>(R.id.headerTitle) ?: root.findViewById(R.id.header_title)
        if (titleView is TextView && title != null) {
            titleView.text = title
        }
        val back = root.findViewById<View>(R.id.backFI) ?: root.findViewById(R.id.header_action_navigation_back)
        if (back != null) {
            back.visibility = if (showBackButton && homeEnabled) View.VISIBLE else View.GONE
            back.setOnClickListener { onBack() }
        }
        return this
    }

    override fun release() {
        view?.findViewById<View>(R.id.backFI)?.setOnClickListener(null)
        view?.findViewById<View>(R.id.header_action_navigation_back)?.setOnClickListener(null)
        view = null
    }

    private fun onBack() {
        onBackClick?.invoke()
        backListener?.onBackClick()
        toolbarBackListener?.onToolbarBackClick()
        onBackClickListener?.onBackClick()
        onNavigationClick?.onNavigationClick()
    }
}
