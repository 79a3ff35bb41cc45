package toolbar

/**
 * Back button callback of a screen toolbar built by [ToolbarBuilder].
 */
fun interface ToolbarBackListener {
    fun onToolbarBackClick()
}
