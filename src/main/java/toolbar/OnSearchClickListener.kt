package toolbar

/**
 * Search icon callback of a toolbar built by [ToolbarBuilder].
 */
fun interface OnSearchClickListener {
    fun onSearchClick()
}
